// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// Its search server can't be had: searches answer from places.csv beside this file.
package com.minedata.minenavi.poiquery

import android.location.Location

internal class Place(
    val name: String,
    val point: LatLonPoint,
    val province: String,
    val city: String,
    val cityCode: String,
    val adCode: String,
    val district: String,
    val town: String
) {
    fun distanceTo(other: LatLonPoint): Int {
        val results = FloatArray(1)
        Location.distanceBetween(point.latitude, point.longitude, other.latitude, other.longitude, results)
        return results[0].toInt()
    }
}

internal object Places {
    val all: List<Place> by lazy {
        Places::class.java.getResourceAsStream("places.csv")!!.bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { line ->
                val f = line.split(',')
                Place(f[0], LatLonPoint(f[1].toDouble(), f[2].toDouble()), f[3], f[4], f[5], f[6], f[7], f[8])
            }.toList()
        }
    }
}
