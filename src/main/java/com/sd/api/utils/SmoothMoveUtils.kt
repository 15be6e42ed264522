/*
 * Animates a position between two points by linear interpolation of latitude and longitude on the
 * main looper, reporting each step and then a finish to a listener.
 */
package com.sd.api.utils

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.minedata.minenavi.mapdal.LatLng

object SmoothMoveUtils {
    /**
     * The delay between steps; the real number of steps depends on how the looper keeps time.
     */
    private const val FRAME_MILLIS = 16L

    /**
     * Moves on the main thread from [from] to [to] over [durationMillis], giving each step's
     * interpolated point and the bearing from [from] to [to], then onFinish.
     */
    fun startSmoothMove(from: LatLng, to: LatLng, durationMillis: Long, listener: OnPositionUpdateListener) {
        val results = FloatArray(2)
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
        // results[1] is the initial bearing in degrees from from to to; it stays fixed for the
        // whole move.
        val bearing = results[1]
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - start
                // Elapsed time divided by the duration, capped at 1; a duration of zero or less
                // jumps straight to the end. For example, 500 ms into 1000 ms gives 0.5, so
                // latitude 39.90 to 39.92 yields 39.91.
                val fraction = if (durationMillis <= 0) 1.0 else (elapsed.toDouble() / durationMillis).coerceAtMost(1.0)
                listener.onUpdate(
                    LatLng(
                        from.latitude + (to.latitude - from.latitude) * fraction,
                        from.longitude + (to.longitude - from.longitude) * fraction
                    ), bearing
                )
                // The last step, at fraction 1, lands exactly on to, and only then is onFinish
                // called.
                if (fraction < 1.0) handler.postDelayed(this, FRAME_MILLIS) else listener.onFinish()
            }
        })
    }

    interface OnPositionUpdateListener {
        fun onUpdate(interpolatedLatLng: LatLng, bearing: Float)
        fun onFinish()
    }
}
