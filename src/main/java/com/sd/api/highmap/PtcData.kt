/*
 * Wraps the PTC list so that setPtcData sends a JSON object with the key ptcList.
 */
package com.sd.api.highmap

data class PtcData (
    val ptcList: List<UnityPtc>
)
