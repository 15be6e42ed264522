/*
 * Forwards map-center and zoom changes to the AMAP or MINE implementation that
 * MSDKInitializer.getMapType() selects, passing the MapReadyView and values through unchanged,
 * including a null view.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapMethodAdv
import com.sd.api.maps.mine.MineMethodAdv
import com.sd.api.ui.MapReadyView

object MethodAdv {
    /**
     * @param mapReadView 地图对象
     * @param lat 地图中心 纬度
     * @param lng 地图中心 经度
     */
    fun setMapCenter(mapReadView: MapReadyView?, lat: Double, lng: Double) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.AMAP -> {
                // lat and lng are passed in that order, latitude first, to both implementations.
                AmapMethodAdv.setMapCenter(mapReadView, lat, lng)
            }
            MAP_TYPE.MINE -> {
                MineMethodAdv.setMapCenter(mapReadView, lat, lng)
            }
        }
    }

    /**
     * 设置地图缩放等级
     *
     * @param mapReadView 地图对象
     * @param zoom    缩放等级
     */
    fun setMapZoom(mapReadView: MapReadyView?, zoom: Float = 11f) {
        // zoom defaults to 11f when omitted and is not clamped here.
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.AMAP -> {
                AmapMethodAdv.setMapZoom(mapReadView, zoom)
            }
            MAP_TYPE.MINE -> {
                MineMethodAdv.setMapZoom(mapReadView, zoom)
            }
        }
    }
}
