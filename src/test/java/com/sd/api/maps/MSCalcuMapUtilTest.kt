/*
 * Measures a 0.01 degree square on the equator with MSCalcuMapUtil under MINE and under AMAP,
 * checking that distances come in metres and areas in square metres.
 */
package com.sd.api.maps

import com.sd.api.MAP_TYPE
import com.sd.api.TestHost
import com.sd.api.maps.cdata.MSLatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MSCalcuMapUtilTest {
    private val topLeft = MSLatLng(0.01, 0.0)
    /**
     * Together with topLeft at (0.01, 0.0), this corner makes the square span 0.01 degrees of both
     * latitude and longitude.
     */
    private val bottomRight = MSLatLng(0.0, 0.01)

    /** A 0.01 degree square on the equator: sides of about 1113.2 m and 1105.7 m. */
    private fun measuresTheSquareUnder(type: MAP_TYPE) {
        TestHost.startSdk(type)
        // Along the equator, 0.01 degrees of longitude is about 1113.2 m, with 2 m allowed either
        // way.
        assertEquals(1113.2f, MSCalcuMapUtil.calculateLineDistance(bottomRight, MSLatLng(0.0, 0.0)), 2f)
        // The expected area is the product of the sides, about 1,230,900 square metres, with 1
        // percent allowed.
        assertEquals(1113.2f * 1105.7f, MSCalcuMapUtil.calculateArea(topLeft, bottomRight), 1113.2f * 1105.7f / 100)
    }

    @Test
    fun mineGivesMetresAndSquareMetres() = measuresTheSquareUnder(MAP_TYPE.MINE)

    @Test
    fun amapGivesMetresAndSquareMetres() = measuresTheSquareUnder(MAP_TYPE.AMAP)
}
