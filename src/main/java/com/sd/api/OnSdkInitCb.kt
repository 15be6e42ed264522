/*
 * Receives MSDKInitializer's setup outcome: success, or failure with a reason.
 */
package com.sd.api

interface OnSdkInitCb {
    fun onInitSuccess()
    fun onInitFailed(msg: String)
}
