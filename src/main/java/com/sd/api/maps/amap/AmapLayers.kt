/*
 * Switches the map layer of a MapReadyView: type 1 shows the normal map, type 2 satellite, and any
 * other type or a null view changes nothing.
 */
package com.sd.api.maps.amap

import com.amap.api.maps.AMap
import com.sd.api.ui.MapReadyView

object AmapLayers {
    /**
     * 更换图层
     */
    fun toggleLayers(mapReadView: MapReadyView?, type: Int) {
        when (type) {
            1 -> mapReadView?.aMap?.mapType = AMap.MAP_TYPE_NORMAL
            2 -> mapReadView?.aMap?.mapType = AMap.MAP_TYPE_SATELLITE
        }
    }
}
