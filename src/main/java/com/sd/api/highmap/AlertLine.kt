package com.sd.api.highmap

/**
 * One point of the warning line in AlertPath.lines.
 */
data class AlertLine(
    val lat: Double,
    val lon: Double
)
