package com.sd.api.intfaces

/**
 * Requires implementers to expose a settable, non-null OnNaviPresenterListener property.
 */
interface OnMsNaviListener {
    var onNaviPresenterListener: OnNaviPresenterListener
}
