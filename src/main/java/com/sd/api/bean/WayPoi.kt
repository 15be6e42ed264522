/*
 * Parcelable waypoint pairing a coordinate with its name, for passing in Intents or Bundles.
 */
package com.sd.api.bean

import android.os.Parcelable
import com.sd.api.maps.cdata.MSLatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class WayPoi(
    var passPoint: MSLatLng,
    var passName: String
) : Parcelable
