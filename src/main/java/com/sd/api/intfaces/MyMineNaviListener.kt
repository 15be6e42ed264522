/*
 * Gives every MineNaviListener callback an empty body, so a subclass overrides only the route,
 * reroute, simulation, tracking or route-brief events it needs. The class is abstract with no
 * abstract members, so unhandled events simply do nothing. Parameters declared without a question
 * mark, such as RouteCollection, RouterErrorInfo, ArrowInfo, NaviSessionData and GuidanceText, get
 * Kotlin's runtime null check on entry to these public overrides.
 */
package com.sd.api.intfaces

import com.minedata.minenavi.mapdal.PoiFavorite
import com.minedata.minenavi.navi.ArrowInfo
import com.minedata.minenavi.navi.BusRoute
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.MineNaviListener
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.NaviSessionData
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.navi.RouteBriefQuerier
import com.minedata.minenavi.navi.RouteCollection
import com.minedata.minenavi.navi.RouterErrorInfo
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections

abstract class MyMineNaviListener : MineNaviListener {
    /**
     * A null RouteCollection passed here from Java throws NullPointerException before the body
     * runs, and an override keeps that non-null type.
     */
    override fun onCalculateRouteSuccess(data: RouteCollection) {
    }

    override fun onCalculateBusSuccess(buses: List<BusRoute>?) {
    }

    override fun onCalculateRouteFailed(data: RouterErrorInfo) {
    }

    override fun onCalculateVrpSuccess(favorites: List<PoiFavorite>?) {
    }

    override fun onArriveDestination() {
    }

    override fun onWayPointArrived(index: Int) {
    }

    override fun onNewArrow(arrowInfo: ArrowInfo) {
    }

    override fun onDeleteArrow() {
    }

    override fun onRouteRemoved() {
    }

    override fun onNeedsReroute() {
    }

    override fun onRerouteCancelled() {
    }

    override fun onRerouteComplete(data: RouteBase?) {
    }

    /**
     * Reroute failure arrives as non-null RouterErrorInfo, unlike onRerouteComplete whose
     * RouteBase may be null.
     */
    override fun onRerouteFailed(errorInfo: RouterErrorInfo) {
    }

    override fun onRerouteStarted() {
    }

    override fun onRouteCancelled() {
    }

    override fun onRouteStarted() {
    }

    override fun onRouting() {
    }

    override fun onNewRouteTaken(data: RouteBase?) {
    }

    override fun onNaviBegin(data: RouteBase?) {
    }

    override fun onSimNaviBegin(data: RouteBase?) {
    }

    override fun onSimNaviPaused(data: RouteBase?) {
    }

    override fun onSimNaviResumed(data: RouteBase?) {
    }

    override fun onSimNaviEnd(data: RouteBase?) {
    }

    override fun onNaviEnded() {
    }

    /**
     * onTracking and onSmoothTracking are separate events; handling one does not cover the other.
     */
    override fun onTracking(data: NaviSessionData) {
    }

    override fun onSmoothTracking(data: SmoothNaviData) {
    }

    override fun onDataUpdated(naviProgressData: NaviProgressData) {
    }

    override fun onTextChanged(guidanceText: GuidanceText) {
    }

    override fun onDistanceChanged(distance: Int) {
    }

    override fun onTiBarUpdated(tmcSections: TmcSections) {
    }

    override fun onRouteTmcUpdated(route: RouteBase?) {
    }

    override fun onRouteTeUpdated(route: RouteBase?) {
    }

    override fun onRouteBriefRequestSucceeded(routeBrief: RouteBriefQuerier.RouteBrief?) {
    }

    /**
     * Route-brief requests report success, failure as a code plus message, or cancellation through
     * three separate callbacks.
     */
    override fun onRouteBriefRequestFailed(code: Int, message: String?) {
    }

    override fun onRouteBriefRequestCancelled() {
    }


}
