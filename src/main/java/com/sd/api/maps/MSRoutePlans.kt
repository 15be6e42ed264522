/*
 * Sends a driving route-planning request to the MINE or AMAP planner, according to
 * MSDKInitializer.getMapType(). Every argument is passed through unchanged, and the result reaches
 * the caller through the OnDriveRoute given to the chosen planner.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.bean.WayPoi
import com.sd.api.maps.amap.AmapRoutePlans
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.inters.OnDriveRoute
import com.sd.api.maps.mine.MineRoutePlans
import com.sd.api.ui.MapReadyView

object MSRoutePlans {
    /**
     * 驾车
     * @param starPoint 起始坐标点
     * @param endPoint 终点坐标点
     */
    fun drivingPathPlanning(
        starPoint: MSLatLng,
        startName: String = "当前位置",
        endPoint: MSLatLng,
        endName: String = "",
        ways: List<WayPoi>,
        mapReadView: MapReadyView?,
        onDriveRoute: OnDriveRoute?
    ) {
        // The map type is read on each call. When omitted, startName defaults to "当前位置" (current
        // position) and endName to an empty string.
        when(MSDKInitializer.getMapType()){
            MAP_TYPE.MINE ->{
                // Waypoints keep their list order as handed to the planner.
                MineRoutePlans.drivingPathPlanning(
                    starPoint,startName,endPoint,endName,ways,mapReadView,onDriveRoute)
            }
            MAP_TYPE.AMAP ->{
                // The AMAP planner is reached through AmapRoutePlans.instance, while the MINE
                // planner is an object.
                AmapRoutePlans.instance.drivingPathPlanning(
                    starPoint,startName,endPoint,endName,ways,mapReadView,onDriveRoute)
            }
        }
    }
}
