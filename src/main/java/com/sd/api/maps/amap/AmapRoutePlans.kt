/*
 * Requests a driving route from the AMap navigation engine and draws the first calculated path on
 * a map view. drivingPathPlanning stores the callback and view, registers the listener, converts
 * start, end and waypoints to NaviLatLng, then starts the calculation. The engine later reports to
 * the listener, which draws the path, writes the result into the shared DriverRouteBean and
 * notifies the callback. Only one callback and one view are held, so each new request replaces the
 * previous ones.
 */
package com.sd.api.maps.amap

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.view.RouteOverLay
import com.sd.api.UserCtx
import com.sd.api.bean.DriverRouteBean
import com.sd.api.bean.WayPoi
import com.sd.api.intfaces.MyAMapNaviListener
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.inters.OnDriveRoute
import com.sd.api.ui.MapReadyView

class AmapRoutePlans {

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: AmapRoutePlans by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AmapRoutePlans()
        }
    }
    /**
     * The same bean object is updated and passed to the callback on every result.
     */
    private var driverRouteBean = DriverRouteBean.instance
    private var onDriveRoute: OnDriveRoute? = null

    private var mAMapNavi: AMapNavi? = null
    /**
     * Kept so the next draw can remove the previous route from the map.
     */
    private var routeOverlay: RouteOverLay? = null
    private var mapReadView: MapReadyView? = null
    private var aMapNaviListener = object : MyAMapNaviListener() {
        override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult?) {
            println("----------onCalculateRouteSuccess")
            // The overlay is drawn before the bean is updated and the receiver is notified.
            drawPlanPath(aMapCalcRouteResult)
            driverRouteBean.aMapCalcRouteResult = aMapCalcRouteResult
            onDriveRoute?.onDriverRoute(driverRouteBean)
        }

        // A failure clears the stored result, so the receiver is told there is no route.
        override fun onCalculateRouteFailure(result: AMapCalcRouteResult?) {
            driverRouteBean.aMapCalcRouteResult = null
            onDriveRoute?.onDriverRoute(driverRouteBean)
        }
    }
    fun drivingPathPlanning(
        starPoint: MSLatLng,
        startName: String = "当前位置",
        endPoint: MSLatLng,
        endName: String = "",
        ways: List<WayPoi>,
        mapReadView: MapReadyView?, onDriveRoute: OnDriveRoute?
    ) {
        this.onDriveRoute = onDriveRoute
        this.mapReadView = mapReadView

        mAMapNavi = AMapNavi.getInstance(UserCtx.instance.mContext)
        mAMapNavi!!.addAMapNaviListener(aMapNaviListener)
        // Start and end are passed to the engine as one-element lists.
        val startList = listOf(NaviLatLng(starPoint.lat, starPoint.lng))
        val endList = listOf(NaviLatLng(endPoint.lat, endPoint.lng))
        // Stays empty when no waypoints are given, so the route runs directly from start to end.
        var wayPoints: ArrayList<NaviLatLng> = ArrayList<NaviLatLng>()
        if (ways.isNotEmpty()) {
            for (wpoi in ways) {
                wayPoints.add(NaviLatLng(wpoi.passPoint.lat, wpoi.passPoint.lng))
            }
        }
        var mAMapNaviPathStrategy = 0
        if (mAMapNavi != null) {
            // Of the five strategy flags, only the first is set.
            mAMapNaviPathStrategy =
                mAMapNavi!!.strategyConvert(true, false, false, false, false)
        }

        mAMapNavi?.calculateDriveRoute(startList, endList, wayPoints, mAMapNaviPathStrategy)
    }

    /**
     * 显示路径规划
     */
    private fun drawPlanPath(aMapCalcRouteResult: AMapCalcRouteResult?) {
        if (aMapCalcRouteResult == null) {
            return
        }
        val context = UserCtx.instance.mContext
        if (routeOverlay != null) {
            routeOverlay?.removeFromMap()
            routeOverlay = null
        }
        val routeIds = aMapCalcRouteResult.routeid
        // Only the first returned route id is drawn.
        val mAMapNaviPath = mAMapNavi!!.naviPaths[routeIds[0]]
        if (mAMapNaviPath != null) {
            // Sets the camera tilt to flat before the route is added.
            mapReadView?.aMap?.moveCamera(CameraUpdateFactory.changeTilt(0f));
            routeOverlay = RouteOverLay(mapReadView?.aMap, mAMapNaviPath, context)
            routeOverlay?.setTrafficLine(false)
            routeOverlay?.addToMap()
        }
    }

}
