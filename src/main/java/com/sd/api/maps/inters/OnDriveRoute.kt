package com.sd.api.maps.inters

import com.sd.api.bean.DriverRouteBean

/**
 * 路线规划结果回调
 */
interface OnDriveRoute {
    /**
     * Receives the planned drive route once route planning finishes; when planning fails, the
     * engine's route on the bean (routeBase or aMapCalcRouteResult) is null.
     */
    fun onDriverRoute(driverRouteBean: DriverRouteBean)
}
