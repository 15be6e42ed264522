/*
 * Runs POI search and reverse geocoding with the MINE map type, which is started before each test.
 * Listener callbacks are collected into lists and read only after TestHost.idle, so the tests
 * check both the content of each answer and how many answers arrive.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.TestHost
import com.sd.api.maps.cdata.PoiSearchRes
import com.sd.api.maps.cdata.RegeocodeRes
import com.sd.api.maps.inters.OnMSPoiSearchLis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Each callback adds one list, so results.single() also proves that a search answered exactly
     * once.
     */
    private val results = ArrayList<List<PoiSearchRes>>()
    private val poiLis = object : OnMSPoiSearchLis {
        override fun onPoiLis(poiList: List<PoiSearchRes>) {
            results.add(poiList)
        }
    }

    @Before
    fun start() {
        TestHost.startSdk(MAP_TYPE.MINE)
    }

    @Test
    fun citySearchKeepsTheAdCodesCityNearestFirst() {
        // Searches a keyword within ad code 110101 from a fixed point; all three stations must
        // come back in the order shown.
        MSPoi.startPoiSearch("站", 39.9088, 116.3975, "110101", poiLis)
        TestHost.idle()
        val pois = results.single()
        assertEquals(listOf("北京站", "北京南站", "北京西站"), pois.map { it.title })
        // Every result must belong to an ad code under 1101 and carry the same city name.
        assertTrue(pois.all { it.adCode.startsWith("1101") && it.cityName == "北京市" })
        // Equality with the sorted distances checks that the results come nearest first.
        assertEquals(pois.map { it.distance }.sorted(), pois.map { it.distance })
    }

    @Test
    fun boundSearchKeepsOnlyThoseWithinTheRadius() {
        // With a 5500 radius only two of the three stations are expected.
        MSPoi.startPoiSearchBound("站", 39.9088, 116.3975, 5500, poiLis)
        TestHost.idle()
        assertEquals(listOf("北京站", "北京南站"), results.single().map { it.title })
    }

    @Test
    fun noMatchAndAFailedSearchGiveEmptyLists() {
        MSPoi.startPoiSearch("机场", 39.9088, 116.3975, "110101", poiLis)
        // A blank keyword is expected to fail, yet still answer with an empty list; both answers
        // must arrive, in call order.
        MSPoi.startPoiSearchBound(" ", 39.9088, 116.3975, 5500, poiLis)
        TestHost.idle()
        assertEquals(listOf(emptyList<PoiSearchRes>(), emptyList()), results)
    }

    @Test
    fun regeoGivesTheAddressOfTheNearestDistrict() {
        val got = ArrayList<RegeocodeRes?>()
        val cb = object : MSRegeoCode.MSOnRegeo {
            override fun onRegeo(regeocodeRes: RegeocodeRes?) {
                got.add(regeocodeRes)
            }
        }
        MSRegeoCode.geoCoder(41.7975, 123.4555, cb)
        TestHost.idle()
        val address = got.single()!!
        assertEquals(
            listOf("辽宁省", "沈阳市", "024", "沈河区", "皇城街道"),
            address.run { listOf(province, city, cityCode, district, town) })

        // Only one of these two distant lookups is expected to answer, and with null: got grows to
        // 2 and not 3.
        MSRegeoCode.geoCoder(0.0, 123.4555, cb)
        MSRegeoCode.geoCoder(10.0, 10.0, cb)
        TestHost.idle()
        assertEquals(2, got.size)
        assertNull(got[1])
    }
}
