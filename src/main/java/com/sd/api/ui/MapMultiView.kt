/*
 * LinearLayout that reads a child type from XML, takes the map type from MSDKInitializer, inflates
 * its layout and places one of four map fragments into frame_layout. loadMapFragment and
 * addMapRenderCallback use the same mapType and childType branches, so a render callback reaches
 * the fragment that was chosen for display. Fragments are built lazily, so normally only the
 * chosen one is created. Fragments are loaded only when the context is a FragmentActivity.
 */
package com.sd.api.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.R
import com.sd.api.databinding.MultiViewBinding
import com.sd.api.fragments.AMapFragment
import com.sd.api.fragments.ForeMapFragment
import com.sd.api.fragments.PartRoadFragment
import com.sd.api.fragments.UnityFragment

/**
 * 地图多元化
 */
class MapMultiView : LinearLayout {

    /**
     * Each lazy delegate creates its fragment the first time the property is read, once per
     * MapMultiView instance.
     */
    private val foreMapFragment by lazy { ForeMapFragment.newInstance() }
    private val unityFragment by lazy { UnityFragment.newInstance() }
    private val partRoadFragment by lazy { PartRoadFragment.newInstance() }
    private val aMapFragment by lazy { AMapFragment.newInstance() }

    //地图类型
    private var mapType: Int = -1
    //明地图子类型
    private var childType: Int = -1
    /**
     * Assigned in init before the view is added, so it is set for the rest of the view's life.
     */
    private lateinit var binding:MultiViewBinding

    constructor(context: Context?) : super(context){
        init(null, 0);
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        init(attrs, 0);
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        init(attrs, defStyle);
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // If the map_child_type attribute is absent, childType keeps its default of -1.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MapMultiView, defStyle, 0)
        if (a.hasValue(R.styleable.MapMultiView_map_child_type)) {
            childType = a.getInt(R.styleable.MapMultiView_map_child_type, -1)
        }
        // The TypedArray must be recycled after reading so the framework can reuse it.
        a.recycle()

        // Stored as an ordinal so that it can be compared with MAP_TYPE ordinals in the branches
        // below.
        mapType = MSDKInitializer.getMapType().ordinal
        // The root is added to this layout before the transaction is queued, so frame_layout is
        // part of this view's hierarchy.
        binding = MultiViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        loadMapFragment()
    }

    private fun loadMapFragment() {
        val activity = context
        // With any other context type, no fragment is placed and nothing is committed.
        if (activity is FragmentActivity) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            // For example, MINE with childType 2 gives partRoadFragment, while MINE with childType
            // 3 matches no branch and commits an empty transaction. For AMAP, any childType other
            // than 1 or 2 gives aMapFragment.
            if (mapType == MAP_TYPE.MINE.ordinal) {
                if (childType == -1) {
                    transaction.replace(R.id.frame_layout, foreMapFragment)
                } else if (childType == 1) {
                    transaction.replace(R.id.frame_layout, unityFragment)
                } else if (childType == 2) {
                    transaction.replace(R.id.frame_layout, partRoadFragment)
                }
            } else if (mapType == MAP_TYPE.AMAP.ordinal) {
                if (childType == -1) {
                    transaction.replace(R.id.frame_layout, aMapFragment)
                } else if (childType == 1) {

                } else if (childType == 2) {

                } else {
                    transaction.replace(R.id.frame_layout, aMapFragment)
                }
            }
            // commit schedules the change asynchronously, and FragmentManager throws if the
            // activity state has already been saved.
            transaction.commit()
        }
    }

    /**
     * Reading a fragment property here triggers its lazy creation if needed. For AMAP, every
     * childType routes to aMapFragment.
     */
    fun addMapRenderCallback(onMapReadyLis: OnMapReadyLis) {
        if (mapType == MAP_TYPE.MINE.ordinal) {
            if (childType == -1) {
                foreMapFragment.addMapRenderCallback(onMapReadyLis)
            } else if (childType == 1) {
                unityFragment.addMapRenderCallback(onMapReadyLis)
            } else if (childType == 2) {
                partRoadFragment.addMapRenderCallback(onMapReadyLis)
            }
        } else if (mapType == MAP_TYPE.AMAP.ordinal) {
            aMapFragment.addMapRenderCallback(onMapReadyLis)
        }
    }

    /**
     * Delivers the shared MapReadyView once a fragment reports that its map is ready.
     */
    interface OnMapReadyLis {
        fun onMapReady(mapReadyView: MapReadyView)
    }
}
