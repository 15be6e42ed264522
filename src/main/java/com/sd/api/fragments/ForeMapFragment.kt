/*
 * Hosts a map view whose map arrives through a render callback, and hands that map on once it is
 * ready. When the render callback fires, the map goes into mMineMap and is copied, along with the
 * view, into MapReadyView.instance; only then is the listener from addMapRenderCallback told.
 * Notification waits for the render rather than for onViewCreated, so a listener registered after
 * the view is created is still reached if it comes before the render.
 */
package com.sd.api.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.minedata.minenavi.map.MineMap
import com.sd.api.databinding.FragmentForeMapBinding
import com.sd.api.ui.MapMultiView
import com.sd.api.ui.MapReadyView

/**
 * A simple [Fragment] subclass.
 * Use the [ForeMapFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ForeMapFragment : Fragment() {

    /**
     * This stays null until the render callback fires, so getAnyMap can return null early on.
     */
    private var mMineMap: MineMap? = null

    private var onMapReadyLis: MapMultiView.OnMapReadyLis? = null
    private lateinit var binding: FragmentForeMapBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForeMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setLis()
    }

    private fun initView() {

    }

    private fun setLis() {
        // The lambda receives the rendered map as it, and both MapReadyView fields are set before
        // the listener runs, so the listener can read them.
        binding.mapView.addMapRenderCallback {
            mMineMap = it
            MapReadyView.instance.mMineMap = it
            MapReadyView.instance.fMapView = binding.mapView

                onMapReadyLis?.onMapReady(
                    MapReadyView.instance
                )
        }
    }


    /**
     * 待调用接口
     */
    fun addMapRenderCallback(onMapReadyLis: MapMultiView.OnMapReadyLis) {
        this.onMapReadyLis = onMapReadyLis
    }

    fun getAnyMap(): MineMap? {
        return mMineMap
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ForeMapFragment.
         */
        @JvmStatic
        fun newInstance() =
            ForeMapFragment()
    }
}
