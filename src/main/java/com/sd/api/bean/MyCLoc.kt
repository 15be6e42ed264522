package com.sd.api.bean

/**
 * A fix of the car for the car-road 3D view; lat 0.0 counts as no fix.
 */
class MyCLoc {
    var lat = 0.0
    var lng = 0.0
    var bearing = 0f
    var altitude = 0.0
}
