/*
 * Map provider choice stored in UserCtx and switched on by MSDKInitializer.
 */
package com.sd.api

enum class MAP_TYPE {
    MINE,AMAP
}
