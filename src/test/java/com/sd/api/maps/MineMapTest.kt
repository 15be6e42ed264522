/*
 * Checks, under Robolectric, that the map helper objects turn their arguments into MineMap state:
 * overlays drawn and then removed, centre and zoom, gesture switches, layer style and location
 * style. Each test starts from TestHost.showMap(), whose second element is the ready view that
 * holds both mMineMap and fMapView. Assertions read the overlay options and map fields after each
 * call, so a helper that drew with other points or colours, or left an overlay behind, fails here.
 */
package com.sd.api.maps

import android.graphics.Color
import com.minedata.minenavi.map.Circle
import com.minedata.minenavi.map.Marker
import com.minedata.minenavi.map.Polygon
import com.minedata.minenavi.map.Polyline
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.util.Tools
import com.sd.api.TestHost
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.cdata.MSMarker
import com.sd.api.maps.cdata.MSOverlay
import com.sd.api.vms.MainVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineMapTest {
    /**
     * latLngs mirrors these three points as LatLng, so the drawn polyline and polygon can be
     * compared point for point with what the caller passed in.
     */
    private val points = listOf(MSLatLng(39.90, 116.40), MSLatLng(39.91, 116.41), MSLatLng(39.90, 116.42))
    private val latLngs = points.map { LatLng(it.lat, it.lng) }

    @Test
    fun shapesAreDrawnWithTheCallersPointsAndColoursThenDeleted() {
        // The !! fails the test at once if showMap gives no ready view, rather than failing later
        // on a null map.
        val ready = TestHost.showMap().second!!
        val map = ready.mMineMap!!

        // The cast checks that the MINE map yields a Marker in maker; it throws if another overlay
        // type comes back.
        val marker = DrawInMap.drawMarket(ready, 39.90, 116.40).maker as Marker
        assertEquals(LatLng(39.90, 116.40), marker.options.position)
        assertNotNull(marker.options.bitmap)
        // Arguments are points, colour, outline colour, width and dotted: the assertions below
        // expect RED as the colour, BLUE as the outline and true as dotted; the width 4f is not
        // checked.
        val line = DrawInMap.drawPolyline(ready, points, Color.RED, Color.BLUE, 4f, true).polyline as Polyline
        assertEquals(latLngs, line.options.points)
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(line.options.color, line.options.outlineColor))
        assertTrue(line.options.dotted)
        val circle = DrawInMap.drawCircle(ready, 39.90, 116.40, 500f, Color.GREEN).circle as Circle
        assertEquals(500f, circle.options.radius)
        assertEquals(Color.GREEN, circle.options.fillColor)
        // Only fillColor is named, so the polygon's other settings come from drawPolygon's
        // defaults.
        val polygon = DrawInMap.drawPolygon(ready, points, fillColor = Color.YELLOW).polygon as Polygon
        assertEquals(latLngs, polygon.options.points)
        assertEquals(Color.YELLOW, polygon.options.fillColor)
        // Comparing whole lists checks both the drawing order and that no extra overlay was added.
        assertEquals(listOf(marker, line, circle, polygon), map.overlays)

        // The deletions pass MSMarker and MSOverlay as they stand, not the returned wrappers, yet
        // all four shapes are expected to be gone afterwards.
        DelDrawInMap.deleteMarker(ready, MSMarker)
        DelDrawInMap.deletePolyline(ready, MSOverlay)
        DelDrawInMap.deleteCircle(ready, MSOverlay)
        DelDrawInMap.deletePolygon(ready, MSOverlay)
        assertTrue(map.overlays.isEmpty())
    }

    @Test
    fun controlsChangeCentreZoomGesturesLayersAndLocationStyle() {
        val ready = TestHost.showMap().second!!
        val map = ready.mMineMap!!

        MethodAdv.setMapCenter(ready, 31.2397, 121.4997)
        // centerPoint is a map point, so it is turned back into degrees; the 1e-4 tolerance allows
        // about 11 m of latitude drift in that round trip.
        val center = Tools.pointToLatLng(map.centerPoint)
        assertEquals(31.2397, center.latitude, 1e-4)
        assertEquals(121.4997, center.longitude, 1e-4)
        MethodAdv.setMapZoom(ready, 15f)
        assertEquals(15f, map.zoomLevel)

        Gestures.setRotateGesturesEnabled(ready, false)
        Gestures.setTiltGesturesEnabled(ready, false)
        // The gesture switches are read from fMapView's uiSettings, not from the MineMap.
        assertFalse(ready.fMapView!!.uiSettings.rotateGestures)
        assertFalse(ready.fMapView!!.uiSettings.tiltGestures)

        // Layer 2 is expected to give the SATELLITE style with satellite on, and layer 1 to return
        // to DEFAULT with satellite off again.
        Layer.toggleLayers(ready, 2)
        assertEquals("SATELLITE", map.styleClass)
        assertTrue(map.satelliteEnabled)
        Layer.toggleLayers(ready, 1)
        assertEquals("DEFAULT", map.styleClass)
        assertFalse(map.satelliteEnabled)

        LocStyle.setLocationStyle(ready, MSLocStyle.LOCATION_TYPE_FOLLOW)
        assertEquals(MSLocStyle.LOCATION_TYPE_FOLLOW, map.locationStyle!!.type)
    }

    @Test
    fun showMyLocLandianShowsTheLocationDot() {
        val ready = TestHost.showMap().second!!
        // A fresh map has no location style, so the later non-null style can only have been set by
        // showMyLocLandian.
        assertNull(ready.mMineMap!!.locationStyle)
        MainVM().showMyLocLandian(ready)
        val style = ready.mMineMap!!.locationStyle!!
        assertTrue(style.shown)
        assertEquals(MSLocStyle.LOCATION_TYPE_LOCATION_ROTATE, style.type)
    }
}
