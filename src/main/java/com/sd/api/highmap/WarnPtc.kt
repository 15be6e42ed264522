/*
 * Warning display settings for one PTC; setWarnPtc sends a list of these as a JSON array.
 */
package com.sd.api.highmap

class WarnPtc {
    var ptcid:String = ""
    var isFlash:Boolean = false
    var isRed:Boolean = false
    var aniTime:Long = 0L
}
