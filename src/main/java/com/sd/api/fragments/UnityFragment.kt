/*
 * Embeds a Unity player in a fragment and drives it from the fragment lifecycle. The player is
 * built once in onCreate and survives view recreation: each onCreateView puts it in a fresh
 * full-size FrameLayout, and onDestroyView removes its focus and detaches it. Only onDestroy
 * destroys the player, and start, resume, pause and stop are passed straight through. The listener
 * from addMapRenderCallback is called synchronously in onViewCreated with MapReadyView.instance,
 * and this fragment sets nothing on that instance.
 */
package com.sd.api.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.sd.api.ui.MapMultiView
import com.sd.api.ui.MapReadyView
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.UnityPlayer

/**
 * A simple [Fragment] subclass.
 * Use the [UnityFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UnityFragment : Fragment(), IUnityPlayerLifecycleEvents {
    private lateinit var mUnityPlayer: UnityPlayer
    private var onMapReadyLis: MapMultiView.OnMapReadyLis? = null

    // Create the Unity player
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this registers the fragment for the unload and quit callbacks below, and
        // requireContext works here because onCreate runs after the fragment is attached.
        mUnityPlayer = UnityPlayer(requireContext(), this)
    }

    override fun onResume() {
        super.onResume()
        mUnityPlayer.onResume()
    }

    override fun onStart() {
        super.onStart()
        mUnityPlayer.onStart()
    }

    override fun onPause() {
        super.onPause()
        mUnityPlayer.onPause()
    }

    override fun onStop() {
        super.onStop()
        mUnityPlayer.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mUnityPlayer.windowFocusChanged(false)
        // The player outlives this view, so it leaves the old container for the next one.
        (mUnityPlayer.parent as? ViewGroup)?.removeView(mUnityPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        mUnityPlayer.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This gives the player window focus once its container exists, and onDestroyView takes
        // the focus back with false.
        mUnityPlayer.windowFocusChanged(true)
        onMapReadyLis?.onMapReady(MapReadyView.instance)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Both the container and the player use MATCH_PARENT, so the player fills all the space
        // the container is given.
        frameLayout.addView(
            mUnityPlayer,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return frameLayout
    }

    /**
     * Both Unity callbacks only log and change no state.
     */
    override fun onUnityPlayerUnloaded() {
        Log.d("UnityFragment", "-----------------onUnityPlayerUnloaded")
    }

    override fun onUnityPlayerQuitted() {
        Log.d("UnityFragment", "-----------------onUnityPlayerQuitted")
    }

    /**
     * 待调用接口
     */
    fun addMapRenderCallback(onMapReadyLis: MapMultiView.OnMapReadyLis) {
        this.onMapReadyLis = onMapReadyLis
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment UnityFragment.
         */
        @JvmStatic
        fun newInstance() =
            UnityFragment()
    }
}
