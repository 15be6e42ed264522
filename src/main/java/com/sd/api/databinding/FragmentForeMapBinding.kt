/*
 * Inflates layout fragment_fore_map, whose root must be a ForeMapView, and returns a binding whose
 * root and mapView are that one view.
 */
package com.sd.api.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.sd.api.ui.ForeMapView
import com.sd.api.R

/**
 * View binding of layout/fragment_fore_map.xml, as view binding generates it; the root is the ForeMapView mapView.
 */
class FragmentForeMapBinding private constructor(val root: ForeMapView, val mapView: ForeMapView) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentForeMapBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentForeMapBinding {
            val root = inflater.inflate(R.layout.fragment_fore_map, parent, false) as ForeMapView
            // The view is added to parent only when attachToParent is true and parent is not null;
            // otherwise the caller must attach it.
            if (attachToParent) parent?.addView(root)
            return FragmentForeMapBinding(root, root)
        }
    }
}
