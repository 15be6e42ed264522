/*
 * Runs POI searches and passes the results on as a list of PoiSearchRes. One kind searches by
 * keyword in the city of an adCode, and the other searches by keyword within a radius of a point.
 * Both starters store the receiver on this shared object, centre the query on the given point,
 * register this object as the listener and start an asynchronous search. The receiver is a single
 * field, so a result arriving after a newer search has started goes to the newer receiver.
 */
package com.sd.api.maps.mine

import com.minedata.minenavi.poiquery.LatLonPoint
import com.minedata.minenavi.poiquery.PoiResult
import com.minedata.minenavi.poiquery.PoiSearch
import com.sd.api.UserCtx
import com.sd.api.maps.cdata.PoiSearchRes
import com.sd.api.maps.inters.OnMSPoiSearchLis

object MinePoiSearch : PoiSearch.OnPoiSearchListener {
    private var onMSPoiSearchLis: OnMSPoiSearchLis? = null

    /**
     * Poi关键字搜索，限定在adCode所在城市
     */
    fun startPoiSearch(
        keyWord: String,
        lat: Double,
        lng: Double,
        adCode: String,
        onMSPoiSearchLis: OnMSPoiSearchLis
    ) {
        this.onMSPoiSearchLis = onMSPoiSearchLis
        val mQuery = PoiSearch.Query(keyWord, adCode)
        mQuery.location = LatLonPoint(lat, lng)
        val search = PoiSearch(UserCtx.instance.mContext, mQuery)
        search.setOnPoiSearchListener(this)
        search.searchPOIAsyn()
    }

    /**
     * Poi范围搜索，结果按距离排序
     */
    fun startPoiSearchBound(
        keyWord: String,
        lat: Double,
        lng: Double,
        radios: Int,
        onMSPoiSearchLis: OnMSPoiSearchLis
    ) {
        this.onMSPoiSearchLis = onMSPoiSearchLis
        val mQuery = PoiSearch.Query(keyWord, "")
        mQuery.location = LatLonPoint(lat, lng)
        val search = PoiSearch(UserCtx.instance.mContext, mQuery)
        search.setOnPoiSearchListener(this)
        // The circle is centred on the same point as the query location, and radios is passed
        // unchanged as its radius.
        search.bound = PoiSearch.SearchBound(LatLonPoint(lat, lng), radios)
        search.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // A failed search has no result and is reported as an empty list, the same as no hits.
        val poiList = result?.pois.orEmpty().map {
            PoiSearchRes().also { poi ->
                poi.lat = it.latLonPoint.latitude
                poi.lng = it.latLonPoint.longitude
                poi.title = it.title
                poi.snippet = it.snippet
                poi.cityName = it.cityName
                poi.distance = it.distance
                poi.adCode = it.adCode
            }
        }
        onMSPoiSearchLis?.onPoiLis(poiList)
    }
}
