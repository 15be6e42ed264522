/*
 * Sets the map's my-location display with a single lazily created MyLocationStyle that all calls
 * share, so each call overwrites the type set by the last one.
 */
package com.sd.api.maps.mine

import com.minedata.minenavi.map.MyLocationStyle
import com.sd.api.maps.MSLocStyle
import com.sd.api.ui.MapReadyView

object MineLocationStyle {

    private val myLocationStyle by lazy { MyLocationStyle() }

    fun setLocationStyle(mapReadView: MapReadyView?, type: Int = MSLocStyle.LOCATION_TYPE_LOCATION_ROTATE) {
        val mMineMap = mapReadView?.mMineMap
        myLocationStyle.myLocationType(type)
        // Every call sets the same interval, whatever type is passed.
        myLocationStyle.interval(2000L)
        myLocationStyle.showMyLocation(true)
        mMineMap?.setMyLocationStyle(myLocationStyle)
    }

}
