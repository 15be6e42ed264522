/*
 * Garage code and centre coordinates that setParkRever serializes directly into SetParking.
 */
package com.sd.api.highmap

class ReverCar {
    //车库code
    var code:String = ""
    //车库中心店位置
    var cenLat:Double = 0.0
    //车库中心店位置
    var cenLng:Double = 0.0
}
