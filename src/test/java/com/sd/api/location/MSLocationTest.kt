/*
 * Starts the SDK for MINE, registers an OnMsGpsLoc with MSLocation and feeds simulated GPS fixes.
 * It checks that every value of a fix arrives and that nothing arrives after stopLoc.
 */
package com.sd.api.location

import com.sd.api.MAP_TYPE
import com.sd.api.TestHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MSLocationTest {

    @Test
    fun eachDeviceFixReachesTheCallbackUntilStopped() {
        TestHost.startSdk(MAP_TYPE.MINE)
        val fixes = ArrayList<List<Number>>()
        MSLocation.startLoc(object : OnMsGpsLoc {
            override fun onMsGpsLoc(mSLocBean: MSLocCb) {
                // The values are copied into a list at once, because the same MSLocCb instance is
                // refilled on each fix.
                mSLocBean.run { fixes.add(listOf(lat, lng, speed, bearing, accuracy, altitude)) }
            }
        })
        // Each fix also advances the looper by one second.
        fun fix(lat: Double) = TestHost.deviceFix {
            latitude = lat
            longitude = 121.49
            speed = 12.5f
            bearing = 90f
            accuracy = 4f
            altitude = 31.0
        }
        fix(31.23)
        fix(31.24)
        assertEquals(listOf(31.23, 121.49, 12.5f, 90f, 4f, 31.0), fixes[0])
        assertEquals(31.24, fixes[1][0])

        MSLocation.stopLoc()
        fix(31.25)
        // The fix sent after stopLoc is not delivered.
        assertEquals(2, fixes.size)
    }
}
