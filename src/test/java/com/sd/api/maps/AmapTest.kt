/*
 * Exercises the AMAP side of the project's drawing, gesture, layer, location-style, location, POI
 * and reverse-geocoding helpers under Robolectric. Map tests start the SDK and show a map through
 * TestHost, then inspect the AMap objects the helpers return or change. For searches, a private
 * listener field is set by reflection and the helper's AMap callback is invoked directly with
 * hand-built results, so only the mapping into PoiSearchRes and RegeocodeRes is checked, failure
 * codes included.
 */
package com.sd.api.maps

import android.graphics.Color
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.sd.api.MAP_TYPE
import com.sd.api.TestHost
import com.sd.api.location.MSLocCb
import com.sd.api.location.MSLocation
import com.sd.api.location.OnMsGpsLoc
import com.sd.api.maps.amap.AmapGpsLocation
import com.sd.api.maps.amap.AmapPoiSearch
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.cdata.MSMarker
import com.sd.api.maps.cdata.PoiSearchRes
import com.sd.api.maps.cdata.RegeocodeRes
import com.sd.api.maps.inters.OnMSPoiSearchLis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The AMAP branches on the real AMap jars, as far as they run without AMap's native code and
 * servers: what needs its servers gets its result handed to the project's listener.
 */
@RunWith(RobolectricTestRunner::class)
class AmapTest {

    @Test
    fun shapesAreDrawnWithTheCallersPointsAndColoursAndTheMarkerDeleted() {
        val ready = TestHost.showMap(MAP_TYPE.AMAP).second!!
        // drawMarket returns a wrapper whose amaker holds the AMap marker; the !! fails the test
        // if the AMAP branch left it null.
        val marker = DrawInMap.drawMarket(ready, 39.90, 116.40).amaker!!
        assertEquals(LatLng(39.90, 116.40), marker.position)
        val line = DrawInMap.drawPolyline(ready, listOf(MSLatLng(39.90, 116.40), MSLatLng(39.91, 116.41)),
            Color.RED, width = 4f, isDotted = true).aPolyline!!
        // The polyline keeps the caller's points in order, turned from MSLatLng into AMap LatLng.
        assertEquals(listOf(LatLng(39.90, 116.40), LatLng(39.91, 116.41)), line.points)
        // Colour, width and the dotted flag reach the AMap polyline unchanged.
        assertEquals(listOf(Color.RED, 4f, true), listOf(line.color, line.width, line.isDottedLine))
        val circle = DrawInMap.drawCircle(ready, 39.90, 116.40, 500f, Color.GREEN).aCircle!!
        // The radius given as 500f comes back from AMap as the Double 500.0, and the fill colour
        // comes back unchanged.
        assertEquals(listOf(LatLng(39.90, 116.40), 500.0, Color.GREEN), listOf(circle.center, circle.radius, circle.fillColor))
        val polygon = DrawInMap.drawPolygon(ready, listOf(MSLatLng(39.90, 116.40), MSLatLng(39.91, 116.41),
            MSLatLng(39.90, 116.42)), fillColor = Color.YELLOW).aPolygon!!
        assertEquals(Color.YELLOW, polygon.fillColor)

        // The marker is deleted through the shared MSMarker value rather than the returned
        // wrapper, and the marker drawn above ends up removed.
        DelDrawInMap.deleteMarker(ready, MSMarker)
        assertTrue(marker.isRemoved)
    }

