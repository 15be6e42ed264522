/*
 * Moves or reads the camera of a MapReadyView's AMap; each method does nothing, or returns 0, when
 * the view or its map is null.
 */
package com.sd.api.maps.amap

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.sd.api.ui.MapReadyView

object AmapMethodAdv {

    /**
     * 设置地图中心
     */
    fun setMapCenter(mapReadView: MapReadyView?, lat: Double = 39.97729, lng: Double = 116.337) {
        // Jumps without animation to the point at zoom 18, tilt 30 and bearing 0.
        val mCameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(lat, lng), 18f, 30f, 0f
            )
        )
        mapReadView?.aMap?.moveCamera(mCameraUpdate)
    }

    /**
     * 设置地图Zoom
     */
    fun setMapZoom(mapReadView: MapReadyView?, zoom: Float = 13f) {
        val mCameraUpdate = CameraUpdateFactory.zoomTo(zoom)
        mapReadView?.aMap?.moveCamera(mCameraUpdate)
    }

    /**
     * 获取地图Zoom
     */
    fun getMapZoom(mapReadView: MapReadyView?): Float {
        mapReadView?.aMap?.cameraPosition?.let {
            return it.zoom
        }
        // 0f stands for a missing view, map or camera position.
        return 0f
    }

}
