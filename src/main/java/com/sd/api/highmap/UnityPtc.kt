package com.sd.api.highmap

/**
 * One element of PtcData.ptcList, and pType stays 1 unless set.
 */
class UnityPtc {
    var ptcid:String = "" //json: ptcid
    var pType:Int = 1     //json: pType
    var lat:Double = 0.0  //json: lat
    var lon:Double = 0.0  //json: lon
    var heading:Double = 0.0 //json: heading
}
