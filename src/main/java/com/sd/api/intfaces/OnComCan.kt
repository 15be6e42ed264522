package com.sd.api.intfaces

/**
 * Callback pair for a two-way choice, called with onComfirm on confirmation or onCancel otherwise.
 */
interface OnComCan {
    fun onComfirm()
    fun onCancel()
}
