/*
 * Switches the map between the default 2D style and a satellite layer by setting a style class and
 * turning the satellite layer on or off.
 */
package com.sd.api.maps.mine

import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.mapdal.CoordType
import com.sd.api.ui.MapReadyView

object MineLayers {
    /**
     * 图层设置
     * 切换图层
     * 1 为2D 2 加载卫星图
     */
    fun toggleLayers(mapReadView: MapReadyView?, type: Int) {
        // Any type other than 1 or 2 leaves the map unchanged.
        when (type) {
            1 -> switch2D(mapReadView?.mMineMap)
            2 -> switchSatelliteLayer(mapReadView?.mMineMap)
        }
    }

    private fun switch2D(mMineMap: MineMap?) {
        mMineMap?.setStyleClass("DEFAULT")
        mMineMap?.enableSatelliteLayer(false)
    }

    private fun switchSatelliteLayer(mMineMap: MineMap?) {
        // The image type and GCJ02 coordinate type are set before the style and layer are switched
        // on.
        mMineMap?.setSatelliteImageType(0, CoordType.GCJ02)
        mMineMap?.setStyleClass("SATELLITE")
        mMineMap?.enableSatelliteLayer(true)
    }


}
