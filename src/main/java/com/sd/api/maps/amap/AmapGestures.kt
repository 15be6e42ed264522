/*
 * Turns AMAP rotate and tilt gestures on or off through the map's uiSettings; each setter does
 * nothing when the view, map or settings is null.
 */
package com.sd.api.maps.amap

import com.sd.api.ui.MapReadyView

object AmapGestures {
    /***
     * 是否开启地图旋转手势
     */
    fun setRotateGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.aMap?.uiSettings?.isRotateGesturesEnabled = enable
    }

    /***
     * 是否开启地图倾斜手势
     */
    fun setTiltGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.aMap?.uiSettings?.isTiltGesturesEnabled = enable

    }
}
