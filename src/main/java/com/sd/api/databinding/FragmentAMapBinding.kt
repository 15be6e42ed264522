/*
 * Inflates layout fragment_a_map, whose root must be a MapView, and wraps it in a binding where
 * root and mMapView are the same view.
 */
package com.sd.api.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.amap.api.maps.MapView
import com.sd.api.R

/**
 * View binding of layout/fragment_a_map.xml, as view binding generates it; the root is the MapView mMapView.
 */
class FragmentAMapBinding private constructor(val root: MapView, val mMapView: MapView) {

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentAMapBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAMapBinding {
            // With attach set to false, parent only supplies layout params; a root that is not a
            // MapView throws ClassCastException on this cast.
            val root = inflater.inflate(R.layout.fragment_a_map, parent, false) as MapView
            if (attachToParent) parent?.addView(root)
            return FragmentAMapBinding(root, root)
        }
    }
}
