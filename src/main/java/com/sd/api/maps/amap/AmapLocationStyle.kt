package com.sd.api.maps.amap

import com.amap.api.maps.model.MyLocationStyle
import com.sd.api.ui.MapReadyView

object AmapLocationStyle {

    // 外部定位样式类型 -> MyLocationStyle 定位类型
    private var styleAMap: Map<Int, Int> = mapOf(
        2 to 1,
        3 to 2,
        4 to 3,
        5 to 4,
        6 to 5,
        7 to 6,
        8 to 7
    )

    /**
     * A single style object is shared by every map passed in.
     */
    private val aMyLocationStyle: MyLocationStyle by lazy { MyLocationStyle() }

    fun setLocationStyle(mapReadView: MapReadyView?, type: Int = 5) {
        val aMap = mapReadView?.aMap
        // A type outside 2..8 throws NullPointerException. Each valid type maps to the value one
        // below, e.g. 5 -> 4.
        aMyLocationStyle.myLocationType(styleAMap[type]!!)
        aMyLocationStyle.interval(2000)
        aMap?.isMyLocationEnabled = true
        aMap?.myLocationStyle = aMyLocationStyle
    }

}
