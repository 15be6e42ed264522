/*
 * Mutable participant record that upDatePreTarget converts into a Participant for the scene.
 */
package com.sd.api.parkroad

class PtcBean {
    var ptcId:String = ""
    var ptcType:Int = 1   //1:CAR, 2:行人
    var lng: Double = 0.0
    var lat: Double = 0.0
    var heading: Double = 0.0
}
