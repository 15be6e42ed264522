/*
 * Extends the SDK MapView so that it builds its MineMap with a true flag and relays camera,
 * traffic-icon and scroll events to registered listeners. Each event override runs the superclass
 * handling first, then notifies listeners in the order they were added.
 */
package com.sd.api.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.minedata.minenavi.map.MapView
import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.map.TrafficEventInfo
import com.minedata.minenavi.mapdal.InitializationException
import java.util.ArrayList
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * 明地图
 */
class ForeMapView : MapView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Keeps insertion order and allows duplicates, so a listener added twice is notified twice per
     * event.
     */
    private val mListeners: ArrayList<Listener> = ArrayList<Listener>()

    /**
     * The rect argument is not passed on. An InitializationException is printed and turned into a
     * null return to the superclass instead of being rethrown.
     */
    override fun createMineMap(rct: Rect?, listener: MineMap.Listener?): MineMap? =
         try {
             MineMap(context, listener, true)
        } catch (e: InitializationException) {
            e.printStackTrace()
            null
        }

    fun addListener(listener: Listener) {
        mListeners.add(listener)
    }

    override fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?) {
        super.onSurfaceCreated(gl10, eglConfig)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        super.onSurfaceChanged(gl, width, height)
    }

    override fun onCameraChanged(changeType: Int) {
        super.onCameraChanged(changeType)
        for (listener in mListeners) {
            listener.onCameraChanged(changeType)
        }
    }

    override fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?) {
        super.onTrafficEventIconClicked(type, trafficEventInfo)
        for (listener in mListeners) {
            listener.onTrafficEventIconClicked(type, trafficEventInfo)
        }
    }

    override fun onScrollStarted() {
        super.onScrollStarted()
        for (listener in mListeners) {
            listener.onScrollStarted()
        }
    }


    override fun onScrollFinished(isScroll: Boolean) {
        super.onScrollFinished(isScroll)
        for (listener in mListeners) {
            listener.onScrollFinished()
        }
    }


    /**
     * Callback for code outside the view; addListener registers it and every event override relays
     * to it.
     */
    interface Listener {
        fun onCameraChanged(changeType: Int)
        fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?)
        fun onScrollStarted()
        fun onScrollFinished()
    }
}
