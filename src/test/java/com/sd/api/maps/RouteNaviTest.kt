/*
 * Covers driving-route planning and both navigation modes. plan() starts
 * MSRoutePlans.drivingPathPlanning between the fixed start and end, lets pending work run through
 * TestHost.idle and returns whatever bean the callback stored. The tests check the planned route's
 * points, length, kept copy and drawing. They check guided navigation by feeding device fixes
 * through TestHost.deviceFix. They also check that mode 2 opens MineNaiDirActivity, which plans
 * the route and places the car itself.
 */
package com.sd.api.maps

import com.minedata.minenavi.map.Model
import com.minedata.minenavi.map.Route
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections
import com.sd.api.TestHost
import com.sd.api.bean.DriverRouteBean
import com.sd.api.bean.WayPoi
import com.sd.api.intfaces.OnNaviPresenterListener
import com.sd.api.location.MSLocCb
import com.sd.api.location.MSLocation
import com.sd.api.location.OnMsGpsLoc
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.inters.OnDriveRoute
import com.sd.api.maps.mine.MineNai
import com.sd.api.maps.mine.MineNaiParams
import com.sd.api.maps.mine.MineRoutePlans
import com.sd.api.ui.MapReadyView
import com.sd.api.ui.MineNaiDirActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteNaviTest {
    private val start = MSLatLng(39.9088, 116.3975)
    private val way = WayPoi(MSLatLng(39.9028, 116.4271), "北京站")
    private val end = MSLatLng(39.9096, 116.4601)

    /**
     * got stays null if the callback has not fired by the time idle returns, so callers use !! to
     * turn a missing route into a test failure.
     */
    private fun plan(ready: MapReadyView?, ways: List<WayPoi>): DriverRouteBean? {
        var got: DriverRouteBean? = null
        MSRoutePlans.drivingPathPlanning(start, "天安门", end, "国贸商城", ways, ready, object : OnDriveRoute {
            override fun onDriverRoute(driverRouteBean: DriverRouteBean) {
                got = driverRouteBean
            }
        })
        TestHost.idle()
        return got
    }

    @Test
    fun routeThroughTheWaysIsDrawnOnceKeptAndHandedOn() {
        val ready = TestHost.showMap().second!!
        // Plans twice with the same way; only one Route overlay is expected below, so a second
        // plan must not leave the first drawing behind.
        plan(ready, listOf(way))
        val route = plan(ready, listOf(way))!!.routeBase!!
        // The route is expected to be exactly start, pass point and end, with no points in
        // between.
        assertEquals(listOf(start, way.passPoint, end).map { LatLng(it.lat, it.lng) }, route.points)
        // The length is compared with the sum of the two straight-line legs, within 1 unit.
        val legs = MSCalcuMapUtil.calculateLineDistance(start, way.passPoint) +
            MSCalcuMapUtil.calculateLineDistance(way.passPoint, end)
        assertEquals(legs, route.length.toFloat(), 1f)
        // assertSame requires MineRoutePlans to keep the very object handed to the callback, not a
        // copy.
        assertSame(route, MineRoutePlans.mRouteBase)
        assertEquals(listOf(route), ready.mMineMap!!.overlays.filterIsInstance<Route>().map { it.routeBase })
    }

    @Test
    fun mineNaviGuidesThePresenterAlongThePlannedRoute() {
        val ready = TestHost.showMap().second!!
        // Location is started so that later device fixes reach navigation; this callback ignores
        // them.
        MSLocation.startLoc(object : OnMsGpsLoc {
            override fun onMsGpsLoc(mSLocBean: MSLocCb) {
            }
        })
        // No ways gives the plain start-to-end route that the guided run then follows.
        plan(ready, emptyList())
        val heard = ArrayList<String>()
        // Mode 1 guides in place on the ready view and reports through this listener; the names
        // are left empty.
        MSNavi.startNavi(ready, 1, start, "", end, "", emptyList(), object : OnNaviPresenterListener {
            override fun onTracking(ratio: Float) {
                heard.add("ratio %.2f".format(ratio))
            }

            override fun onSmoothTracking(data: SmoothNaviData) {}
            override fun onDataUpdated(naviProgressData: NaviProgressData) {}
            override fun onTiBarUpdated(tmcSections: TmcSections) {}

            override fun onTextChanged(guidanceText: GuidanceText) {
                heard.add("text")
            }

            override fun onDistanceChanged(distance: Int) {
                // The remaining distance is rounded to the nearest 100 with integer division: 2673
                // gives 2723 / 100 = 27, which becomes 2700, and 2649 gives 26, which becomes
                // 2600.
                heard.add("left ${(distance + 50) / 100 * 100}")
            }

            override fun onArriveDestination() {
                heard.add("arrive")
            }

            override fun onNaviEnded() {
                heard.add("end")
            }
        })
        // Three fixes are fed: the midpoint, the end, then the start again. At the midpoint about
        // half of the roughly 5.35 km straight route is left, so about 2673 m, shown as 2700.
        // Nothing is expected after "end", so the fix back at the start must produce no further
        // callbacks.
        for (point in listOf(MSLatLng((start.lat + end.lat) / 2, (start.lng + end.lng) / 2), end, start)) {
            TestHost.deviceFix {
                latitude = point.lat
                longitude = point.lng
            }
        }
        // Each fix is expected to report ratio, distance and text in that order; reaching the end
        // adds arrive and then end.
        assertEquals(
            listOf("ratio 0.50", "left 2700", "text", "ratio 1.00", "left 0", "text", "arrive", "end"), heard)
    }

    @Test
    fun directNaviOpensItsScreenWhichPlansAndGuidesWithTheCar() {
        val activity = TestHost.showMap().first
        // Mode 2 gets no ready view and no listener; it is expected to start an activity instead
        // of guiding in place.
        MSNavi.startNavi(null, 2, start, "天安门", end, "国贸商城", listOf(way), null)
        // Robolectric's shadow records the intent the activity started, without launching it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MineNaiDirActivity::class.java.name, intent.component!!.className)
        // MineNaiParams is compared by value, so every field, including the way list, must arrive
        // in the "mineNaiParams" extra.
        assertEquals(
            MineNaiParams(start, "天安门", end, "国贸商城", listOf(way)),
            intent.getParcelableExtra<MineNaiParams>("mineNaiParams"))

        // The screen is built from the captured intent and run through its lifecycle; idle then
        // lets its planning finish.
        Robolectric.buildActivity(MineNaiDirActivity::class.java, intent).setup()
        TestHost.idle()
        val map = MapReadyView.instance.mMineMap!!
        val car = MineNai.mMapCar!!
        assertTrue(map.overlays.contains(car))
        // The car is expected at the start point, within 1e-5 degrees of latitude.
        assertEquals(LatLng(start.lat, start.lng).latitude, car.latLng!!.latitude, 1e-5)
        // Exactly one Route overlay is expected, and it must be the route kept in MineRoutePlans.
        assertEquals(listOf(MineRoutePlans.mRouteBase), map.overlays.filterIsInstance<Route>().map { it.routeBase })

        // After stop and delete, the car reference must be cleared and no Model overlay may remain
        // on the map.
        MineNai.stopNavi()
        MineNai.deleteNavingCar()
        assertNull(MineNai.mMapCar)
        assertTrue(map.overlays.none { it is Model })
    }
}
