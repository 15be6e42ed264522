/*
 * One entry of ParkStatu.spinfo, pairing a space code with its boolean state.
 */
package com.sd.api.highmap

class Spinfo {
    var code:String = ""
    var state:Boolean = false
}
