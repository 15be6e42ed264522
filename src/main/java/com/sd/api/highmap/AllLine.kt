package com.sd.api.highmap

/**
 * One point of the navigation line in CarNavPath.lines.
 */
data class AllLine(
    val lat: Double,
    val lon: Double
)
