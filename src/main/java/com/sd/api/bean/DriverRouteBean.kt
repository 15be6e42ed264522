/*
 * Lazily created shared holder for a route result from either provider; both fields start as null.
 */
package com.sd.api.bean

import com.amap.api.navi.model.AMapCalcRouteResult
import com.minedata.minenavi.navi.RouteBase

class DriverRouteBean {
    var routeBase: RouteBase? = null
    var aMapCalcRouteResult: AMapCalcRouteResult? = null
    companion object {
        val instance: DriverRouteBean by lazy {
            DriverRouteBean()
        }
    }

}
