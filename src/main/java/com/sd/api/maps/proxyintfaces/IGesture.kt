/*
 * Declares toggles for rotate and tilt gestures on a map view that may be null.
 */
package com.sd.api.maps.proxyintfaces

import com.sd.api.ui.MapReadyView

interface IGesture {
    fun setRotateGesturesEnabled(
        mapReadView: MapReadyView?,
        enable: Boolean,
    )

    fun setTiltGesturesEnabled(
        mapReadView: MapReadyView?,
        enable: Boolean,
    )
}
