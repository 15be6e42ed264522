/*
 * Wraps a web view in a client, stores it on an activity-scoped CarRoadVM, and then reports
 * readiness. During onViewCreated, initView stores the client on the view model, puts that view
 * model in MapReadyView.instance, and calls the listener set through addMapRenderCallback. This
 * call is synchronous, so a listener registered after onViewCreated is never called.
 */
package com.sd.api.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.example.car_and_road_3d.CarAndRoadWebViewClient
import com.sd.api.databinding.FragmentPartRoadBinding
import com.sd.api.ui.MapMultiView
import com.sd.api.ui.MapReadyView
import com.sd.api.vms.CarRoadVM

/**
 * A simple [Fragment] subclass.
 * Use the [PartRoadFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PartRoadFragment : Fragment() {

    private lateinit var binding: FragmentPartRoadBinding
    private var onMapReadyLis: MapMultiView.OnMapReadyLis? = null

    /**
     * The view model is scoped to the hosting activity, so every fragment in that activity that
     * asks for it sees the client set here.
     */
    private val carRoadVM: CarRoadVM by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPartRoadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setLis()
    }

    private fun initView() {

        // A new client is made each time the view is created, replacing the one held by the view
        // model, which outlives this fragment's view.
        carRoadVM.webViewClient = CarAndRoadWebViewClient(binding.roadWebview)
        carRoadVM.webViewClient?.apply {
            setDebugLogging(true)
            setWebViewLogging(true)
        }

        MapReadyView.instance.carRoadVM = carRoadVM
        onMapReadyLis?.onMapReady(MapReadyView.instance)
    }

    private fun setLis() {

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
         * @return A new instance of fragment PartRoadFragment.
         */
        @JvmStatic
        fun newInstance() =
            PartRoadFragment()
    }
}
