/*
 * Runs city-wide and radius-bound POI searches by keyword around a point, forwarding to
 * MinePoiSearch or AmapPoiSearch by the current map type; results come back through the
 * OnMSPoiSearchLis the caller supplies.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapPoiSearch
import com.sd.api.maps.inters.OnMSPoiSearchLis
import com.sd.api.maps.mine.MinePoiSearch

object MSPoi {

    /**
     * 城市poi检索
     *
     * @param keyWord
     * @param lat
     * @param lng
     * @param adCode
     * @param onMSPoiSearchLis
     */
    fun startPoiSearch(
        keyWord: String,
        lat: Double,
        lng: Double,
        adCode: String,
        onMSPoiSearchLis: OnMSPoiSearchLis
    ) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MinePoiSearch.startPoiSearch(keyWord,lat,lng,adCode,onMSPoiSearchLis)
            }
            MAP_TYPE.AMAP -> {
                // The AMAP city search receives no adCode; only the MINE search gets it.
                AmapPoiSearch.startPoiSearch(keyWord,lat,lng,onMSPoiSearchLis)
            }

        }
    }

    /**
     * 周边poi检索
     */
    fun startPoiSearchBound(
        keyWord: String,
        lat: Double,
        lng: Double,
        radios: Int,
        onMSPoiSearchLis: OnMSPoiSearchLis
    ) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MinePoiSearch.startPoiSearchBound(keyWord,lat,lng,radios,onMSPoiSearchLis)
            }
            MAP_TYPE.AMAP -> {
                // radios is passed through unchanged, with no check on its range made here.
                AmapPoiSearch.startPoiSearchBound(keyWord,lat,lng,radios,onMSPoiSearchLis)
            }
        }
    }


}
