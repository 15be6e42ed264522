/*
 * Tile host and 3D tile list that setTileInit sends as SetTileInit JSON.
 */
package com.sd.api.highmap

class TileJsonBean {
    var host:String = ""
    var tiles3d:List<String>? = null
}
