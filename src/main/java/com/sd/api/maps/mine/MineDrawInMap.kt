/*
 * Draws a marker, polyline, circle or polygon on the MineMap held by a MapReadyView. Each method
 * turns the given points into engine LatLng values, fills the matching options builder, adds the
 * shape to the map and stores the returned handle in a field of the shared MSMarker or MSOverlay
 * object. That object is returned rather than a new one, so a later draw of the same kind replaces
 * the handle that earlier callers see. When mapReadView or its map is null, nothing is drawn and
 * null is stored.
 */
package com.sd.api.maps.mine

import android.graphics.BitmapFactory
import android.graphics.Color
import com.minedata.minenavi.map.MarkerOptions
import com.minedata.minenavi.map.CircleOptions
import com.minedata.minenavi.map.PolygonOptions
import com.minedata.minenavi.map.PolylineOptions
import com.minedata.minenavi.mapdal.LatLng
import com.sd.api.R
import com.sd.api.UserCtx
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.maps.cdata.MSMarker
import com.sd.api.maps.cdata.MSOverlay
import com.sd.api.ui.MapReadyView

object MineDrawInMap {

    fun drawMarket(mapReadView: MapReadyView?, lat: Double, lng: Double): MSMarker {
        // The marker icon is decoded from the market_loc drawable, using the resources of the
        // context held by UserCtx.
        val bitmap = BitmapFactory.decodeResource(UserCtx.instance.mContext?.resources, R.drawable.market_loc)
        val latlng = LatLng(lat, lng)
        val options = MarkerOptions().bitmap(bitmap).position(latlng)
        val marker = mapReadView?.mMineMap?.addMarker(options)
        // The new marker overwrites any marker handle stored by an earlier call.
        MSMarker.maker = marker
        return MSMarker
    }


    /**
     * 绘制线条
     * width 线条宽度
     * fcolor 线条颜色
     * isDotted 是否是虚线
     * msLatLng 线上点集合
     */
    fun drawPolyline(mapReadView: MapReadyView?, msLatLng: List<MSLatLng>, fcolor: Int, outlineColor: Int, width: Float, isDotted: Boolean = false): MSOverlay {
        // The points keep their order, so the line runs from the first point to the last.
        val latlngList = msLatLng.map { latlng ->
            LatLng(latlng.lat, latlng.lng)
        }
        val option = PolylineOptions()
            .addAll(latlngList)
            .width(width)
            .color(fcolor)
            .outlineColor(outlineColor)
            .setDottedLine(isDotted)
        // The result is null when the view or its map is missing, and it still replaces the stored
        // polyline.
        val polyline = mapReadView?.mMineMap?.addPolyline(option)
        MSOverlay.polyline = polyline
        return MSOverlay
    }

    /**
     * 绘制圈
     * lat, lng 中心点
     * radius 半径
     * strokeColor 轮廓颜色
     * fillColor 填充颜色
     * strokeWidth 轮廓宽度
     */
    fun drawCircle(mapReadView: MapReadyView?, lat: Double, lng: Double, radius: Float, fillColor: Int = Color.parseColor("#50FF0000"), strokeColor: Int = Color.parseColor("#500000FF"), strokeWidth: Float = 15f): MSOverlay {
        val latlng = LatLng(lat, lng)
        val option = CircleOptions()
            .center(latlng)
            .radius(radius)
            .fillColor(fillColor)
            .strokeColor(strokeColor)
            .strokeWidth(strokeWidth)
        val circle = mapReadView?.mMineMap?.addCircle(option)
        // Only the circle field is replaced; any polyline or polygon stored by other calls stays
        // in MSOverlay.
        MSOverlay.circle = circle
        return MSOverlay
    }

    /**
     * 绘制多边形
     */
    fun drawPolygon(mapReadView: MapReadyView?, msLatLng: List<MSLatLng>, dLine: Boolean = false, fillColor: Int = Color.parseColor("#10FF00FF"), strokeWidth: Float = 5f, strokeColor: Int = Color.parseColor("#50FF00FF")): MSOverlay {
        // The polygon edges follow the list order, so the points must run around the outline.
        val latlngList = msLatLng.map { latlng ->
            LatLng(latlng.lat, latlng.lng)
        }
        val option = PolygonOptions()
        option.addAll(latlngList)
        option.fillColor(fillColor)//内部填充的颜色
        option.strokeWidth(strokeWidth)//边框宽度
        option.strokeColor(strokeColor)//边框颜色
        option.dottedLine(dLine)//虚线边框

        // As in the other draw methods, a missing view or map stores null here.
        val polygon = mapReadView?.mMineMap?.addPolygon(option)
        MSOverlay.polygon = polygon
        return MSOverlay
    }


}
