/*
 * Draws markers, polylines, circles and polygons by forwarding each request to MineDrawInMap or
 * AmapDrawInMap according to the map type MSDKInitializer reports, and returns the wrapper the
 * chosen implementation builds. Those MSMarker and MSOverlay wrappers are what DelDrawInMap later
 * takes to remove the shapes. Each when is used as an expression with no else branch, so a new
 * MAP_TYPE value will not compile until every method here handles it.
 */
package com.sd.api.maps

import android.graphics.Color
import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.amap.AmapDrawInMap
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.cdata.MSMarker
import com.sd.api.maps.cdata.MSOverlay
import com.sd.api.maps.mine.MineDrawInMap
import com.sd.api.ui.MapReadyView

object DrawInMap {

    /**
     * 添加Mark点
     *
     * @param mapReadView
     * @param lat
     * @param lng
     */
    fun drawMarket(
        mapReadView: MapReadyView?,
        lat: Double,
        lng: Double
    ): MSMarker {
        return when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineDrawInMap.drawMarket(
                    mapReadView, lat, lng
                )
            }
            MAP_TYPE.AMAP -> {
                AmapDrawInMap.drawMarket(
                    mapReadView, lat, lng
                )
            }
        }
    }

    /**
     * 在地图上绘制折线
     *  @param mapReadView
     * @param msLatLng
     * @param fcolor
     * @param outlineColor
     * @param width
     * @param isDotted
     */
    fun drawPolyline(
        mapReadView: MapReadyView?,
        msLatLng: List<MSLatLng>,
        fcolor: Int = Color.parseColor("#000000"),
        outlineColor: Int = Color.parseColor("#00000000"),
        width: Float = 10F,
        isDotted: Boolean = false
    ): MSOverlay {
        // The defaults are opaque black for the line and, read as #AARRGGBB, a fully transparent
        // outline. outlineColor reaches only the MINE implementation; the AMAP call receives
        // fcolor, width and isDotted without it.
        return when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineDrawInMap.drawPolyline(
                    mapReadView, msLatLng, fcolor, outlineColor, width, isDotted
                )
            }
            MAP_TYPE.AMAP -> {
                AmapDrawInMap.drawPolyline(
                    mapReadView, msLatLng, fcolor, width, isDotted
                )
            }
        }
    }

    /**
     * 绘制圆形
     *
     * @param mapReadView
     * @param lat         中心点纬度
     * @param lng         中心点经度
     * @param radius      半径
     * @param fillColor   填充背景颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @return
     */
    fun drawCircle(
        mapReadView: MapReadyView?,
        lat: Double,
        lng: Double,
        radius: Float,
        fillColor: Int = Color.parseColor("#50FF0000"),
        strokeColor: Int = Color.parseColor("#00000000"),
        strokeWidth: Float = 15F
    ): MSOverlay {
        // The default fill #50FF0000 is red with alpha 0x50, that is 80 of 255 or about 31 percent
        // opaque; the default stroke is fully transparent, so by default only the fill shows.
        return when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineDrawInMap.drawCircle(
                    mapReadView, lat, lng, radius, fillColor, strokeColor, strokeWidth
                )
            }
            MAP_TYPE.AMAP -> {
                AmapDrawInMap.drawCircle(
                    mapReadView, lat, lng, radius, fillColor, strokeColor, strokeWidth
                )
            }
        }
    }

    /**
     * 绘制多边形
     *
     * @param mapReadView
     * @param msLatLng
     * @param dLine       是否为虚线
     * @param fillColor   填充背景颜色
     * @param strokeWidth 边框宽度
     * @param strokeColor 边框颜色
     * @return
     */
    fun drawPolygon(
        mapReadView: MapReadyView?,
        msLatLng: List<MSLatLng>,
        dLine: Boolean = false,
        fillColor: Int = Color.parseColor("#10FF00FF"),
        strokeWidth: Float = 5F,
        strokeColor: Int = Color.parseColor("#50FF00FF")
    ): MSOverlay {
        // Unlike drawCircle, strokeWidth comes before strokeColor here, so positional callers must
        // follow this order; the defaults are a magenta fill at alpha 0x10 (16 of 255) and a
        // magenta border at alpha 0x50.
        return when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                MineDrawInMap.drawPolygon(
                    mapReadView, msLatLng, dLine, fillColor, strokeWidth, strokeColor
                )
            }
            MAP_TYPE.AMAP -> {
                AmapDrawInMap.drawPolygon(
                    mapReadView, msLatLng, dLine, fillColor, strokeWidth, strokeColor
                )
            }
        }
    }

}
