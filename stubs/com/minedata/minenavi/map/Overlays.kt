// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
// A renderer is not rebuilt: overlays and their options only keep what they are given.
package com.minedata.minenavi.map

import android.graphics.Bitmap
import com.minedata.minenavi.mapdal.LatLng
import com.minedata.minenavi.navi.RouteBase

open class Overlay

class Marker(val options: MarkerOptions) : Overlay()

class Polyline(val options: PolylineOptions) : Overlay()

class Circle(val options: CircleOptions) : Overlay()

class Polygon(val options: PolygonOptions) : Overlay()

class Route(val routeBase: RouteBase) : Overlay()

/**
 * In this stub objFile stays a path string and is never loaded. release only sets a flag, so the
 * model stays in a map's overlays until removeOverlay drops it.
 */
class Model(options: ModelOptions) : Overlay() {
    val objFile = options.objFile
    var latLng = options.position
        private set
    var heading = options.heading
    var released = false
        private set

    fun setPosition(position: LatLng) {
        latLng = position
    }

    fun release() {
        released = true
    }
}

class MarkerOptions {
    var bitmap: Bitmap? = null
    var position: LatLng? = null

    fun bitmap(bitmap: Bitmap?) = apply { this.bitmap = bitmap }
    fun position(position: LatLng) = apply { this.position = position }
}

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 0f
    var color = 0
    var outlineColor = 0
    var dotted = false

    fun addAll(points: List<LatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
    fun outlineColor(color: Int) = apply { outlineColor = color }
    fun setDottedLine(dotted: Boolean) = apply { this.dotted = dotted }
}

class CircleOptions {
    var center: LatLng? = null
    var radius = 0f
    var fillColor = 0
    var strokeColor = 0
    var strokeWidth = 0f

    fun center(center: LatLng) = apply { this.center = center }
    fun radius(radius: Float) = apply { this.radius = radius }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
}

class PolygonOptions {
    val points = ArrayList<LatLng>()
    var fillColor = 0
    var strokeWidth = 0f
    var strokeColor = 0
    var dotted = false

    fun addAll(points: List<LatLng>) = apply { this.points.addAll(points) }
    fun fillColor(color: Int) = apply { fillColor = color }
    fun strokeWidth(width: Float) = apply { strokeWidth = width }
    fun strokeColor(color: Int) = apply { strokeColor = color }
    fun dottedLine(dotted: Boolean) = apply { this.dotted = dotted }
}

class ModelOptions {
    var objFile = ""
    var position: LatLng? = null
    var layer = 0
    var heading = 0f
    var keepScaleSize = 0f
    var scaleFactor = 1f
    var visible = true

    fun objFile(path: String) = apply { objFile = path }
    fun position(position: LatLng) = apply { this.position = position }
    fun layer(layer: Int) = apply { this.layer = layer }
    fun heading(heading: Float) = apply { this.heading = heading }
    fun keepScaleSize(size: Float) = apply { keepScaleSize = size }
    fun scaleFactor(factor: Float) = apply { scaleFactor = factor }
    fun visible(visible: Boolean) = apply { this.visible = visible }
}

class MyLocationStyle {
    var type = 0
    var intervalMillis = 0L
    var shown = false

    fun myLocationType(type: Int) = apply { this.type = type }
    fun interval(millis: Long) = apply { intervalMillis = millis }
    fun showMyLocation(show: Boolean) = apply { shown = show }
}

class TrafficEventInfo

/**
 * In this stub the gesture flags are stored, but neither MapView nor MineMap reads them.
 */
class UiSettings {
    var rotateGestures = true
        private set
    var tiltGestures = true
        private set

    fun setRotateGesturesEnabled(enabled: Boolean) {
        rotateGestures = enabled
    }

    fun setTiltGesturesEnabled(enabled: Boolean) {
        tiltGestures = enabled
    }
}
