// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// Its search server can't be had: POIs come from places.csv, nearest first.
package com.minedata.minenavi.poiquery

import android.content.Context
import android.os.Handler
import android.os.Looper

class PoiItem(
    val title: String,
    val snippet: String,
    val latLonPoint: LatLonPoint,
    val cityName: String,
    val adCode: String,
    val distance: Int
)

class PoiResult(val query: PoiSearch.Query, val pois: List<PoiItem>)

class PoiSearch(context: Context?, private val query: Query) {

    /**
     * A non-empty adCode keeps the search to that code's city (its first four digits).
     */
    class Query(val keyWord: String, val adCode: String) {
        var location: LatLonPoint? = null
    }

    class SearchBound(val center: LatLonPoint, val radiusInMeters: Int)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult?, rCode: Int)
    }

    var bound: SearchBound? = null
    private var listener: OnPoiSearchListener? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener) {
        this.listener = listener
    }

    /**
     * Answers on the main thread; a blank keyword fails with no result.
     */
    fun searchPOIAsyn() {
        val result = if (query.keyWord.isBlank()) null else PoiResult(query, search())
        Handler(Looper.getMainLooper()).post {
            listener?.onPoiSearched(result, if (result == null) CODE_INVALID_PARAMS else 0)
        }
    }

    private fun search(): List<PoiItem> {
        val bound = bound
        val center = bound?.center ?: query.location
        val cityPrefix = query.adCode.take(4)
        return Places.all
            .filter { it.name.contains(query.keyWord) && it.adCode.startsWith(cityPrefix) }
            .map { it to (center?.let(it::distanceTo) ?: 0) }
            .filter { (_, distance) -> bound == null || distance <= bound.radiusInMeters }
            .sortedBy { (_, distance) -> distance }
            .map { (place, distance) ->
                PoiItem(place.name, place.district + place.town, place.point, place.city, place.adCode, distance)
            }
    }

    private companion object {
        const val CODE_INVALID_PARAMS = 1
    }
}
