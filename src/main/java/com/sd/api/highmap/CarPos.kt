package com.sd.api.highmap

/**
 * Sent by setCarPosition, so its field names are the JSON keys.
 */
class CarPos {
    var heading: Double = 0.0
    var lat: Double = 0.0
    var lon: Double = 0.0
    var evel: Double = 0.0
}
