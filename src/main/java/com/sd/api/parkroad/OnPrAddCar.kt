/*
 * Single-method callback reporting a boolean result, so it can be a lambda.
 */
package com.sd.api.parkroad

fun interface  OnPrAddCar {
    fun onPrAddCar(isAdd:Boolean)
}
