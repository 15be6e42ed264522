/*
 * Sets how the location dot and camera behave by passing the view and an MSLocStyle code to
 * MineLocationStyle or AmapLocationStyle, picked by the current map type; the default code is
 * LOCATION_TYPE_LOCATION_ROTATE.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapLocationStyle
import com.sd.api.maps.mine.MineLocationStyle
import com.sd.api.ui.MapReadyView

object LocStyle {

    /**
     * 设置定位样式
     *
     * @param mapReadView
     * @param type
     */
    fun setLocationStyle(mapReadView: MapReadyView?, type: Int = MSLocStyle.LOCATION_TYPE_LOCATION_ROTATE) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineLocationStyle.setLocationStyle(mapReadView, type)
            }
            MAP_TYPE.AMAP -> {
                AmapLocationStyle.setLocationStyle(mapReadView, type)
            }
        }
    }
}
