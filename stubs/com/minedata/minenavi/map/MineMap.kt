// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// A renderer is not rebuilt: the map keeps its overlays and camera and tells its listener of camera changes.
package com.minedata.minenavi.map

import android.content.Context
import android.graphics.Point
import com.minedata.minenavi.mapdal.CoordType
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.navi.RouteBase
import com.minedata.minenavi.util.Tools
import java.util.concurrent.CopyOnWriteArrayList

/**
 * context and antiAlias are not used in this stub.
 */
class MineMap(context: Context?, private val listener: Listener?, antiAlias: Boolean) {

    interface Listener {
        fun onCameraChanged(changeType: Int)
    }

    val overlays: MutableList<Overlay> = CopyOnWriteArrayList()
    private var zoom = 11f
    val zoomLevel: Float get() = zoom
    var centerPoint: Point = Tools.latLngToPoint(LatLng(39.9087, 116.3975))
        private set
    var styleClass = "DEFAULT"
        private set
    var satelliteEnabled = false
        private set
    var satelliteImageType = 0
        private set
    var locationStyle: MyLocationStyle? = null
        private set

    fun setZoomLevel(zoomLevel: Float) {
        zoom = zoomLevel
        listener?.onCameraChanged(CAMERA_ZOOM)
    }

    fun setPointToCenter(x: Int, y: Int) {
        centerPoint = Point(x, y)
        listener?.onCameraChanged(CAMERA_CENTER)
    }

    /**
     * In this stub the style, satellite and location-style setters only store their values and
     * never tell the listener. Only zoom and centre changes notify it.
     */
    fun setStyleClass(name: String) {
        styleClass = name
    }

    fun enableSatelliteLayer(enable: Boolean) {
        satelliteEnabled = enable
    }

    /**
     * In this stub coordType is ignored and only the type is kept.
     */
    fun setSatelliteImageType(type: Int, coordType: CoordType) {
        satelliteImageType = type
    }

    fun setMyLocationStyle(style: MyLocationStyle) {
        locationStyle = style
    }

    fun addMarker(options: MarkerOptions) = add(Marker(options))
    fun addPolyline(options: PolylineOptions) = add(Polyline(options))
    fun addCircle(options: CircleOptions) = add(Circle(options))
    fun addPolygon(options: PolygonOptions) = add(Polygon(options))
    fun addModel(options: ModelOptions) = add(Model(options))
    fun addRoute(routeBase: RouteBase) = add(Route(routeBase))

    fun removeMarker(marker: Marker?) = removeOverlay(marker)

    fun removeOverlay(overlay: Overlay?) {
        overlays.remove(overlay)
    }

    private fun <T : Overlay> add(overlay: T): T {
        overlays.add(overlay)
        return overlay
    }

    private companion object {
        const val CAMERA_ZOOM = 1
        const val CAMERA_CENTER = 2
    }
}
