/*
 * Reads MineNaiParams from the intent and shows a MapMultiView. Once the map is ready, it plans a
 * driving route through MineRoutePlans and starts navigation from whatever route the planner hands
 * back.
 */
package com.sd.api.ui

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.sd.api.bean.DriverRouteBean
import com.sd.api.maps.inters.OnDriveRoute
import com.sd.api.maps.mine.MineNai
import com.sd.api.maps.mine.MineNaiParams
import com.sd.api.maps.mine.MineRoutePlans

/**
 * 明地图直接导航：地图就绪后按 MineNaiParams 规划路线，并在结果上开始导航
 */
class MineNaiDirActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the parcelable extra, the activity finishes at once and sets no content.
        val params: MineNaiParams = intent.getParcelableExtra("mineNaiParams") ?: return finish()
        val mapMultiView = MapMultiView(this)
        setContentView(mapMultiView)
        mapMultiView.addMapRenderCallback(object : MapMultiView.OnMapReadyLis {
            override fun onMapReady(mapReadyView: MapReadyView) {
                // The planner keeps this receiver and view in its shared state, so a later plan
                // made elsewhere replaces them.
                MineRoutePlans.drivingPathPlanning(
                    params.starPoint, params.startName, params.endPoint, params.endName, params.ways,
                    mapReadyView, object : OnDriveRoute {
                        override fun onDriverRoute(driverRouteBean: DriverRouteBean) {
                            // This also runs after a failed plan, when the shared bean arrives
                            // with routeBase set to null.
                            MineNai.startNaviFormRouteBase(driverRouteBean.routeBase, params.starPoint, mapReadyView)
                        }
                    })
            }
        })
    }
}
