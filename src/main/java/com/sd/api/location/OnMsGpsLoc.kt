package com.sd.api.location

/**
 * Receives each location fix; the passed MSLocCb may be a shared, reused object.
 */
interface OnMsGpsLoc {
    fun onMsGpsLoc(mSLocBean: MSLocCb)
}
