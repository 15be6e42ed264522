/*
 * Turns an MSLocStyle type code into AMap's matching MyLocationStyle type and applies it to the
 * map of a MapReadyView, with a 2000 ms update interval and the my-location layer switched on.
 */
package com.sd.api.maps.amap

import com.amap.api.maps.model.MyLocationStyle
import com.sd.api.maps.MSLocStyle
import com.sd.api.ui.MapReadyView

object AmapLocationStyle {

    // 外部定位样式类型 -> MyLocationStyle 定位类型
    private var styleAMap: Map<Int, Int> = mapOf(
        MSLocStyle.LOCATION_TYPE_LOCATE to MyLocationStyle.LOCATION_TYPE_LOCATE,
        MSLocStyle.LOCATION_TYPE_FOLLOW to MyLocationStyle.LOCATION_TYPE_FOLLOW,
        MSLocStyle.LOCATION_TYPE_MAP_ROTATE to MyLocationStyle.LOCATION_TYPE_MAP_ROTATE,
        MSLocStyle.LOCATION_TYPE_LOCATION_ROTATE to MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE,
        MSLocStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER to MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER,
        MSLocStyle.LOCATION_TYPE_FOLLOW_NO_CENTER to MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER,
        MSLocStyle.LOCATION_TYPE_MAP_ROTATE_NO_CENTER to MyLocationStyle.LOCATION_TYPE_MAP_ROTATE_NO_CENTER
    )

    /**
     * One style object, created on the first call, is reconfigured and reused by every call rather
     * than built per map.
     */
    private val aMyLocationStyle: MyLocationStyle by lazy { MyLocationStyle() }

    fun setLocationStyle(mapReadView: MapReadyView?, type: Int = MSLocStyle.LOCATION_TYPE_LOCATION_ROTATE) {
        // The style object is updated and the type is looked up even when mapReadView or its map
        // is null, so an unknown type throws before the null check matters.
        val aMap = mapReadView?.aMap
        // A type outside 2..8 throws NullPointerException. Each valid type maps to AMap's code of
        // the same name.
        aMyLocationStyle.myLocationType(styleAMap[type]!!)
        aMyLocationStyle.interval(2000)
        aMap?.isMyLocationEnabled = true
        aMap?.myLocationStyle = aMyLocationStyle
    }

}
