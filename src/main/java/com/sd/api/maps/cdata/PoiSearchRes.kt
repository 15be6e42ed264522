/*
 * A mutable point-of-interest search result with coordinates, area codes, text and a distance.
 */
package com.sd.api.maps.cdata

class PoiSearchRes {
    var lat = 0.0
    var lng = 0.0

    var cityName=""
    var adCode=""
    var title = ""
    var snippet = ""
    var distance = 0
}
