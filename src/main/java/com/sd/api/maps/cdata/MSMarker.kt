/*
 * A process-wide holder for one MineNavi marker and one AMap marker.
 */
package com.sd.api.maps.cdata

import com.minedata.minenavi.map.Marker

object MSMarker {
    var maker: Marker? = null
    var amaker: com.amap.api.maps.model.Marker? = null
}
