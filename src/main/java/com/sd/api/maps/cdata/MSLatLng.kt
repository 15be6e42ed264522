/*
 * A Parcelable latitude and longitude pair, both defaulting to 0.0.
 */
package com.sd.api.maps.cdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MSLatLng(
    var lat: Double = 0.0, var lng: Double = 0.0
) : Parcelable
