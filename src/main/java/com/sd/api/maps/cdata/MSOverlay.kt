/*
 * A process-wide holder for shapes: generic overlay slots for the MineNavi polyline, polygon and
 * circle, and separately typed slots for the matching AMap shapes.
 */
package com.sd.api.maps.cdata

import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.minedata.minenavi.map.Overlay

object MSOverlay {
    var polyline: Overlay? = null
    var polygon: Overlay? = null
    var circle: Overlay? = null
    var aCircle: Circle? = null
    var aPolyline: Polyline? = null
    var aPolygon: Polygon? = null
}
