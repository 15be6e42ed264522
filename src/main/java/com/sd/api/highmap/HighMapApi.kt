/*
 * Forwards map, vehicle, PTC and parking commands from Kotlin to a Unity scene through
 * UnityPlayer.UnitySendMessage. Most methods build one of the package's data classes from their
 * arguments, turn it into JSON with the shared Gson instance and send that string to the MsgBridge
 * object under a fixed method name. Gson uses the Kotlin property names as JSON keys, so renaming
 * a property changes what the Unity side receives. The only state is the Gson instance and the
 * target name, and no method returns anything to the caller.
 */
package com.sd.api.highmap

import com.google.gson.Gson
import com.unity3d.player.UnityPlayer

object HighMapApi {

    //3dtile 有关设置
    private var gson: Gson = Gson()

    /**
     * Name of the Unity GameObject that every call addresses; the second argument of each
     * UnitySendMessage names the method invoked on it, so both strings must match the scene.
     */
    private val MSG_OBJECT = "MsgBridge"

    /**
     * 设置tile链接
     * @param tileJsonBean TileJsonBean
     */
    fun setTileInit(tileJsonBean: TileJsonBean){
        // The Gson JSON keys are host and tiles3d, and Gson's default settings leave tiles3d out
        // when it is null.
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetTileInit",gson.toJson(tileJsonBean))
    }

    /**
     *车位置
     * @param heading Double
     * @param lat Double
     * @param lon Double
     * @param evel Double
     */
    fun setCarPosition(heading:Double,lat:Double,lon:Double,evel:Double){
        var carPos = CarPos()
        carPos.heading = heading
        carPos.lat = lat
        carPos.lon = lon
        carPos.evel = evel
        // The four arguments become the heading, lat, lon and evel keys of one CarPos JSON object.
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetCarPosition",gson.toJson(carPos))
    }

    /**
     * 设置底部圆环
     * @param isOn Boolean
     */
    fun setCarBottomCircle(isOn:Boolean){
        var bottomCircle = BottomCircle(isOn)
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetCarBottomCircle",gson.toJson(bottomCircle))
    }

    /**
     * 设置车雷达标示
     * @param dirent Int
     */
    fun setCarRadarDirection(dirent:Int){
        var radarDirection = RadarDirection(dirent)
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetCarRadarDirection",gson.toJson(radarDirection))
    }

    /**
     * 设置车前方的导航线
     * @param lines List<AllLine>
     */
    fun setCarNavPath(lines: List<AllLine>, notthrough:String = "2868D8", through:String = "8e959e",drawpassed:Boolean = true,showdistance:Int = 45){
        // These defaults repeat CarNavPath's initializers, so a call that passes only lines sends
        // notthrough "2868D8", through "8e959e", drawpassed true and showdistance 45.
        var carNavPath = CarNavPath()
        carNavPath.lines = lines
        carNavPath.notthrough = notthrough
        carNavPath.through = through
        carNavPath.drawpassed = drawpassed
        carNavPath.showdistance = showdistance
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetCarNavPath",gson.toJson(carNavPath))
    }

    /**
     * 设置预警线轨迹
     * @param alertLine List<AlertLine>
     * @param alertType Int
     */
    fun  setAlertPath(alertLine:List<AlertLine>,alertType:Int){
        var alertPath = AlertPath(alertLine,alertType)
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetAlertPath",gson.toJson(alertPath))
    }

    /**
     * 设置ptc
     * @param ptcList List<UnityPtc>
     */
    fun setPtcData(ptcList: List<UnityPtc>){
        var ptcData = PtcData(ptcList)
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetPtcData",gson.toJson(ptcData))
    }

    /**
     * 设置ptc状态
     * @param warnPtc List<WarnPtc>
     */
    fun setWarnPtc(warnPtc:List<WarnPtc>){
        // The list itself is serialized, so the message is a JSON array of WarnPtc objects rather
        // than a wrapper object like the one setPtcData sends; it goes out under SetWarnPre.
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetWarnPre",gson.toJson(warnPtc))
    }

    /**
     * 清除所有PTC点
     */
    fun clearPtcData(){
        // Sends an empty JSON object because the command needs no payload.
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"ClearAllPtcData","{}")
    }

    /**
     * 设置摄像头角度
     * @param angle Float
     */
    fun setCameraAngle(angle:Float = 30F){
        // Sends plain number text, not JSON; the default 30F becomes "30.0".
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetCameraAngle",angle.toString())
    }

    /**
     * 停车时转个圈圈
     * @param spaceCode String 停车编码
     */
    fun parkRoundLight(spaceCode:String){
        var parkRoundLight = ParkRoundLight()
        parkRoundLight.spaceCode = spaceCode
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"parkRoundLight",gson.toJson(parkRoundLight))
    }



    //垂直泊车

    /**
     * 泊车界面设置
     * @param reverCar ReverCar
     */
    fun setParkRever(reverCar: ReverCar){
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetParking",gson.toJson(reverCar))
    }

    /**
     * 泊车完成效果
     * @param complete Boolean
     */
    fun setParkComplete(complete: Boolean){
        var parkComplete = ParkComplete()
        parkComplete.complete = complete
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetParkComplete",gson.toJson(parkComplete))
    }

    /**
     * 设置停车位状态
     * @param parkStatu ParkStatu
     */
    fun setParkStatu(parkStatu: ParkStatu){
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetSpaceParkStatu",gson.toJson(parkStatu))
    }

    /**
     * 停车锁动画效果
     * @param lockStatu LockStatu
     */
    fun setLockStatus(lockStatu: LockStatu){
        UnityPlayer.UnitySendMessage(MSG_OBJECT,"SetLockStatus",gson.toJson(lockStatu))
    }

    /**
     * 展示3dTile小地图
     * @param showSmallMap String
     */
    fun showMap(showSmallMap: String){
        // Passes the caller's string through unchanged, without Gson serialization.
        UnityPlayer.UnitySendMessage(MSG_OBJECT, "showMap",showSmallMap)
    }
}
