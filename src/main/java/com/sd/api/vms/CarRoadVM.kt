/*
 * Drives a 3D car-and-road web view from location updates. The first valid location is only stored
 * as the start point. Each later one sets up the road from that start to the current position and
 * then adds the main car once, or updates it and moves the start forward. The other methods pass
 * display settings to the same client with empty callbacks, and every call does nothing while
 * webViewClient is null.
 */
package com.sd.api.vms

import androidx.lifecycle.ViewModel
import com.example.car_and_road_3d.CarAndRoadWebViewClient
import com.example.car_and_road_3d.models.InitRoadRequest
import com.example.car_and_road_3d.models.MainCar
import com.example.car_and_road_3d.models.Position
import com.sd.api.bean.MyCLoc
import com.sd.api.parkroad.OnPrAddCar

class CarRoadVM : ViewModel() {

    public var webViewClient: CarAndRoadWebViewClient? = null
    /**
     * Set before the add result arrives, so every later update goes to updateMainCar whatever that
     * result is.
     */
    private var isCarAdd = false
    private var isPtcAdd = false
    private var startLoc: MyCLoc? = null
    private var onPrAddCar: OnPrAddCar? = null

    fun updateMainCar(
        myloc: MyCLoc,
        onPrAddCar: OnPrAddCar?
    ) {
        // 没有有效起点时，先记录当前位置作为起点
        if (startLoc == null || startLoc?.lat == 0.0) {
            setStarLoc(myloc)
            return
        }

        // 3D车路协同 初始化
        val initRequest = InitRoadRequest(startLoc?.lat!!, startLoc?.lng!!, myloc.lat, myloc.lng)
        // E.g. start (30.0, 120.0) and current (30.001, 120.002) give InitRoadRequest(30.0, 120.0,
        // 30.001, 120.002); the init result is ignored.
        webViewClient?.initCarAndRoad(initRequest) { success ->
            // 1️⃣ 创建主车数据类
            val mainCar = MainCar(Position(myloc.lat, myloc.lng), myloc.bearing)

            if (!isCarAdd) {
                // 车暂时未加入
                isCarAdd = true
                webViewClient?.addMainCar(mainCar) { success ->
                    onPrAddCar?.onPrAddCar(success)
                }
            } else {
                // 车已加入
                webViewClient?.updateMainCar(mainCar) {

                }
                // Only after an update does the start move, so the next road runs from this point.
                setStarLoc(myloc)
            }
        }
    }

    /**
     * Fields are copied into an owned instance, so later changes to the caller's object do not
     * move the start.
     */
    private fun setStarLoc(myloc: MyCLoc) {
        if (startLoc == null) {
            startLoc = MyCLoc()
        }
        startLoc!!.apply {
            lat = myloc.lat
            lng = myloc.lng
            bearing = myloc.bearing
            altitude = myloc.altitude
        }
    }

    /**
     * 显示告警范围圈
     */
    fun showWarningCircle(
        circle: Boolean
    ) {
        webViewClient?.showWarningCircle(circle) {

        }
    }

    /**
     * 设置显示距离
     */
    fun setDistanceVisible(
        fDistance: Double
    ) {
        webViewClient?.setDistanceVisible(fDistance) {

        }
    }

    /**
     * 设置相机位置
     */
    fun setCameraPosition(
        pitch: Double
    ) {
        webViewClient?.setCameraPosition(pitch) {

        }
    }

    /**
     * 显示步行线
     */
    fun showWalkLine(
        showWalk: Boolean
    ) {
        webViewClient?.showWalkLine(showWalk) {

        }
    }
}
