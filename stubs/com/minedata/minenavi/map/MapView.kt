// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// A renderer is not rebuilt: a plain view that makes its MineMap once laid out and moves its centre on a drag.
package com.minedata.minenavi.map

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.pow
import kotlin.math.roundToInt

open class MapView : View, MineMap.Listener {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    val uiSettings = UiSettings()
    private var mineMap: MineMap? = null
    private val renderCallbacks = ArrayList<(MineMap) -> Unit>()
    private var lastX = 0f
    private var lastY = 0f
    private var scrolling = false

    init {
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0))
    }

    /**
     * In this stub rct is ignored, and every map is made with antiAlias on.
     */
    open fun createMineMap(rct: Rect?, listener: MineMap.Listener?): MineMap? = MineMap(context, listener, true)

    fun addMapRenderCallback(callback: (MineMap) -> Unit) {
        renderCallbacks.add(callback)
        mineMap?.let(callback)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            if (mineMap == null) onSurfaceCreated(null, null)
            onSurfaceChanged(null, w, h)
        }
    }

    open fun onSurfaceCreated(gl10: GL10?, eglConfig: EGLConfig?) {
        val map = createMineMap(Rect(0, 0, width, height), this) ?: return
        mineMap = map
        renderCallbacks.forEach { it(map) }
    }

    open fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
    }

    override fun onCameraChanged(changeType: Int) {
    }

    open fun onTrafficEventIconClicked(type: Int, trafficEventInfo: TrafficEventInfo?) {
    }

    open fun onScrollStarted() {
    }

    open fun onScrollFinished(isScroll: Boolean) {
    }

    /**
     * A drag moves the centre by the dragged pixels, at the spherical Mercator scale of the zoom level.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In this stub a drag only pans the map. The rotate and tilt flags in uiSettings are never
        // read.
        val map = mineMap ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (!scrolling) {
                    scrolling = true
                    onScrollStarted()
                }
                val metresPerPixel = 156543.03 / 2.0.pow(map.zoomLevel.toDouble())
                val center = map.centerPoint
                map.setPointToCenter(
                    center.x + ((lastX - event.x) * metresPerPixel).roundToInt(),
                    center.y + ((event.y - lastY) * metresPerPixel).roundToInt()
                )
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrolling) {
                scrolling = false
                onScrollFinished(true)
            }
        }
        return true
    }

    /**
     * onPause and onResume do nothing in this stub, and onDestroy only drops the callbacks and the
     * map.
     */
    fun onPause() {
    }

    fun onResume() {
    }

    fun onDestroy() {
        renderCallbacks.clear()
        mineMap = null
    }
}
