/*
 * Runs asynchronous AMap POI keyword searches, either near a point or inside a circle, and
 * converts the results into PoiSearchRes objects for an OnMSPoiSearchLis. Each start method stores
 * the listener in one shared field, builds a query for page 1 with 20 items, and registers this
 * object as the callback. onPoiSearched then reports the mapped list to that listener.
 */
package com.sd.api.maps.amap

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.sd.api.UserCtx
import com.sd.api.maps.cdata.PoiSearchRes
import com.sd.api.maps.inters.OnMSPoiSearchLis

object AmapPoiSearch : PoiSearch.OnPoiSearchListener {
    /**
     * Holds only the listener of the most recent search. If search A starts with listener LA and
     * search B starts with LB before A returns, A's results also go to LB.
     */
    private var onMSPoiSearchLis: OnMSPoiSearchLis? = null

    /**
     * Poi关键字搜索
     */
    fun startPoiSearch(
        keyWord: String,
        lat: Double = 41.80196,
        lng: Double = 123.43326,
        onMSPoiSearchLis: OnMSPoiSearchLis
    ) {
        this.onMSPoiSearchLis = onMSPoiSearchLis
        //1.获取Context上下文
        val mContext = UserCtx.instance.mContext
        //2.创建查询对象
        val mQuery = PoiSearch.Query(keyWord, "", "")
        //3.设置查询视角
        mQuery.location = LatLonPoint(lat, lng)
        //4.是否限定范围
        mQuery.setCityLimit(false)
        //5.是否获取子POI
        mQuery.requireSubPois(true)
        //6.第几页
        mQuery.pageNum = 1
        //7.每页条数
        mQuery.pageSize = 20
        //8.创建搜索对象
        val search = PoiSearch(mContext, mQuery)
        //9.设置回调监听
        search.setOnPoiSearchListener(this)
        //10.执行异步搜索
        search.searchPOIAsyn()
    }

    /**
     * Poi范围搜索
     */
    fun startPoiSearchBound(
        keyWord: String,
        lat: Double,
        lng: Double,
        radios: Int,
        onMSPoiSearchLis: OnMSPoiSearchLis
    ) {
        this.onMSPoiSearchLis = onMSPoiSearchLis
        //1.获取Context上下文
        val mContext = UserCtx.instance.mContext
        //2.创建查询对象
        val mQuery = PoiSearch.Query(keyWord, "", "")
        //3.设置查询视角
        mQuery.location = LatLonPoint(lat, lng)
        //4.是否限定范围
        mQuery.setCityLimit(true)
        //5.是否获取子POI
        mQuery.requireSubPois(true)
        //6.第几页
        mQuery.pageNum = 1
        //7.每页条数
        mQuery.pageSize = 20
        //8.创建搜索对象
        val search = PoiSearch(mContext, mQuery)
        //9.设置回调监听
        search.setOnPoiSearchListener(this)
        //10.设置圆形搜索
        val bound =
            PoiSearch.SearchBound(LatLonPoint(lat, lng), radios, true) // true 表示结果按距离排序
        // The circle uses the same centre as the query location, with radius radios.
        search.bound = bound
        //11.执行异步搜索
        search.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A successful code with a null result or query calls no listener at all, so the
            // caller gets neither a list nor an empty one.
            if (result != null && result.query != null) {
                // A null pois list throws NullPointerException.
                val poiList = result.pois!!.map {
                    // Each PoiItem becomes one PoiSearchRes with its coordinates, title, snippet,
                    // city, distance and area code, keeping the result order.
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
        } else {
            // Any code other than CODE_AMAP_SUCCESS is reported as an empty list, so failures look
            // the same as a search with no hits.
            onMSPoiSearchLis?.onPoiLis(mutableListOf())
        }
    }

    override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {

    }
}
