/*
 * Holds alert lines and an alert type that setAlertPath sends as SetAlertPath JSON.
 */
package com.sd.api.highmap

data class AlertPath(
    val lines: List<AlertLine>,
    val alertType: Int
)
