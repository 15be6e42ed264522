/*
 * Checks that MsParkRoad forwards its calls to the CarAndRoadWebViewClient of a map shown with
 * childType 2. The ready view is built and handed to MsParkRoad when each test instance is made,
 * and the client is taken from its carRoadVM. The assertions then read the scene state that the
 * client recorded.
 */
package com.sd.api.parkroad

import com.example.car_and_road_3d.models.Alarm
import com.example.car_and_road_3d.models.EarlyMarker
import com.example.car_and_road_3d.models.InitRoadRequest
import com.example.car_and_road_3d.models.MainCar
import com.example.car_and_road_3d.models.Participant.ParticipantType
import com.example.car_and_road_3d.models.Position
import com.sd.api.TestHost
import com.sd.api.bean.MyCLoc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsParkRoadTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own map, client and
     * setCarRoadVM call.
     */
    private val ready = TestHost.showMap(childType = 2).second!!.also { MsParkRoad.setCarRoadVM(it) }
    private val client = ready.carRoadVM!!.webViewClient!!

    /**
     * fix varies only latitude and bearing; the longitude stays at 116.40.
     */
    private fun fix(lat: Double, bearing: Float) = MyCLoc().apply {
        this.lat = lat
        lng = 116.40
        this.bearing = bearing
    }

    @Test
    fun firstFixStoresTheStartNextAddsTheMainCarLaterOnesMoveIt() {
        val added = ArrayList<Boolean>()
        // The first fix is expected to send nothing to the client and to leave the callback
        // unfired.
        MsParkRoad.updateMainCar(fix(39.900, 0f)) { added.add(it) }
        assertNull(client.road)

        MsParkRoad.updateMainCar(fix(39.901, 10f)) { added.add(it) }
        // The second fix is expected to start the road from the first fix to this one and place
        // the car here, with its bearing as heading.
        assertEquals(InitRoadRequest(39.900, 116.40, 39.901, 116.40), client.road)
        assertEquals(MainCar(Position(39.901, 116.40), 10f), client.mainCar)
        assertEquals(listOf(true), added)

        // Later fixes move the car, but the callback list stays at the single true from adding it.
        MsParkRoad.updateMainCar(fix(39.902, 20f)) { added.add(it) }
        assertEquals(MainCar(Position(39.902, 116.40), 20f), client.mainCar)
        assertEquals(listOf(true), added)
    }

    @Test
    fun markersRadarAlarmsTargetsAndPreloadsReachTheViewClient() {
        // Marker code 2 is expected to map to SHI_GONG, and code 4 to DEFAULT.
        MsParkRoad.showMarker(2)
        assertEquals(EarlyMarker.SHI_GONG, client.earlyMarker)
        MsParkRoad.showMarker(4)
        assertEquals(EarlyMarker.DEFAULT, client.earlyMarker)
        MsParkRoad.toggleRadar(true)
        MsParkRoad.showWarningCircle(true)
        MsParkRoad.setDistanceVisible(80.0)
        MsParkRoad.setCameraPosition(45.0)
        MsParkRoad.showWalkLine(true)
        // The five display setters are checked together, in the order they were called.
        assertEquals(listOf(true, true, 80.0, 45.0, true),
            client.run { listOf(radarShown, warningCircleShown, visibleDistance, cameraPitch, walkLineShown) })

        // An unset ptcType and the unknown type 9 are both expected to become CAR, and type 2
        // PEOPLE; the client keeps insertion order.
        MsParkRoad.upDatePreTarget(listOf(
            PtcBean().apply { ptcId = "c1" },
            PtcBean().apply { ptcId = "p1"; ptcType = 2; lat = 39.9; lng = 116.4 },
            PtcBean().apply { ptcId = "x1"; ptcType = 9 }))
        assertEquals(listOf(ParticipantType.CAR, ParticipantType.PEOPLE, ParticipantType.CAR),
            client.participants.values.map { it.type })
        assertEquals(Position(39.9, 116.4), client.participants.getValue("p1").position)
        // The alarm names p1, which is among the targets just sent.
        MsParkRoad.warnAlerm("p1", true, 3)
        assertEquals(listOf(Alarm("p1", true, 3)), client.alarms)
        // An empty target list is expected to clear all participants.
        MsParkRoad.upDatePreTarget(emptyList())
        assertTrue(client.participants.isEmpty())

        // The model files are read from the web view's assets; a byte count above zero shows that
        // the asset was found and read.
        val assets = ready.carRoadVM!!.webViewClient!!.webView.context.assets
        MsParkRoad.preloadMainCar(assets, "models/car_model/gszh_xyz.obj")
        MsParkRoad.preloadParticipant(assets, "models/car_model/gszh_xyz.mtl", PartType.PEOPLE)
        assertTrue(client.mainCarModelBytes > 0)
        // Preloading with PartType.PEOPLE is expected to register the model under
        // ParticipantType.PEOPLE and no other type.
        assertEquals(setOf(ParticipantType.PEOPLE), client.participantModelBytes.keys)
    }
}
