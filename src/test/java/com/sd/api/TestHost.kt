package com.sd.api

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.sd.api.ui.MapMultiView
import com.sd.api.ui.MapReadyView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * Plays the app: an activity that starts the SDK and shows a MapMultiView.
 */
object TestHost {
    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The device reports a GPS fix, one second after the one before. */
    fun deviceFix(location: Location.() -> Unit) {
        val device = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(device).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            location()
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun activity(): FragmentActivity {
        // The device has external storage, so all-files access can be asked about.
        ShadowEnvironment.addExternalDir("sdcard")
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Grants the permissions and starts the SDK for [type]; the results go to [cb]. */
    fun startSdk(type: MAP_TYPE, cb: OnSdkInitCb = Results()): FragmentActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
        val activity = activity()
        MSDKInitializer.initialize(activity, type, cb)
        idle()
        return activity
    }

    /** Starts the SDK for [type] and shows a MapMultiView of [childType]; returns what onMapReady got. */
    fun showMap(type: MAP_TYPE = MAP_TYPE.MINE, childType: Int? = null): Pair<FragmentActivity, MapReadyView?> {
        val activity = startSdk(type)
        val attrs = Robolectric.buildAttributeSet()
        childType?.let { attrs.addAttribute(R.attr.map_child_type, it.toString()) }
        val view = MapMultiView(activity, attrs.build())
        activity.setContentView(view)
        var ready: MapReadyView? = null
        view.addMapRenderCallback(object : MapMultiView.OnMapReadyLis {
            override fun onMapReady(mapReadyView: MapReadyView) {
                ready = mapReadyView
            }
        })
        idle()
        return activity to ready
    }

    class Results : OnSdkInitCb {
        val seen = ArrayList<String>()

        override fun onInitSuccess() {
            seen.add("success")
        }

        override fun onInitFailed(msg: String) {
            seen.add(msg)
        }
    }
}
