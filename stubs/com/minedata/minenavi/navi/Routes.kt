// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
package com.minedata.minenavi.navi

import android.location.Location
import com.minedata.minenavi.mapdal.LatLng

/**
 * A drive request from start through the way points to end.
 */
class RoutePlan(val start: LatLng, val end: LatLng) {
    val wayPoints = ArrayList<LatLng>()

    fun addWayPoint(point: LatLng) {
        wayPoints.add(point)
    }
}

/**
 * A route along its points; the road network can't be had, so each leg runs straight.
 */
class RouteBase(val points: List<LatLng>) {
    val length: Int = points.zipWithNext { a, b -> distance(a, b) }.sum().toInt()

    internal companion object {
        fun distance(a: LatLng, b: LatLng): Float {
            val results = FloatArray(1)
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, results)
            return results[0]
        }
    }
}

class RouteCollection(val routes: List<RouteBase>)

class RouterErrorInfo(val errorCode: Int, val errorMessage: String)

class NaviSessionData(val travelledDistance: Int, val routeLength: Int)

class GuidanceText(val text: String)

class NaviSessionParams {
    var autoReroute = false
    var autoRemoveRoute = false
}

/**
 * Keeps the routes the last request calculated.
 */
class RouteExplorer private constructor() {
    companion object {
        private val instance = RouteExplorer()

        fun getInstance() = instance
    }

    var routes: List<RouteBase> = emptyList()
        internal set

    fun removeRoutes() {
        routes = emptyList()
    }
}
