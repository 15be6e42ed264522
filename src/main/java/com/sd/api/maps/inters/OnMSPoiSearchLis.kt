/*
 * Callback interface that receives a list of POI search results.
 */
package com.sd.api.maps.inters

import com.sd.api.maps.cdata.PoiSearchRes

/**
 * 搜索结果回调
 */
interface OnMSPoiSearchLis {
    fun onPoiLis(poiList: List<PoiSearchRes>)
}
