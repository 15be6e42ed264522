/*
 * Runs continuous AMap location updates and forwards each successful fix to one OnMsGpsLoc
 * receiver. starLoc stores the receiver, destroys any earlier client and builds a new one from the
 * shared option object and locationListener before starting it. stopLoc pauses that client and
 * cleansLoc destroys it. The one shared object is reached through instance.
 */
package com.sd.api.maps.amap

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.sd.api.UserCtx
import com.sd.api.location.MSLocCb
import com.sd.api.location.OnMsGpsLoc

class AmapGpsLocation {

    /**
     * Built once on first use and reused by every client that starLoc creates; asks for a fix
     * every 2000 ms, with a 30000 ms network timeout and address data.
     */
    private val locationOption by lazy {
        AMapLocationClientOption().also { mOption ->
            mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy // 高精度模式
            mOption.isGpsFirst = false // 是否优先使用GPS定位
            mOption.httpTimeOut = 30000 // 网络请求超时时间
            mOption.interval = 2000 // 定位间隔时间
            mOption.isNeedAddress = true // 是否返回地址信息
            mOption.isOnceLocation = false // 是否单次定位
            mOption.isOnceLocationLatest = false // 是否等待wifi刷新
            // Set on the class rather than on mOption, so it is not tied to this one option
            // object.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP) // HTTP协议
            mOption.isSensorEnable = false // 使用传感器辅助定位
            mOption.isWifiScan = true // 主动刷新wifi列表
            mOption.isLocationCacheEnable = true // 定位缓存
            mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT // 逆地理语言
        }
    }

    private var alocationClient: AMapLocationClient? = null
    private var onMsGpsLoc: OnMsGpsLoc? = null

    /**
     * 位置监听器
     */
    var locationListener = AMapLocationListener { location ->
        if (null != location) {
            //是否定位成功,如果成功则解析
            if (location.errorCode == 0) { //定位成功回调信息，设置相关消息
                // Fixes whose errorCode is not 0 are dropped without calling the receiver. Fields
                // are written into the object from MSLocCb.instance rather than a new one, and
                // altitude is widened to Double.
                val loc = MSLocCb.instance.also {
                    it.lat = location.latitude
                    it.lng = location.longitude
                    it.speed = location.speed
                    it.bearing = location.bearing
                    it.accuracy = location.accuracy
                    it.altitude = location.altitude.toDouble()
                }
                onMsGpsLoc?.onMsGpsLoc(loc)
            }
        }
    }

    /**
     * 初始化位置相关
     */
    private fun initLoc() {
        // 1.获取Context
        val mContext = UserCtx.instance.mContext
        // 2.创建定位客户端
        alocationClient = AMapLocationClient(mContext)
        // 3.设置定位设置，并使用当前定位客户端
        alocationClient!!.setLocationOption(locationOption)
        // 4.设置回调监听，处理定位回调数据
        alocationClient!!.setLocationListener(locationListener)
    }

    /**
     * 开始定位
     */
    fun starLoc(onMsGpsLoc: OnMsGpsLoc) {
        this.onMsGpsLoc = onMsGpsLoc
        // Every call builds a new client and replaces the reference, so the earlier client is
        // destroyed first; stopLoc and cleansLoc act on the latest one.
        alocationClient?.onDestroy()
        // initLoc reads locationListener at this point, so a listener assigned later takes effect
        // only at the next starLoc.
        initLoc()
        alocationClient?.startLocation()
    }

    /**
     * 关闭定位
     */
    fun stopLoc() {
        alocationClient?.stopLocation()
    }

    /**
     * 清除定位
     */
    fun cleansLoc() {
        alocationClient?.onDestroy()
    }

    companion object {
        val instance by lazy { AmapGpsLocation() }
    }
}
