/*
 * Holds navigation lines plus colour and display options; setCarNavPath sets every field and then
 * serializes it.
 */
package com.sd.api.highmap

class CarNavPath {
    var lines :List<AllLine>? = null
    var through:String = "8e959e"//已经走过的路线颜色
    var notthrough:String = "2868D8"//未走的路线颜色
    var drawpassed:Boolean = true//时候绘制走过的路线
    var showdistance:Int = 45//显示距离
}
