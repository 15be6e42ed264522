// Stands in for Unity's player, an engine that is not rebuilt here: a plain placeholder view that takes
// the lifecycle calls, tells its listener it quit when destroyed, and logs, under the tag UnityPlayer,
// each message sent to a game object.
package com.unity3d.player

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.widget.FrameLayout

interface IUnityPlayerLifecycleEvents {
    fun onUnityPlayerUnloaded()
    fun onUnityPlayerQuitted()
}

class UnityPlayer(context: Context, private val lifecycleEvents: IUnityPlayerLifecycleEvents?) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38))
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun windowFocusChanged(hasFocus: Boolean) {
    }

    fun destroy() {
        lifecycleEvents?.onUnityPlayerQuitted()
    }

    companion object {
        private const val TAG = "UnityPlayer"

        @JvmStatic
        fun UnitySendMessage(gameObject: String, methodName: String, message: String) {
            Log.i(TAG, "$gameObject $methodName $message")
        }
    }
}
