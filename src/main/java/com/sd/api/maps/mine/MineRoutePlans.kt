package com.sd.api.maps.mine

import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.navi.NaviSession
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.navi.RouteCollection
import com.minedata.minenavi.navi.RoutePlan
import com.minedata.minenavi.navi.RouterErrorInfo
import com.sd.api.bean.DriverRouteBean
import com.sd.api.bean.RouteOver
import com.sd.api.bean.WayPoi
import com.sd.api.intfaces.MyMineNaviListener
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.inters.OnDriveRoute
import com.sd.api.ui.MapReadyView

/**
 * One shared planner holds the receiver and view, so a result arriving after a later call goes to
 * the latest receiver and view.
 */
object MineRoutePlans {
    var mRouteBase: RouteBase? = null
    private var onDriveRoute: OnDriveRoute? = null
    private var mapReadView: MapReadyView? = null

    private val mineNaviListener = object : MyMineNaviListener() {
        override fun onCalculateRouteSuccess(data: RouteCollection) {
            // The route is drawn before it is stored on the shared bean and the receiver is notified.
            val routeBase = data.routes.firstOrNull()
            drawPlanPath(routeBase)
            mRouteBase = routeBase
            DriverRouteBean.instance.routeBase = routeBase
            onDriveRoute?.onDriverRoute(DriverRouteBean.instance)
        }
        // A failure clears the stored route, so the receiver is told there is no route.
        override fun onCalculateRouteFailed(data: RouterErrorInfo) {
            mRouteBase = null
            DriverRouteBean.instance.routeBase = null
            onDriveRoute?.onDriverRoute(DriverRouteBean.instance)
        }
    }

    fun drivingPathPlanning(
        starPoint: MSLatLng,
        startName: String = "当前位置",
        endPoint: MSLatLng,
        endName: String = "",
        ways: List<WayPoi>,
        mapReadView: MapReadyView?,
        onDriveRoute: OnDriveRoute?
    ) {
        this.onDriveRoute = onDriveRoute
        this.mapReadView = mapReadView
        val routePlan = RoutePlan(LatLng(starPoint.lat, starPoint.lng), LatLng(endPoint.lat, endPoint.lng))
        ways.forEach { routePlan.addWayPoint(LatLng(it.passPoint.lat, it.passPoint.lng)) }
        NaviSession.getInstance().addMineNaviListener(mineNaviListener)
        NaviSession.getInstance().calculateRoute(routePlan)
    }

    /**
     * 显示路径规划，先删除之前绘制的路线
     */
    fun drawPlanPath(routeBase: RouteBase?) {
        val mMineMap = mapReadView?.mMineMap
        if (routeBase == null || mMineMap == null) {
            return
        }
        mMineMap.removeOverlay(RouteOver.instance.route)
        RouteOver.instance.route = mMineMap.addRoute(routeBase)
        RouteOver.instance.routeBase = routeBase
    }
}
