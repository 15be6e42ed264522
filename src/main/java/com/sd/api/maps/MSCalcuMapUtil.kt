/*
 * Measures distances and rectangle areas between two points given as MSLatLng, using Android's
 * Location for the MINE map type and the AMap utilities for AMAP.
 */
package com.sd.api.maps

import android.location.Location
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.cdata.MSLatLng

object MSCalcuMapUtil {
    /**
     * 计算两个点之间的距离，点要在同一个坐标系里
     * @return 距离，单位米
     */
    fun calculateLineDistance(latLng1: MSLatLng,latLng2: MSLatLng) : Float {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                // Location.distanceBetween writes the distance in metres into the first slot of
                // the array, so one element is enough when no bearing is needed.
                val results = FloatArray(1)
                Location.distanceBetween(latLng1.lat,latLng1.lng,latLng2.lat,latLng2.lng,results)
                return  results[0]
            }
            MAP_TYPE.AMAP -> {
                val mapLatLngStart = LatLng(latLng1.lat,latLng1.lng)
                val mapLatLngEnd = LatLng(latLng2.lat,latLng2.lng)
                return AMapUtils.calculateLineDistance(mapLatLngStart,mapLatLngEnd)
            }
        }
    }

    /**
     * 计算这两个点所指定的矩形区域的面积
     * 注：这两个点要在同一个坐标系
     * @param latLng1
     * @param latLng2
     * @return
     */
    fun calculateArea(latLng1: MSLatLng,latLng2: MSLatLng):Float{
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.MINE -> {
                // The rectangle's sides run along the first corner's latitude and the second
                // corner's longitude.
                val corner = MSLatLng(latLng1.lat, latLng2.lng)
                // Multiplies the two side lengths, so sides of 100 m and 50 m give 5000 square
                // metres; two points on the same latitude or the same longitude give 0.
                return calculateLineDistance(latLng1, corner) * calculateLineDistance(corner, latLng2)
            }
            MAP_TYPE.AMAP -> {
                val mapLatLngStart = LatLng(latLng1.lat,latLng1.lng)
                val mapLatLngEnd = LatLng(latLng2.lat,latLng2.lng)
                return  AMapUtils.calculateArea(mapLatLngStart,mapLatLngEnd)
            }
         }
    }
}
