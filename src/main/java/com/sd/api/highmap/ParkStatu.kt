/*
 * Wraps the Spinfo list that setParkStatu sends as SetSpaceParkStatu JSON under the key spinfo.
 */
package com.sd.api.highmap

data class ParkStatu(var spinfo:List<Spinfo>)
