/*
 * Wraps the direction integer so that setCarRadarDirection sends it under the key dirent.
 */
package com.sd.api.highmap

data class RadarDirection(
    val dirent: Int
)
