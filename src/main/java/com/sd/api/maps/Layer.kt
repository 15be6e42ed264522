/*
 * Switches the map layer by handing the view and the type code unchanged to MineLayers or
 * AmapLayers, chosen by the map type MSDKInitializer reports for each call.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapLayers
import com.sd.api.maps.mine.MineLayers
import com.sd.api.ui.MapReadyView

object Layer {
    /**
     * 切换图层
     */
    fun toggleLayers(mapReadView:MapReadyView?,type:Int) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineLayers.toggleLayers(mapReadView,type)
            }
            MAP_TYPE.AMAP -> {
                AmapLayers.toggleLayers(mapReadView,type)
            }
        }
    }
}
