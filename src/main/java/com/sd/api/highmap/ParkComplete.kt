/*
 * Holds the single flag that setParkComplete sets and sends as SetParkComplete JSON.
 */
package com.sd.api.highmap

class ParkComplete {
    var complete:Boolean = false
}
