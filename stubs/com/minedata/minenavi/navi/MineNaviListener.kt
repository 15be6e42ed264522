// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
package com.minedata.minenavi.navi

import com.minedata.minenavi.mapdal.PoiFavorite

interface MineNaviListener {
    fun onCalculateRouteSuccess(data: RouteCollection)
    fun onCalculateBusSuccess(buses: List<BusRoute>?)
    fun onCalculateRouteFailed(data: RouterErrorInfo)
    fun onCalculateVrpSuccess(favorites: List<PoiFavorite>?)
    fun onArriveDestination()
    fun onWayPointArrived(index: Int)
    fun onNewArrow(arrowInfo: ArrowInfo)
    fun onDeleteArrow()
    fun onRouteRemoved()
    fun onNeedsReroute()
    fun onRerouteCancelled()
    fun onRerouteComplete(data: RouteBase?)
    fun onRerouteFailed(errorInfo: RouterErrorInfo)
    fun onRerouteStarted()
    fun onRouteCancelled()
    fun onRouteStarted()
    fun onRouting()
    fun onNewRouteTaken(data: RouteBase?)
    fun onNaviBegin(data: RouteBase?)
    fun onSimNaviBegin(data: RouteBase?)
    fun onSimNaviPaused(data: RouteBase?)
    fun onSimNaviResumed(data: RouteBase?)
    fun onSimNaviEnd(data: RouteBase?)
    fun onNaviEnded()
    fun onTracking(data: NaviSessionData)
    fun onSmoothTracking(data: SmoothNaviData)
    fun onDataUpdated(naviProgressData: NaviProgressData)
    fun onTextChanged(guidanceText: GuidanceText)
    fun onDistanceChanged(distance: Int)
    fun onTiBarUpdated(tmcSections: TmcSections)
    fun onRouteTmcUpdated(route: RouteBase?)
    fun onRouteTeUpdated(route: RouteBase?)
    fun onRouteBriefRequestSucceeded(routeBrief: RouteBriefQuerier.RouteBrief?)
    fun onRouteBriefRequestFailed(code: Int, message: String?)
    fun onRouteBriefRequestCancelled()
}

/**
 * In this stub BusRoute and the classes below are empty, so a listener that gets one can read
 * nothing from it.
 */
class BusRoute

class ArrowInfo

class SmoothNaviData

class NaviProgressData

class TmcSections

class RouteBriefQuerier {
    class RouteBrief
}
