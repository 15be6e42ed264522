/*
 * Moves the map centre, sets the zoom level and reads the zoom level on the MineMap of a
 * MapReadyView; a missing view or map makes each setter do nothing.
 */
package com.sd.api.maps.mine

import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.util.Tools
import com.sd.api.ui.MapReadyView

object MineMethodAdv {
    /**
     * 设置地图中心点
     */
    fun setMapCenter(mapReadView: MapReadyView?, lat: Double, lng: Double) {
        val latLng = LatLng(lat, lng)
        // The coordinate is converted to the map's point form, and its x and y are passed to
        // setPointToCenter.
        val pointToCenter = Tools.latLngToPoint(latLng)
        mapReadView?.mMineMap?.setPointToCenter(pointToCenter.x, pointToCenter.y)

    }

    /**
     * 设置地图缩放
     */
    fun setMapZoom(mapReadView: MapReadyView?, zoom: Float =13f) {
        mapReadView?.mMineMap?.setZoomLevel(zoom)

    }

    /**
     * 获取地图缩放比
     */
    fun getMapZoom(mapReadView: MapReadyView?): Float {
       // Returns 0f when the view or its map is missing.
       return mapReadView?.mMineMap?.zoomLevel?:0f
    }

}
