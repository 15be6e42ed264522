/*
 * Inflates layout fragment_part_road and returns a binding in which root and roadWebview are the
 * same WebView.
 */
package com.sd.api.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import com.sd.api.R

/**
 * View binding of layout/fragment_part_road.xml, as view binding generates it; the root is the WebView roadWebview.
 */
class FragmentPartRoadBinding private constructor(val root: WebView, val roadWebview: WebView) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentPartRoadBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPartRoadBinding {
            // Parent, if given, only supplies layout params here, and the cast throws
            // ClassCastException if the layout root is not a WebView.
            val root = inflater.inflate(R.layout.fragment_part_road, parent, false) as WebView
            if (attachToParent) parent?.addView(root)
            return FragmentPartRoadBinding(root, root)
        }
    }
}
