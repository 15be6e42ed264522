/*
 * Starts navigation through MineNai or AmapNai, picked by the current map type, with nType
 * choosing the mode; under either map type, nType values other than 1 and 2 do nothing.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.bean.WayPoi
import com.sd.api.intfaces.OnNaviPresenterListener
import com.sd.api.maps.amap.AmapNai
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.mine.MineNai
import com.sd.api.ui.MapReadyView

object MSNavi {

    fun startNavi(
        mapReadView: MapReadyView?,
        nType: Int,
        starPoint: MSLatLng,
        startName: String,
        endPoint: MSLatLng,
        endName: String,
        ways: List<WayPoi>,
        onNaviPresenterListener: OnNaviPresenterListener?
    ) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                when(nType){
                    1->{
                        // MINE mode 1 uses only the view and the listener and ignores the route
                        // points, while mode 2 uses only the points, the names and the way points.
                        MineNai.startNavi(mapReadView, onNaviPresenterListener)
                    }
                    2->{
                        MineNai.startNaviDirect(starPoint,startName,endPoint,endName,ways)
                    }
                }
            }
            MAP_TYPE.AMAP -> {
                when(nType){
                    //显示导航详情页，进入导航
                    1->{
                        // toMutableList hands AmapNai a new list rather than the caller's ways;
                        // the view and the listener are not used for AMAP.
                        AmapNai.startPlanNavi(starPoint,startName,endPoint,endName,ways.toMutableList())
                    }
                    //直接进入导航界面
                    2->{
                        AmapNai.startNavi(starPoint,startName,endPoint,endName,ways.toMutableList())
                    }
                }
            }
        }
    }
}
