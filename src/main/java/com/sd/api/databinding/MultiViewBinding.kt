/*
 * Inflates layout multi_view and returns a binding where root and frameLayout are one and the same
 * FrameLayout.
 */
package com.sd.api.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sd.api.R

/**
 * View binding of layout/multi_view.xml, as view binding generates it; the root is the FrameLayout frameLayout.
 */
class MultiViewBinding private constructor(val root: FrameLayout, val frameLayout: FrameLayout) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): MultiViewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MultiViewBinding {
            val root = inflater.inflate(R.layout.multi_view, parent, false) as FrameLayout
            // Attaching is done by hand after inflation, and it is silently skipped when parent is
            // null, even if attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return MultiViewBinding(root, root)
        }
    }
}
