/*
 * Holds the MineMap view, MineMap, CarRoadVM and AMap in one lazily created shared instance, whose
 * nullable mutable fields callers set and read.
 */
package com.sd.api.ui

import com.amap.api.maps.AMap
import com.minedata.minenavi.map.MapView
import com.minedata.minenavi.map.MineMap
import com.sd.api.vms.CarRoadVM

/**
 * 存储地图视图
 */
class MapReadyView private constructor() {
    var fMapView: MapView? = null
    var mMineMap: MineMap? = null

    var carRoadVM: CarRoadVM? = null

    var aMap: AMap? = null

    companion object {
        val instance: MapReadyView by lazy {
            MapReadyView()
        }
    }
}
