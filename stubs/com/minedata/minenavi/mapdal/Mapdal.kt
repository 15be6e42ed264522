// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
package com.minedata.minenavi.mapdal

data class LatLng(var latitude: Double, var longitude: Double)

enum class CoordType { GCJ02 }

class InitializationException(message: String) : Exception(message)

class PoiFavorite
