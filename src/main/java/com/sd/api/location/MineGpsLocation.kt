/*
 * Wraps the MineLocationManager singleton: initLoc registers this object's single listener,
 * starLoc stores the caller's callback and starts updates, and each fix is copied into the shared
 * MSLocCb.instance and passed to that callback. Only the most recent starLoc callback receives
 * fixes, because it replaces the stored one. stopLoc removes all listeners, and the listener is
 * added only in initLoc, so initLoc must run again before a later starLoc delivers anything.
 */
package com.sd.api.location

import android.os.Bundle
import com.minedata.minenavi.location.MineLocation
import com.minedata.minenavi.location.MineLocationListener
import com.minedata.minenavi.location.MineLocationManager
import com.minedata.minenavi.location.MineLocationOptions
import com.minedata.minenavi.mapdal.CoordType
import com.sd.api.UserCtx

object MineGpsLocation {
    /**
     * Built once on first starLoc and reused; coordinates come back in GCJ02, with the GPS
     * interval shortest, then network, then station.
     */
    private val options: MineLocationOptions by lazy {
        val options = MineLocationOptions()
        options.coordType = CoordType.GCJ02
        options.gpsInterval = 1000
        options.netWorkInterval = 3000
        options.stationInterval = 5000
        options
    }

    private var onMsGpsLoc: OnMsGpsLoc? = null
    fun initLoc() {
        val context = UserCtx.instance.mContext
        MineLocationManager.getInstance().init(context, 2)
        MineLocationManager.getInstance().addListener(mineLocationListener)
    }

    fun starLoc(onMsGpsLoc: OnMsGpsLoc) {
        MineGpsLocation.onMsGpsLoc = onMsGpsLoc
        MineLocationManager.getInstance().start(options)
    }

    fun stopLoc() {
        // Removing every listener also drops the one added in initLoc, not just this object's
        // callback.
        MineLocationManager.getInstance().removeAllListener()
        MineLocationManager.getInstance().stop()
    }

    fun cleansLoc() {
        MineLocationManager.getInstance().cleanup()
    }

    private var mineLocationListener: MineLocationListener = object : MineLocationListener {
        override fun onLocationChanged(location: MineLocation?) {
            // The same MSLocCb instance is overwritten on each fix, so a receiver that keeps the
            // reference sees it change on the next fix. A null location fills every field with
            // zero.
            val loc = MSLocCb.instance.apply {
                lat = location?.latitude ?: 0.0
                lng = location?.longitude ?: 0.0
                speed = location?.speed ?: 0f
                bearing = location?.bearing ?: 0f
                accuracy = location?.accuracy ?: 0f
                altitude = location?.altitude ?: 0.0
            }
            onMsGpsLoc?.onMsGpsLoc(loc)
        }

        override fun onSimLocationChanged(location: MineLocation?) {

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String?) {
        }

        override fun onProviderDisabled(provider: String?) {
        }
    }
}
