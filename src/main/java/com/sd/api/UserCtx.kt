/*
 * Lazily created, process-wide holder for the context and provider that MSDKInitializer sets.
 */
package com.sd.api

import android.content.Context

class UserCtx {

    companion object {
        val instance: UserCtx by lazy {
            UserCtx()
        }
    }

    var mContext: Context? = null
    /**
     * Stays MINE until initialize assigns a value.
     */
    var map_type = MAP_TYPE.MINE

}
