/*
 * Carries the start and end points, their names and the waypoints through the Intent to
 * MineNaiDirActivity.
 */
package com.sd.api.maps.mine

import android.os.Parcelable
import com.sd.api.bean.WayPoi
import com.sd.api.maps.cdata.MSLatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineNaiParams(
    val starPoint: MSLatLng,
    val startName: String,
    val endPoint: MSLatLng,
    val endName: String,
    val ways: List<WayPoi>
): Parcelable
