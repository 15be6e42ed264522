/*
 * Hosts a map view in a fragment, passes the fragment's lifecycle calls on to it, and publishes
 * its map through MapReadyView.instance. When the view exists, onViewCreated creates the map view,
 * stores its map both locally and in MapReadyView.instance, and then notifies any listener
 * registered through addMapRenderCallback. That listener is called once, synchronously, during
 * onViewCreated, so it must be registered before the fragment's view is created.
 */
package com.sd.api.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.sd.api.databinding.FragmentAMapBinding
import com.sd.api.ui.MapMultiView
import com.sd.api.ui.MapReadyView

/**
 * A simple [Fragment] subclass.
 * Use the [AMapFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AMapFragment : Fragment() {

    lateinit var binding: FragmentAMapBinding
    private var onMapReadyLis: MapMultiView.OnMapReadyLis? = null
    private lateinit var aMap: AMap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view must receive onCreate with the saved state before its map is read on the
        // next line.
        binding.mMapView.onCreate(savedInstanceState)
        aMap = binding.mMapView.map
        MapReadyView.instance.aMap = aMap
        onMapReadyLis?.onMapReady(MapReadyView.instance)
    }


    /**
     * Only the last listener is kept, since a later call replaces an earlier one.
     */
    fun addMapRenderCallback(onMapReadyLis: MapMultiView.OnMapReadyLis) {
        this.onMapReadyLis = onMapReadyLis
    }

    /**
     * Calling this before onViewCreated throws, because the lateinit map is still unset.
     */
    fun getAnyMap(): Any? {
        return aMap
    }

    override fun onResume() {
        super.onResume()
        binding.mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mMapView.onDestroy()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment AMapFragment.
         */
        @JvmStatic
        fun newInstance() =
            AMapFragment()
    }
}
