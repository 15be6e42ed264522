/*
 * Holds the space code that parkRoundLight serializes into its parkRoundLight message.
 */
package com.sd.api.highmap

class ParkRoundLight {
    var spaceCode:String = ""
}
