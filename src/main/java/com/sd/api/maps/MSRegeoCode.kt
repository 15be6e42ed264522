/*
 * Reverse-geocodes a latitude/longitude through the provider that MSDKInitializer reports, MINE or
 * AMAP, and delivers a RegeocodeRes, or null, asynchronously to an MSOnRegeo callback. geoCoder
 * creates a fresh provider search object, attaches an anonymous listener that delegates to this
 * object, and starts the async lookup. When the provider answers, the wrapper restores its own
 * caller's callback and forwards to the matching onRegeocodeSearched overload. That overload
 * copies the province-to-town fields onto RegeocodeRes. The forward-geocoding callbacks are empty.
 */
package com.sd.api.maps

import com.amap.api.services.core.AMapException
import com.minedata.minenavi.poiquery.GeocodeResult
import com.minedata.minenavi.poiquery.GeocodeSearch
import com.minedata.minenavi.poiquery.LatLonPoint
import com.minedata.minenavi.poiquery.RegeocodeQuery
import com.minedata.minenavi.poiquery.RegeocodeResult
import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.UserCtx
import com.sd.api.maps.cdata.RegeocodeRes

/**
 * One shared callback field serves both MINE and AMAP reverse geocoding. Each request's listener
 * sets it back to that request's callback just before the result is reported, so overlapping
 * requests each reach their own caller.
 */
object MSRegeoCode : GeocodeSearch.OnGeocodeSearchListener,
    com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Read only by the two onRegeocodeSearched overloads; after a reply it keeps pointing at the
     * last caller served.
     */
    private var mSOnRegeo: MSOnRegeo? = null

    fun geoCoder(lat: Double, lng: Double, msOnRegeo: MSOnRegeo) {
        // A zero latitude or longitude skips the request entirely, so the callback is never
        // invoked, not even with null; for example (0.0, 116.4) gets no reply.
        if (lat != 0.0 && lng != 0.0){
            mSOnRegeo = msOnRegeo
            val context = UserCtx.instance.mContext
            when(MSDKInitializer.getMapType()){
                MAP_TYPE.MINE -> {
                    val geocoderSearch: GeocodeSearch = GeocodeSearch(context)
                    // Delegating by this sends onGeocodeSearched to the object's empty handler, so
                    // only the reverse-geocode result is intercepted.
                    geocoderSearch.addOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener by this {
                        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultID: Int) {
                            mSOnRegeo = msOnRegeo
                            this@MSRegeoCode.onRegeocodeSearched(regeocodeResult, resultID)
                        }
                    })
                    val query = RegeocodeQuery(LatLonPoint(lat, lng))
                    geocoderSearch.getFromLocationAsyn(query)
                }
                MAP_TYPE.AMAP->{
                    // For AMAP, 200f is the search radius and "autonavi" names the coordinate
                    // system of the given point.
                    val query = com.amap.api.services.geocoder.RegeocodeQuery(
                        com.amap.api.services.core.LatLonPoint(lat, lng),
                        200f,
                        "autonavi"
                    )
                    val geocoderSearch = com.amap.api.services.geocoder.GeocodeSearch(context)
                    // Each request builds its own GeocodeSearch, so this setter replaces only that
                    // instance's listener and cannot disturb other requests.
                    geocoderSearch.setOnGeocodeSearchListener(object :
                        com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener by this {
                        override fun onRegeocodeSearched(result: com.amap.api.services.geocoder.RegeocodeResult?, rCode: Int) {
                            mSOnRegeo = msOnRegeo
                            this@MSRegeoCode.onRegeocodeSearched(result, rCode)
                        }
                    })
                    geocoderSearch.getFromLocationAsyn(query)
                }
            }
        }
    }

    interface MSOnRegeo{
        fun onRegeo(regeocodeRes: RegeocodeRes?)
    }

    /**
     * Required by the MINE listener interface; forward-geocode results are ignored.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, resultCode: Int) {
    }

    override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultID: Int) {
        // A null result, a null list and an empty list all report null; otherwise only the first
        // address is used.
        val list = regeocodeResult?.regeocodeAddressList
        if (!list.isNullOrEmpty()){
            val res = list[0]
            val address = RegeocodeRes().apply {
                province = res.province
                city = res.city
                cityCode = res.cityCode
                district = res.district
                town = res.town
            }
            mSOnRegeo?.onRegeo(address)
        }else{
            mSOnRegeo?.onRegeo(null)
        }
    }

    override fun onRegeocodeSearched(result: com.amap.api.services.geocoder.RegeocodeResult?, rCode: Int) {
        // Only CODE_AMAP_SUCCESS (1000) yields an address, and the result is then assumed non-null. Any other
        // code reports null.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            val res = result!!.regeocodeAddress
            val address = RegeocodeRes().apply {
                province = res.province
                city = res.city
                cityCode = res.cityCode
                district = res.district
                // AMAP exposes the town level as township, which fills the same town field the
                // MINE path sets from town.
                town = res.township
            }
            mSOnRegeo?.onRegeo(address)
        }else{
            mSOnRegeo?.onRegeo(null)
        }
    }

    /**
     * Required by the AMAP listener interface; forward-geocode results are ignored.
     */
    override fun onGeocodeSearched(geocodeResult: com.amap.api.services.geocoder.GeocodeResult?, resultCode: Int) {
    }


}
