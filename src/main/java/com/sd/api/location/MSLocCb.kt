package com.sd.api.location

/**
 * The fix both location backends fill and hand to OnMsGpsLoc. One shared instance is refilled on
 * every fix, so a receiver keeping values must copy them.
 */
class MSLocCb {

    companion object {
        val instance: MSLocCb by lazy {
            MSLocCb()
        }
    }

    var lat = 0.0
    var lng = 0.0
    var speed = 0f
    var bearing = 0f
    var accuracy = 0f
    var altitude = 0.0
}
