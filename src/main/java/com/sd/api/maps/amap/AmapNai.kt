/*
 * Opens AMap's built-in driving navigation page for a start point, an end point and optional
 * waypoints. startNavi and startPlanNavi build the same parameters from MSLatLng points and WayPoi
 * entries. They differ only in the page type: NAVI for startNavi and ROUTE for startPlanNavi. Both
 * launch from the context in UserCtx.instance with voice prompts on.
 */
package com.sd.api.maps.amap

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.AmapPageType
import com.sd.api.UserCtx
import com.sd.api.bean.WayPoi
import com.sd.api.maps.cdata.MSLatLng

object AmapNai {
    fun startNavi(
        starPoint: MSLatLng,
        startName: String,
        endPoint: MSLatLng,
        endName: String,
        ways: MutableList<WayPoi>
    ) {
        // 1.创建起点对象
        val startPoi = Poi(startName, LatLng(starPoint.lat, starPoint.lng), "")
        // 2.创建终点对象
        val endPoi = Poi(endName, LatLng(endPoint.lat, endPoint.lng), "")
        // 3.创建途经点对象
        val mPoiList = mutableListOf<Poi>()
        // An empty list gives a route with no waypoints.
        if (ways.size > 0) {
            // Waypoints keep the order of ways; each becomes a Poi named by passName at the
            // coordinates of passPoint.
            ways.forEach { wpoi ->
                mPoiList.add(Poi(wpoi.passName, LatLng(wpoi.passPoint.lat, wpoi.passPoint.lng), ""))
            }
        }
        // 4.创建导航参数
        val params = AmapNaviParams(
            startPoi, mPoiList, endPoi, AmapNaviType.DRIVER, AmapPageType.NAVI
        )
        params.setUseInnerVoice(true)    // 使用内部语音播报
        // 5.启动导航
        AmapNaviPage.getInstance().showRouteActivity(UserCtx.instance.mContext, params, null)
    }

    /**
     * Example: ways holding entries A then B yields waypoints A and B between start and end,
     * passed with AmapPageType.ROUTE.
     */
    fun startPlanNavi(
        starPoint: MSLatLng,
        startName: String,
        endPoint: MSLatLng,
        endName: String,
        ways: MutableList<WayPoi>
    ) {
        // 1.创建起点对象
        val startPoi = Poi(startName, LatLng(starPoint.lat, starPoint.lng), "")
        // 2.创建终点对象
        val endPoi = Poi(endName, LatLng(endPoint.lat, endPoint.lng), "")
        // 3.创建途经点对象
        val mPoiList = mutableListOf<Poi>()
        if (ways.size > 0) {
            ways.forEach { wpoi ->
                mPoiList.add(Poi(wpoi.passName, LatLng(wpoi.passPoint.lat, wpoi.passPoint.lng), ""))
            }
        }
        // 4.创建导航参数
        val params = AmapNaviParams(
            startPoi, mPoiList, endPoi, AmapNaviType.DRIVER, AmapPageType.ROUTE
        )
        params.setUseInnerVoice(true)    // 使用内部语音播报
        // 5.启动路线规划
        AmapNaviPage.getInstance().showRouteActivity(UserCtx.instance.mContext, params, null)
    }
}
