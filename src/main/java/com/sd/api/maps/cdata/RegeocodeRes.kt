/*
 * Mutable reverse-geocoding address parts, each defaulting to an empty string.
 */
package com.sd.api.maps.cdata

class RegeocodeRes {
    var province = ""
    var city = ""
    var cityCode = ""
    var district = ""
    var town = ""
}
