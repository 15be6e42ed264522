package com.sd.api.location

import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapGpsLocation

/**
 * Chooses the Mine or AMap location provider from MSDKInitializer.getMapType on every call, so a
 * change of map type between calls moves later calls to the other provider. For the Mine provider,
 * initLoc must run before startLoc.
 */
object MSLocation {

    fun initLoc() {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineGpsLocation.initLoc()
            }
            // The AMap branch performs no setup, so initLoc has no effect for AMap.
            MAP_TYPE.AMAP -> {
            }

        }
    }

    /**
     * The callback is handed on to the chosen provider, which keeps it for delivering fixes.
     */
    fun startLoc(onMsGpsLoc: OnMsGpsLoc) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> MineGpsLocation.starLoc(onMsGpsLoc)
            MAP_TYPE.AMAP -> AmapGpsLocation.instance.starLoc(onMsGpsLoc)
        }
    }

    fun stopLoc() {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> MineGpsLocation.stopLoc()
            MAP_TYPE.AMAP -> AmapGpsLocation.instance.stopLoc()
        }
    }

    fun cleansLoc() {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> MineGpsLocation.cleansLoc()
            MAP_TYPE.AMAP -> AmapGpsLocation.instance.cleansLoc()
        }
    }

}
