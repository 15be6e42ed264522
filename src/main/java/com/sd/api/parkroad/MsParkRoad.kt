/*
 * Holds one CarRoadVM taken from a MapReadyView and forwards scene commands through its
 * webViewClient: warning circle, distance, camera, walk line, markers, radar, alarms, targets and
 * model preloads. setCarRoadVM must run first with a non-null view, or every call finds null and
 * does nothing.
 */
package com.sd.api.parkroad

import android.content.res.AssetManager
import com.example.car_and_road_3d.models.Alarm
import com.example.car_and_road_3d.models.EarlyMarker
import com.example.car_and_road_3d.models.Participant
import com.example.car_and_road_3d.models.Position
import com.sd.api.bean.MyCLoc
import com.sd.api.ui.MapReadyView
import com.sd.api.vms.CarRoadVM

object MsParkRoad {
    private var carRoadVM: CarRoadVM?=null

    fun setCarRoadVM(mapReadyView: MapReadyView?) {
        // A null view leaves any earlier CarRoadVM in place rather than clearing it.
        if(mapReadyView == null)return
        carRoadVM = mapReadyView.carRoadVM
    }

    fun updateMainCar(
        myloc: MyCLoc,
        onPrAddCar: OnPrAddCar?
    ) {
        // This call goes to the view model itself, not to its webViewClient.
        carRoadVM?.updateMainCar(myloc,onPrAddCar)
    }

    //警戒圈显示
    fun showWarningCircle(circle: Boolean) {
        carRoadVM?.webViewClient?.showWarningCircle(circle){}
    }

    //距离可见度
    fun setDistanceVisible(distance: Double) {
        carRoadVM?.webViewClient?.setDistanceVisible(distance){}
    }

    //镜头角度
    fun setCameraPosition(camera: Double) {
        carRoadVM?.webViewClient?.setCameraPosition(camera){}
    }

    //走路提示显示
    fun showWalkLine(showWalk: Boolean) {
        carRoadVM?.webViewClient?.showWalkLine(showWalk){}
    }

    //1:"JIE_BING", 2:"SHI_GONG", 3:"MAN_XING"
    fun showMarker(marker: Int) {
        // -1 gives NONE, 1 to 3 each pick a named marker, and any other value, such as 0 or 4,
        // gives DEFAULT.
        when(marker){
            -1-> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.NONE){}
            1-> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.JIE_BING){}
            2-> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.SHI_GONG){}
            3-> carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.MAN_XING){}
            else->carRoadVM?.webViewClient?.showEarlyMarker(EarlyMarker.DEFAULT){}
        }
    }

    fun toggleRadar(radar: Boolean) {
        carRoadVM?.webViewClient?.showRadar(radar){}
    }

    fun warnAlerm(ptcId: String, isRed: Boolean, time:Int){
        val alarm = Alarm(
            id = ptcId,
            isRed = isRed,
            time = time
        )
        // Each call sends a one-element list built from its arguments.
        carRoadVM?.webViewClient?.setAlarms(listOf(alarm), null)
    }

    fun upDatePreTarget(prelist:List<PtcBean>) {
        // An empty list clears every target instead of refreshing with nothing.
        if(prelist.isEmpty()) {
            carRoadVM?.webViewClient?.clearAllTargets(null)
            return
        }
        val ptcs = prelist.map {
            // Type 1 maps to CAR and 2 to PEOPLE; any other code falls back to CAR.
            val ptcType = if(it.ptcType==1) Participant.ParticipantType.CAR
            else if(it.ptcType==2) Participant.ParticipantType.PEOPLE
            else Participant.ParticipantType.CAR

            Participant(
                id = it.ptcId,
                type = ptcType,
                position = Position(it.lat, it.lng),
                heading = it.heading
            )
        }
        carRoadVM?.webViewClient?.refreshParticipants(ptcs, null)
    }

    fun clearAllTargets() {
        carRoadVM?.webViewClient?.clearAllTargets(null)
    }

    fun preloadMainCar(assets: AssetManager, fileName: String) {
        // The asset stream is opened here and passed to the client, and the callback only prints
        // the load result.
        carRoadVM?.webViewClient?.preloadMainCar(assets.open(fileName)){
            println("-------preloadMainCar = $it")
        }
    }

    /**
     * PartType maps one-to-one onto Participant's CAR and PEOPLE types before preloading.
     */
    fun preloadParticipant(assets: AssetManager, fileName: String,ptcType:PartType) {
        if(ptcType == PartType.CAR) {
            carRoadVM?.webViewClient?.preloadParticipant(Participant.ParticipantType.CAR,assets.open(fileName)) {
            }
        }
        else if(ptcType == PartType.PEOPLE) {
            carRoadVM?.webViewClient?.preloadParticipant(Participant.ParticipantType.PEOPLE,assets.open(fileName)) {
            }
        }
    }


}
