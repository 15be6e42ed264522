// Stands in for the MineData navigation SDK, which no registry serves: written from this project's calls.
package com.minedata.minenavi

import android.content.Context

/**
 * Keeps the SDK switches; initialize answers success only once the privacy policy was agreed.
 */
object SDKInitializer {
    private var agreePrivacy = false
    private var debug = false
    private var etaLog = false
    private var outputLog = false

    fun setAgreePrivacy(agree: Boolean) {
        agreePrivacy = agree
    }

    fun debug(enable: Boolean) {
        debug = enable
    }

    fun enableEtaLog(enable: Boolean) {
        etaLog = enable
    }

    fun outputLog(enable: Boolean) {
        outputLog = enable
    }

    fun initialize(context: Context?, listener: InitListener) {
        if (agreePrivacy) listener.onInitSuccess() else listener.onInitFailed("privacy policy not agreed")
    }

    interface InitListener {
        fun onInitSuccess()
        fun onInitFailed(msg: String)
    }
}
