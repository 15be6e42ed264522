/*
 * Turns the map's rotate and tilt gestures on or off, forwarding the view and the flag unchanged
 * to MineGestures or AmapGestures according to the map type MSDKInitializer reports at the time of
 * each call.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapGestures
import com.sd.api.maps.mine.MineGestures
import com.sd.api.ui.MapReadyView

object Gestures {
    
    /**
     * 设置地图旋转手势
     *
     * @param mapReadView
     * @param enable
     */
    fun setRotateGesturesEnabled(mapReadView:MapReadyView?,enable:Boolean){
        // Nothing is stored here; a null view is passed on as is, and its handling is left to the
        // chosen implementation.
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineGestures.setRotateGesturesEnabled(mapReadView,enable)
            }
            MAP_TYPE.AMAP -> {
                AmapGestures.setRotateGesturesEnabled(mapReadView,enable)
            }
        }
    }

    /**
     * 设置地图倾斜手势
     *
     * @param mapReadView
     * @param enable true：倾斜手势可用，false：倾斜手势不可用。
     */
    fun setTiltGesturesEnabled(mapReadView:MapReadyView?,enable:Boolean){
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineGestures.setTiltGesturesEnabled(mapReadView,enable)
            }
            MAP_TYPE.AMAP -> {
                AmapGestures.setTiltGesturesEnabled(mapReadView,enable)
            }
        }
    }
}
