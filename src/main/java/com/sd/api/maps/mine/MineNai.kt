/*
 * Wraps a single map-SDK NaviSession. The session is set up once, when the object is first used,
 * with sound, automatic rerouting and automatic removal of the route already driven. Navigation
 * starts in one of two ways: startNavi takes the route held in MineRoutePlans, and
 * startNaviFormRouteBase takes a route passed in and also places a 3D car model on the map.
 * startNaviDirect does neither and instead opens an activity with parcelled parameters. One shared
 * listener passes session events on to onNaviPresenterListener, and after a reroute it stores and
 * redraws the new route.
 */
package com.sd.api.maps.mine

import android.content.Intent
import android.graphics.Point
import com.minedata.minenavi.map.MineMap
import com.minedata.minenavi.map.Model
import com.minedata.minenavi.map.ModelOptions
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.navi.GuidanceText
import com.minedata.minenavi.navi.NaviProgressData
import com.minedata.minenavi.navi.NaviSession
import com.minedata.minenavi.navi.NaviSessionData
import com.minedata.minenavi.navi.NaviSessionParams
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.navi.RouteExplorer
import com.minedata.minenavi.navi.SmoothNaviData
import com.minedata.minenavi.navi.TmcSections
import com.minedata.minenavi.util.Tools
import com.sd.api.UserCtx
import com.sd.api.bean.WayPoi
import com.sd.api.intfaces.MyMineNaviListener
import com.sd.api.intfaces.OnNaviPresenterListener
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.ui.MapReadyView
import com.sd.api.ui.MineNaiDirActivity

object MineNai {
    var onNaviPresenterListener: OnNaviPresenterListener?=null
    var mMapCar: Model? = null;//勾画车的对象
    private var mNaviSession: NaviSession? = null
    private var mMineMap: MineMap? = null

    // 正在导航标识
    private var mIsInNavigation = false

    /**
     * Runs when MineNai is first accessed, so UserCtx's context must already be set by then.
     */
    init {

        //初始化导航会话
        mNaviSession = NaviSession.getInstance()
        mNaviSession?.enableSound(true)
        val params = NaviSessionParams()
        params.autoReroute = true // 自动重新规划路线
        params.autoRemoveRoute = true // 自动删除已行走的的路线
        mNaviSession!!.init(UserCtx.instance.mContext, params)
        mNaviSession?.setDataPreference(3)

    }

    /**
     * This is the only start method that replaces onNaviPresenterListener, so a later
     * startNaviFormRouteBase keeps forwarding to whatever listener was stored here.
     */
    fun startNavi(
        mapReadView: MapReadyView?,
        onNaviPresenterListener: OnNaviPresenterListener?
    ) {
        this.onNaviPresenterListener = onNaviPresenterListener
        mNaviSession?.addMineNaviListener(myMineNaviListener)
        val mRouteBase = MineRoutePlans.mRouteBase
        // If no route has been planned, the listener stays registered but the map reference is not
        // updated and no route is taken.
        if (mRouteBase != null) {
            mMineMap = mapReadView?.mMineMap
            mNaviSession?.takeRoute(mRouteBase)
        }
    }

    /**
     * Only packs the arguments into MineNaiParams under the key "mineNaiParams" for
     * MineNaiDirActivity; no session call happens here.
     */
    fun startNaviDirect(
        starPoint: MSLatLng,
        startName: String ="当前位置",
        endPoint: MSLatLng,
        endName: String ="",
        ways: List<WayPoi>
    ) {
        val params = MineNaiParams(
            starPoint,startName,endPoint,endName,ways
        )
        val mContext = UserCtx.instance.mContext
        val intent = Intent(mContext,MineNaiDirActivity::class.java)
        intent.putExtra("mineNaiParams", params)
        mContext?.startActivity(intent)
    }


    fun startNaviFormRouteBase(
        routeBase: RouteBase?,
        mStartPoint: MSLatLng,
        mapReadView: MapReadyView?
    ) {
        // A null route returns before any state changes, so no listener, map reference or car is
        // set.
        if (routeBase == null) {
            return
        }
        mMineMap = mapReadView?.mMineMap
        mNaviSession?.addMineNaviListener(myMineNaviListener)
        // The '!!' throws if the conversion of the start position yields null.
        val starPoint: Point = Tools.latLngToPoint(LatLng(mStartPoint.lat, mStartPoint.lng))!!
        //绘制车标
        drawNavingCar(starPoint)
        mIsInNavigation = true
        mNaviSession?.takeRoute(routeBase)
    }

    /**
     * Does not remove the car model; call deleteNavingCar separately for that.
     */
    fun stopNavi() {
        mIsInNavigation = false
        mNaviSession?.removeRoute()
    }

    // 导航侦听
    private var myMineNaviListener: MyMineNaviListener = object : MyMineNaviListener() {
        // Clears the drawn routes as rerouting begins, so the old path is gone before
        // onRerouteComplete draws the new one.
        override fun onRerouteStarted() {
            super.onRerouteStarted()
            //重新计算路径，删除原先的路径
            RouteExplorer.getInstance().removeRoutes()
        }

        override fun onRerouteComplete(data: RouteBase?) {
            super.onRerouteComplete(data)
            // Keeps the rerouted route, which may be null, as the one a later startNavi will take.
            MineRoutePlans.mRouteBase = data
            MineRoutePlans.drawPlanPath(MineRoutePlans.mRouteBase)
            //重新规划路径，路径的绘制也可以自己定义
        }

        override fun onTracking(data: NaviSessionData) {
            // Converts progress to a fraction, for example 2500 of 10000 metres gives 0.25; a
            // routeLength of 0 gives Infinity or NaN.
            onNaviPresenterListener?.onTracking(data.travelledDistance.toFloat() / data.routeLength)
        }

        override fun onSmoothTracking(data: SmoothNaviData) {
            onNaviPresenterListener?.onSmoothTracking(data)
        }

        override fun onDataUpdated(naviProgressData: NaviProgressData) {
            onNaviPresenterListener?.onDataUpdated(naviProgressData)
        }

        override fun onTiBarUpdated(tmcSections: TmcSections) {
            onNaviPresenterListener?.onTiBarUpdated(tmcSections)
        }

        override fun onTextChanged(guidanceText: GuidanceText) {
            onNaviPresenterListener?.onTextChanged(guidanceText)
        }

        override fun onDistanceChanged(distance: Int) {
            onNaviPresenterListener?.onDistanceChanged(distance)
        }

        override fun onArriveDestination() {
            onNaviPresenterListener?.onArriveDestination()
        }

        override fun onNaviEnded() {
            onNaviPresenterListener?.onNaviEnded()
        }
    }


    /**
     * 创建导航自车
     *
     * @param point 点
     */
    fun drawNavingCar(point: Point) {
        if (mMineMap == null) {
            return
        }
        // The model is created only once, so later calls with another point do not move an
        // existing car.
        if (mMapCar == null) {
            // 创建模型Options对象
            val modelOptions = ModelOptions()
                .objFile("res/3d_car.obj")
                .position(Tools.pointToLatLng(point))
                .layer(4)
                .heading(0f)
                .keepScaleSize(8f)
                .scaleFactor(0.15f)
                .visible(true)
            // 在底图上绘制模型
            mMapCar = mMineMap?.addModel(modelOptions)
        }
    }

    /**
     * 删除自车
     */
    fun deleteNavingCar() {
        if (mMineMap == null || mMapCar == null) {
            return
        }
        mMineMap?.removeOverlay(mMapCar)
        mMapCar?.release()
        // Clearing the reference lets the next drawNavingCar create a new model.
        mMapCar = null
    }


}
