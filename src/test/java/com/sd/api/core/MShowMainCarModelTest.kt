/*
 * Checks MShowMainCarModel on a MINE map shown through TestHost. The model files are copied into
 * filesDir, the model is placed at the fix, a second add leaves one model on the map, and direct
 * or smooth updates move and turn it.
 */
package com.sd.api.core

import android.os.Looper
import com.minedata.minenavi.map.Model
import com.minedata.minenavi.mapdal.LatLng
import com.sd.api.TestHost
import com.sd.api.maps.cdata.MSLatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MShowMainCarModelTest {

    /**
     * The map is built lazily, once per test instance, on first use.
     */
    private val ready by lazy { TestHost.showMap().second!! }

    /** Adds the car model at the fix and waits for the copy and the add, which run off the main thread. */
    private fun addCar(lat: Double, lng: Double): Model {
        val before = MShowMainCarModel.mainCarMo
        MShowMainCarModel.addMyLocCarModel(ready, RuntimeEnvironment.getApplication(), lat, lng, 30f)
        val until = System.currentTimeMillis() + 10_000
        // Loops until a model different from the previous one is set and present among the map's
        // overlays; it fails after 10 seconds, checking every 20 ms.
        while (MShowMainCarModel.mainCarMo.let { it == null || it === before || !ready.mMineMap!!.overlays.contains(it) }) {
            check(System.currentTimeMillis() < until) { "no car model added" }
            Thread.sleep(20)
        }
        return MShowMainCarModel.mainCarMo!!
    }

    @Test
    fun carModelIsCopiedOutAddedOnceAtTheFixAndMoved() {
        val first = addCar(39.90, 116.40)
        val files = File(RuntimeEnvironment.getApplication().filesDir, "models/car_model")
        assertTrue(listOf("gszh_xyz.obj", "gszh_xyz.mtl", "Binary_0.jpeg").all { File(files, it).length() > 0 })
        assertEquals(File(files, "gszh_xyz.obj").absolutePath, first.objFile)
        assertEquals(LatLng(39.90, 116.40), first.latLng)

        addCar(39.91, 116.41)
        // After the second add the map still holds exactly one Model, so the earlier one was
        // replaced.
        assertEquals(1, ready.mMineMap!!.overlays.count { it is Model })

        MShowMainCarModel.upMyLocCarModel(39.92, 116.42, 90f)
        val car = MShowMainCarModel.mainCarMo!!
        assertEquals(LatLng(39.92, 116.42), car.latLng)
        // A bearing of 90 is stored as heading -270.
        assertEquals(-270f, car.heading)
    }

    @Test
    fun smoothMoveMovesTheCarStepByStepToTheEnd() {
        val car = addCar(39.90, 116.40)
        MShowMainCarModel.upMyLocCarModelSmooth(MSLatLng(39.90, 116.40), MSLatLng(39.92, 116.40), 1000)
        val looper = shadowOf(Looper.getMainLooper())
        // Half the 1000 ms duration puts the car about halfway, near 39.91; 600 ms more passes the
        // end, so it lands exactly on 39.92.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(39.91, car.latLng!!.latitude, 0.001)
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(39.92, car.latLng!!.latitude, 1e-9)
        // Moving due north leaves heading -180 as the model stores it.
        assertEquals(-180f, car.heading, 0.01f)
    }
}