    @Test
    fun gesturesLayersAndLocationStyleChange() {
        val ready = TestHost.showMap(MAP_TYPE.AMAP).second!!
        val aMap = ready.aMap!!
        Gestures.setRotateGesturesEnabled(ready, false)
        Gestures.setTiltGesturesEnabled(ready, false)
        // Both gestures must be off; if either one is still on, the assertion fails.
        assertFalse(aMap.uiSettings.isRotateGesturesEnabled || aMap.uiSettings.isTiltGesturesEnabled)
        Layer.toggleLayers(ready, 2)
        // Layer index 2 selects AMap's satellite map type.
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.mapType)
        LocStyle.setLocationStyle(ready, MSLocStyle.LOCATION_TYPE_FOLLOW)
        // Setting a location style also turns on AMap's my-location layer, with the matching type.
        assertTrue(aMap.isMyLocationEnabled)
        assertEquals(com.amap.api.maps.model.MyLocationStyle.LOCATION_TYPE_FOLLOW, aMap.myLocationStyle.myLocationType)
    }

    @Test
    fun locationStartsAMapsClientAndPassesOnItsGoodFixes() {
        TestHost.startSdk(MAP_TYPE.AMAP)
        val fixes = ArrayList<List<Number>>()
        val listener = object : OnMsGpsLoc {
            override fun onMsGpsLoc(mSLocBean: MSLocCb) {
                mSLocBean.run { fixes.add(listOf(lat, lng, speed, bearing, accuracy, altitude)) }
            }
        }
        // Under AMAP, fixes reach the listener through AmapGpsLocation's locationListener, which
        // the test calls directly below.
        MSLocation.startLoc(listener)

        fun fix(errorCode: Int) = AMapLocation("gps").apply {
            latitude = 31.23
            longitude = 121.49
            speed = 12.5f
            bearing = 90f
            accuracy = 4f
            altitude = 31.0
            this.errorCode = errorCode
        }
        AmapGpsLocation.instance.locationListener.onLocationChanged(fix(0))
        AmapGpsLocation.instance.locationListener.onLocationChanged(fix(AMapLocation.ERROR_CODE_FAILURE_LOCATION))
        // Only the fix with error code 0 is passed on; the one with a failure code never reaches
        // the callback.
        assertEquals(listOf(listOf(31.23, 121.49, 12.5f, 90f, 4f, 31.0)), fixes)

        // Started again: the first client is destroyed and lets go of AMap's location service.
        MSLocation.startLoc(listener)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The client lets go of it on its own thread.
        repeat(50) {
            // Polls up to 50 times, sleeping 100 ms and idling the main looper while nothing has
            // been unbound; once an unbind shows up, the remaining rounds do nothing.
            if (app.unboundServiceConnections.isEmpty()) {
                Thread.sleep(100)
                TestHost.idle()
            }
        }
        // After the restart exactly one connection is still bound, the new client's.
        assertEquals(1, app.boundServiceConnections.size)
        MSLocation.stopLoc()
    }

    @Test
    fun poiResultsAreMappedAndAFailedSearchGivesAnEmptyList() {
        TestHost.startSdk(MAP_TYPE.AMAP)
        val got = ArrayList<List<PoiSearchRes>>()
        // What startPoiSearch keeps before AMap's search reaches for its servers.
        AmapPoiSearch::class.java.getDeclaredField("onMSPoiSearchLis").apply { isAccessible = true }
            .set(AmapPoiSearch, object : OnMSPoiSearchLis {
                override fun onPoiLis(poiList: List<PoiSearchRes>) {
                    got.add(poiList)
                }
            })
        val item = PoiItem("B000", LatLonPoint(39.9028, 116.4271), "北京站", "毛家湾胡同甲13号").apply {
            cityName = "北京市"
            adCode = "110101"
            distance = 2600
        }
        val query = PoiSearch.Query("站", "", "")
        // A success code with one item gives a one-element list mapped from that item.
        AmapPoiSearch.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 1, 1, arrayListOf(item)),
            AMapException.CODE_AMAP_SUCCESS)
        // A null result with a network failure code still calls the listener, with an empty list.
        AmapPoiSearch.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION)
        val poi = got[0].single()
        // Each value of the AMap item lands in the field of the same name in PoiSearchRes.
        assertEquals(listOf(39.9028, 116.4271, "北京站", "毛家湾胡同甲13号", "北京市", "110101", 2600),
            poi.run { listOf(lat, lng, title, snippet, cityName, adCode, distance) })
        assertEquals(emptyList<PoiSearchRes>(), got[1])
    }

    @Test
    fun regeoAddressIsMappedAndAFailedCodeGivesNull() {
        TestHost.startSdk(MAP_TYPE.AMAP)
        val got = ArrayList<RegeocodeRes?>()
        // What geoCoder keeps before AMap's geocoder reaches for its servers.
        MSRegeoCode::class.java.getDeclaredField("mSOnRegeo").apply { isAccessible = true }
            .set(MSRegeoCode, object : MSRegeoCode.MSOnRegeo {
                override fun onRegeo(regeocodeRes: RegeocodeRes?) {
                    got.add(regeocodeRes)
                }
            })
        val address = RegeocodeAddress().apply {
            province = "辽宁省"
            city = "沈阳市"
            cityCode = "024"
            district = "沈河区"
            township = "皇城街道"
        }
        // The query only lets the RegeocodeResult be built; its radius and coordinate type are not
        // checked.
        val query = RegeocodeQuery(LatLonPoint(41.7975, 123.4555), 200f, "autonavi")
        // A success code passes the address fields on in a RegeocodeRes.
        MSRegeoCode.onRegeocodeSearched(RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS)
        MSRegeoCode.onRegeocodeSearched(null as RegeocodeResult?, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION)
        // AMap's township is mapped to the town field of RegeocodeRes.
        assertEquals(listOf("辽宁省", "沈阳市", "024", "沈河区", "皇城街道"),
            got[0]!!.run { listOf(province, city, cityCode, district, town) })
        // A null result with a failure code reaches the listener as null.
        assertNull(got[1])
    }
}
