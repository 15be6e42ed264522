/*
 * Carries the on/off flag that setCarBottomCircle serializes into its SetCarBottomCircle message.
 */
package com.sd.api.highmap

data class BottomCircle(
    val isOn: Boolean
)
