// Stands in for the car-road 3D web view client, which no registry serves: its 3D page is a renderer, so
// this keeps the scene state that its calls set, answers each callback from that state, and logs each
// call under the tag CarAndRoad while a logging flag is on.
package com.example.car_and_road_3d

import android.util.Log
import android.webkit.WebView
import com.example.car_and_road_3d.models.Alarm
import com.example.car_and_road_3d.models.EarlyMarker
import com.example.car_and_road_3d.models.InitRoadRequest
import com.example.car_and_road_3d.models.MainCar
import com.example.car_and_road_3d.models.Participant
import java.io.InputStream

/**
 * In this stub the web view is never touched and each callback runs at once, inside the call that
 * gets it.
 */
class CarAndRoadWebViewClient(val webView: WebView) {
    private var debugLog = false
    private var webViewLog = false

    var road: InitRoadRequest? = null
        private set
    var mainCar: MainCar? = null
        private set
    val participants = LinkedHashMap<String, Participant>()
    val alarms = ArrayList<Alarm>()
    var earlyMarker = EarlyMarker.NONE
        private set
    var radarShown = false
        private set
    var warningCircleShown = false
        private set
    var visibleDistance = 0.0
        private set
    var cameraPitch = 0.0
        private set
    var walkLineShown = false
        private set
    var mainCarModelBytes = 0
        private set
    val participantModelBytes = HashMap<Participant.ParticipantType, Int>()

    fun setDebugLogging(enable: Boolean) {
        debugLog = enable
    }

    fun setWebViewLogging(enable: Boolean) {
        webViewLog = enable
    }

    fun initCarAndRoad(request: InitRoadRequest, callback: (Boolean) -> Unit) {
        road = request
        answer("initCarAndRoad $request", true, callback)
    }

    fun addMainCar(car: MainCar, callback: (Boolean) -> Unit) {
        if (road != null) mainCar = car
        answer("addMainCar $car", road != null, callback)
    }

    fun updateMainCar(car: MainCar, callback: (Boolean) -> Unit) {
        val added = mainCar != null
        if (added) mainCar = car
        answer("updateMainCar $car", added, callback)
    }

    fun showWarningCircle(show: Boolean, callback: (Boolean) -> Unit) {
        warningCircleShown = show
        answer("showWarningCircle $show", true, callback)
    }

    fun setDistanceVisible(distance: Double, callback: (Boolean) -> Unit) {
        visibleDistance = distance
        answer("setDistanceVisible $distance", true, callback)
    }

    fun setCameraPosition(pitch: Double, callback: (Boolean) -> Unit) {
        cameraPitch = pitch
        answer("setCameraPosition $pitch", true, callback)
    }

    fun showWalkLine(show: Boolean, callback: (Boolean) -> Unit) {
        walkLineShown = show
        answer("showWalkLine $show", true, callback)
    }

    fun showEarlyMarker(marker: EarlyMarker, callback: (Boolean) -> Unit) {
        earlyMarker = marker
        answer("showEarlyMarker $marker", true, callback)
    }

    fun showRadar(show: Boolean, callback: (Boolean) -> Unit) {
        radarShown = show
        answer("showRadar $show", true, callback)
    }

    /**
     * An alarm stands for the participant of its id; it fails when no such participant is shown.
     */
    fun setAlarms(alarms: List<Alarm>, callback: ((Boolean) -> Unit)?) {
        this.alarms.clear()
        this.alarms.addAll(alarms)
        answer("setAlarms $alarms", alarms.all { it.id in participants }, callback)
    }

    fun refreshParticipants(participants: List<Participant>, callback: ((Boolean) -> Unit)?) {
        this.participants.clear()
        participants.forEach { this.participants[it.id] = it }
        answer("refreshParticipants $participants", true, callback)
    }

    fun clearAllTargets(callback: ((Boolean) -> Unit)?) {
        participants.clear()
        alarms.clear()
        answer("clearAllTargets", true, callback)
    }

    fun preloadMainCar(model: InputStream, callback: (Boolean) -> Unit) {
        mainCarModelBytes = model.use { it.readBytes().size }
        answer("preloadMainCar $mainCarModelBytes bytes", mainCarModelBytes > 0, callback)
    }

    fun preloadParticipant(type: Participant.ParticipantType, model: InputStream, callback: (Boolean) -> Unit) {
        val size = model.use { it.readBytes().size }
        participantModelBytes[type] = size
        answer("preloadParticipant $type $size bytes", size > 0, callback)
    }

    private fun answer(call: String, success: Boolean, callback: ((Boolean) -> Unit)?) {
        if (debugLog || webViewLog) Log.d(TAG, "$call -> $success")
        callback?.invoke(success)
    }

    private companion object {
        const val TAG = "CarAndRoad"
    }
}
