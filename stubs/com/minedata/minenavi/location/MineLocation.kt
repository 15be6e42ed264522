// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// The device is not rebuilt: fixes come from Android's LocationManager, passed on as the device gives them.
package com.minedata.minenavi.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.minedata.minenavi.mapdal.CoordType
import java.util.concurrent.CopyOnWriteArrayList

class MineLocation(
    val latitude: Double,
    val longitude: Double,
    val speed: Float,
    val bearing: Float,
    val accuracy: Float,
    val altitude: Double
)

/**
 * This stub never calls onSimLocationChanged or onStatusChanged.
 */
interface MineLocationListener {
    fun onLocationChanged(location: MineLocation?)
    fun onSimLocationChanged(location: MineLocation?)
    fun onStatusChanged(provider: String?, status: Int, extras: Bundle?)
    fun onProviderEnabled(provider: String?)
    fun onProviderDisabled(provider: String?)
}

class MineLocationOptions {
    var coordType = CoordType.GCJ02
    var gpsInterval = 1000
    var netWorkInterval = 3000
    var stationInterval = 5000
}

class MineLocationManager private constructor() {

    companion object {
        private val instance = MineLocationManager()

        fun getInstance() = instance
    }

    private var locationManager: LocationManager? = null
    private var mode = 0
    private val listeners = CopyOnWriteArrayList<MineLocationListener>()

    private val deviceListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            val fix = MineLocation(
                location.latitude, location.longitude, location.speed,
                location.bearing, location.accuracy, location.altitude
            )
            listeners.forEach { it.onLocationChanged(fix) }
        }

        override fun onProviderEnabled(provider: String) {
            listeners.forEach { it.onProviderEnabled(provider) }
        }

        override fun onProviderDisabled(provider: String) {
            listeners.forEach { it.onProviderDisabled(provider) }
        }
    }

    /**
     * In this stub mode is stored but never read.
     */
    fun init(context: Context?, mode: Int) {
        this.mode = mode
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    }

    fun addListener(listener: MineLocationListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: MineLocationListener) {
        listeners.remove(listener)
    }

    fun removeAllListener() {
        listeners.clear()
    }

    @SuppressLint("MissingPermission")
    fun start(options: MineLocationOptions) {
        locationManager?.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, options.gpsInterval.toLong(), 0f, deviceListener, Looper.getMainLooper()
        )
    }

    fun stop() {
        locationManager?.removeUpdates(deviceListener)
    }

    fun cleanup() {
        stop()
        listeners.clear()
        locationManager = null
    }
}
