/*
 * Turns rotate and tilt gestures on or off through the uiSettings of fMapView; each call does
 * nothing when the view, map view or settings is null.
 */
package com.sd.api.maps.mine

import com.sd.api.ui.MapReadyView

object MineGestures {

    /**
     * 设置旋转手势是否可用
     */
    fun setRotateGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.fMapView?.uiSettings?.setRotateGesturesEnabled(enable)
    }

    /**
     * 设置倾斜手势是否可用
     */
    fun setTiltGesturesEnabled(mapReadView: MapReadyView?, enable: Boolean) {
        mapReadView?.fMapView?.uiSettings?.setTiltGesturesEnabled(enable)
    }
}
