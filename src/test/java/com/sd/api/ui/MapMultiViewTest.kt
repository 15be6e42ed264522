/*
 * Checks which fragment and map each map type and child type put into R.id.frame_layout, and that
 * the ready view exposes the matching map object. It also follows the Unity player through a
 * fragment's detach, attach and removal. Finally, it drives a drag through ForeMapView to check
 * listener order and the centre's movement.
 */
package com.sd.api.ui

import android.os.SystemClock
import android.view.MotionEvent
import com.minedata.minenavi.map.TrafficEventInfo
import com.sd.api.MAP_TYPE
import com.sd.api.TestHost
import com.sd.api.fragments.AMapFragment
import com.sd.api.fragments.ForeMapFragment
import com.sd.api.fragments.PartRoadFragment
import com.sd.api.fragments.UnityFragment
import com.sd.api.R
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MapMultiViewTest {

    @Test
    fun mineMapIsReadyInForeMapFragment() {
        val (activity, ready) = TestHost.showMap()
        // The fragment is looked up in the container, so a wrong fragment type fails the cast
        // here.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as ForeMapFragment
        assertNotNull(ready!!.mMineMap)
        // assertSame requires the fragment and the ready view to share one MineMap.
        assertSame(fragment.getAnyMap(), ready.mMineMap)
        assertTrue(ready.fMapView is ForeMapView)
    }

    @Test
    fun childTypeOnePicksUnityAndTwoPicksCarRoad() {
        // showMap returns the hosting activity and the ready view; childType 1 is expected to host
        // Unity.
        val (unityHost, unityReady) = TestHost.showMap(childType = 1)
        val unity = unityHost.supportFragmentManager.findFragmentById(R.id.frame_layout)
        assertTrue(unity is UnityFragment)
        // The UnityPlayer is expected as the first child of the fragment's view.
        assertTrue((unity!!.view as android.view.ViewGroup).getChildAt(0) is UnityPlayer)
        assertNotNull(unityReady)

        val (roadHost, roadReady) = TestHost.showMap(childType = 2)
        assertTrue(roadHost.supportFragmentManager.findFragmentById(R.id.frame_layout) is PartRoadFragment)
        // The client must wrap the same WebView that the layout holds under R.id.roadWebview.
        assertSame(roadReady!!.carRoadVM!!.webViewClient!!.webView, roadHost.findViewById(R.id.roadWebview))
    }

    @Test
    fun unityPlayerMovesToARecreatedViewAndIsDestroyedWithTheFragment() {
        val fragments = TestHost.showMap(childType = 1).first.supportFragmentManager
        val unity = fragments.findFragmentById(R.id.frame_layout)!!
        val player = (unity.view as android.view.ViewGroup).getChildAt(0)
        // Detaching and re-attaching rebuilds the fragment's view; the same player object must
        // then sit in the new view.
        fragments.beginTransaction().detach(unity).commitNow()
        fragments.beginTransaction().attach(unity).commitNow()
        assertSame(player, (unity.view as android.view.ViewGroup).getChildAt(0))
        // Removing the fragment is expected to log the player's quit under the UnityFragment tag.
        fragments.beginTransaction().remove(unity).commitNow()
        assertTrue(ShadowLog.getLogsForTag("UnityFragment").any { it.msg.endsWith("onUnityPlayerQuitted") })
    }

    @Test
    fun amapMapIsReadyInAMapFragment() {
        // The AMAP type is expected to use AMapFragment and fill aMap instead of mMineMap.
        val (activity, ready) = TestHost.showMap(MAP_TYPE.AMAP)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is AMapFragment)
        assertNotNull(ready!!.aMap)
    }

    @Test
    fun foreMapViewListenersHearCameraAndScroll() {
        val (_, ready) = TestHost.showMap()
        val view = ready!!.fMapView as ForeMapView
        val heard = ArrayList<String>()
        view.addListener(object : ForeMapView.Listener {
            override fun onCameraChanged(changeType: Int) {
                heard.add("camera")
            }

            override fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?) {
            }

            override fun onScrollStarted() {
                heard.add("start")
            }

            override fun onScrollFinished() {
                heard.add("finish")
            }
        })
        // The centre is saved before the drag so its movement can be compared afterwards.
        val before = ready.mMineMap!!.centerPoint
        val t = SystemClock.uptimeMillis()
        // A 60 px drag to the right: down at x 100, one move to 160, then up. Each event is
        // obtained with down time, event time, action, x, y 100 and meta state 0.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 160f, MotionEvent.ACTION_UP to 160f).forEach { (action, x) ->
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 100f, 0))
        }
        // Scrolling starts on the first move and finishes on up, so camera must fall between start
        // and finish.
        assertEquals(listOf("start", "camera", "finish"), heard)
        // In MapView's onTouchEvent, the centre moves by (lastX − x) times metres per pixel, so a
        // rightward drag of (100 − 160) lowers x.
        assertTrue(ready.mMineMap!!.centerPoint.x < before.x)
    }
}
