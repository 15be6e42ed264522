/*
 * Lazily created shared holder pairing a map Route with its RouteBase, both initially null.
 */
package com.sd.api.bean

import com.minedata.minenavi.map.Route
import com.minedata.minenavi.navi.RouteBase

class RouteOver {

    companion object {
        val instance: RouteOver by lazy {
            RouteOver()
        }
    }

    var route: Route? = null
    var routeBase: RouteBase? = null

}
