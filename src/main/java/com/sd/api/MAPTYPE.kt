/*
 * Map provider choice held by RetrofitMap and passed to its Builder.
 */
package com.sd.api

enum class MAPTYPE {
    MINE,AMAP
}
