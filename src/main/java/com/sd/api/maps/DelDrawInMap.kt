/*
 * Removes markers, polylines, circles and polygons that were drawn through the wrapper types
 * MSMarker and MSOverlay, picking the removal path from the map type MSDKInitializer reports at
 * the time of the call. Under MINE the stored shape is handed to the view's mMineMap, so a null
 * view or a null mMineMap makes the call do nothing; under AMAP the stored handle removes itself
 * and the view argument is not read.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.cdata.MSMarker
import com.sd.api.maps.cdata.MSOverlay
import com.sd.api.ui.MapReadyView

object DelDrawInMap {

    /**
     * 删除 Marker
     */
    fun deleteMarker(mapReadView: MapReadyView?, mSMarker: MSMarker?) {
        // A null wrapper returns before the map type is even read.
        if (mSMarker == null)
            return
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                mapReadView?.mMineMap?.let {
                    it.removeMarker(mSMarker.maker)
                }
            }
            MAP_TYPE.AMAP -> {
                mSMarker.amaker?.remove()
            }
        }
    }

    /**
     * 删除 Polyline
     */
    fun deletePolyline(mapReadView: MapReadyView?, mSOverlay: MSOverlay?) {
        if (mSOverlay == null)
            return
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                mapReadView?.mMineMap?.let {
                    // Polylines, circles and polygons all go through removeOverlay; only the
                    // MSOverlay field passed to it differs.
                    it.removeOverlay(mSOverlay.polyline)
                }
            }
            MAP_TYPE.AMAP -> {
                mSOverlay.aPolyline?.remove()
            }
        }
    }

    /**
     * 删除 Circle
     */
    fun deleteCircle(mapReadView: MapReadyView?, mSOverlay: MSOverlay?) {
        if (mSOverlay == null)
            return
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                mapReadView?.mMineMap?.let {
                    it.removeOverlay(mSOverlay.circle)
                }
            }
            MAP_TYPE.AMAP -> {
                mSOverlay.aCircle?.remove()
            }
        }
    }

    /**
     * 删除 Polygon
     */
    fun deletePolygon(mapReadView: MapReadyView?, mSOverlay: MSOverlay?) {
        if (mSOverlay == null)
            return
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                mapReadView?.mMineMap?.let {
                    it.removeOverlay(mSOverlay.polygon)
                }
            }
            MAP_TYPE.AMAP -> {
                mSOverlay.aPolygon?.remove()
            }
        }
    }

}
