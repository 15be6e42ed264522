// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// Its geocoding server can't be had: a point gets the address of the nearest place of places.csv.
package com.minedata.minenavi.poiquery

import android.content.Context
import android.os.Handler
import android.os.Looper

class LatLonPoint(val latitude: Double, val longitude: Double)

class RegeocodeQuery(val point: LatLonPoint)

class RegeocodeAddress(
    val province: String,
    val city: String,
    val cityCode: String,
    val district: String,
    val town: String
)

class RegeocodeResult(val regeocodeQuery: RegeocodeQuery, val regeocodeAddressList: List<RegeocodeAddress>)

class GeocodeResult

class GeocodeSearch(context: Context?) {

    interface OnGeocodeSearchListener {
        fun onGeocodeSearched(geocodeResult: GeocodeResult?, resultCode: Int)
        fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultID: Int)
    }

    private val listeners = ArrayList<OnGeocodeSearchListener>()

    fun addOnGeocodeSearchListener(listener: OnGeocodeSearchListener) {
        listeners.add(listener)
    }

    /**
     * Answers on the main thread; a point farther than MAX_DISTANCE from every place has no address.
     */
    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val nearest = Places.all.minByOrNull { it.distanceTo(query.point) }
            ?.takeIf { it.distanceTo(query.point) <= MAX_DISTANCE }
        val addresses = listOfNotNull(nearest).map {
            RegeocodeAddress(it.province, it.city, it.cityCode, it.district, it.town)
        }
        Handler(Looper.getMainLooper()).post {
            listeners.forEach { it.onRegeocodeSearched(RegeocodeResult(query, addresses), 0) }
        }
    }

    private companion object {
        const val MAX_DISTANCE = 50_000
    }
}
