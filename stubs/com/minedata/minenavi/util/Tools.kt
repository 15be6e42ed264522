// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
package com.minedata.minenavi.util

import android.graphics.Point
import com.minedata.minenavi.mapdal.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToInt
import kotlin.math.tan

/**
 * Map points are spherical Mercator metres, rounded to whole metres.
 */
object Tools {
    private const val EARTH_RADIUS = 6378137.0

    fun latLngToPoint(latLng: LatLng): Point {
        val x = EARTH_RADIUS * Math.toRadians(latLng.longitude)
        val y = EARTH_RADIUS * ln(tan(PI / 4 + Math.toRadians(latLng.latitude) / 2))
        return Point(x.roundToInt(), y.roundToInt())
    }

    fun pointToLatLng(point: Point): LatLng {
        val lat = Math.toDegrees(2 * atan(exp(point.y / EARTH_RADIUS)) - PI / 2)
        return LatLng(lat, Math.toDegrees(point.x / EARTH_RADIUS))
    }
}
