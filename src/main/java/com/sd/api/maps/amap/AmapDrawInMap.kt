/*
 * Draws markers, polylines, circles and polygons on the AMAP map held by a MapReadyView,
 * converting coordinates to AMAP LatLng and building the matching options object. Each method
 * stores the overlay that aMap returns in a field of the shared MSMarker or MSOverlay object and
 * returns that object. A later draw of the same kind therefore replaces the reference kept from
 * the earlier one. When the view or its aMap is null, nothing is drawn and the stored field
 * becomes null.
 */
package com.sd.api.maps.amap

import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.annotation.ColorInt
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.maps.model.PolylineOptions
import com.sd.api.R
import com.sd.api.UserCtx
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.cdata.MSMarker
import com.sd.api.maps.cdata.MSOverlay
import com.sd.api.ui.MapReadyView

object AmapDrawInMap {

    /**
     * 绘制自定义标记点
     * lat lng 标记点经纬度坐标
     */
    fun drawMarket(
        mapReadView: MapReadyView?, lat: Double, lng: Double
    ): MSMarker {

        val context = UserCtx.instance.mContext
        val aLatLng = LatLng(lat, lng)

        // The marker icon is decoded from R.drawable.market_loc on every call.
        val aMarkerOption = MarkerOptions()
            .position(aLatLng)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(
                        context?.resources,
                        R.drawable.market_loc
                    )
                )
            )
        // The earlier marker is not removed from the map; MSMarker simply stops referring to it.
        MSMarker.amaker = mapReadView?.aMap?.addMarker(aMarkerOption)

        return MSMarker
    }

    /**
     * 绘制线路图
     */
    fun drawPolyline(
        mapReadView: MapReadyView?,
        msLatLng: List<MSLatLng>,
        @ColorInt
        fcolor: Int,
        width: Float,
        isDotted: Boolean = false
    ): MSOverlay {
        // Points are joined in list order, so reordering msLatLng changes the drawn path.
        val latLngs = msLatLng.map { LatLng(it.lat, it.lng) }
        // isDotted defaults to false, which gives a solid line.
        val aOption = PolylineOptions()
            .addAll(latLngs)
            .width(width)
            .color(fcolor)
            .setDottedLine(isDotted) //绘制点划线
        MSOverlay.aPolyline = mapReadView?.aMap?.addPolyline(aOption)

        return MSOverlay
    }

    /**
     * 绘制圆形
     *
     * @param fillColor         圆填充颜色
     * @param strokeColor       边框颜色
     * @param strokeWidth       边框宽度
     */
    fun drawCircle(
        mapReadView: MapReadyView?,
        lat: Double,
        lng: Double,
        radius: Float,
        fillColor: Int = Color.parseColor("#50FF0000"),
        strokeColor: Int = Color.parseColor("#500000FF"),
        strokeWidth: Float = 15f
    ): MSOverlay {
        // The default colors are #AARRGGBB strings, so the leading pair is alpha and both default
        // colors are partly transparent.
        val latLng = LatLng(lat, lng)
        // The Float radius is widened to Double for CircleOptions.
        val options = CircleOptions()
            .center(latLng)
            .radius(radius.toDouble())
            .fillColor(fillColor)
            .strokeColor(strokeColor)
            .strokeWidth(strokeWidth)
        MSOverlay.aCircle = mapReadView?.aMap?.addCircle(options)

        return MSOverlay
    }

    /**
     * 添加多边型
     * @param msLatLng 多边型坐标
     * @param dLine 是否是虚线
     * @param fillColor  多边型填充颜色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     */
    fun drawPolygon(
        mapReadView: MapReadyView?,
        msLatLng: List<MSLatLng>,
        dLine: Boolean = false,
        fillColor: Int = Color.parseColor("#10FF00FF"),
        strokeWidth: Float = 5f,
        strokeColor: Int = Color.parseColor("#50FF00FF")
    ): MSOverlay {
        // Vertices keep msLatLng order, and the polygon is closed back to its first point.
        val latLngs = ArrayList<LatLng>()
        msLatLng.forEach {
            val aLatLng = LatLng(it.lat, it.lng)
            latLngs.add(aLatLng)
        }
        val aPolygonOptions = PolygonOptions()
            .addAll(latLngs)
            .fillColor(fillColor)
            .strokeWidth(strokeWidth)
            .strokeColor(strokeColor)
        // Like the other draws, this overwrites MSOverlay.aPolygon and leaves any earlier polygon
        // on the map.
        MSOverlay.aPolygon = mapReadView?.aMap?.addPolygon(aPolygonOptions)

        return MSOverlay

    }

}
