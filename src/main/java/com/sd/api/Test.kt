/*
 * Uses reflection to print the s1 of every Field and the s2 of every QField found on the
 * parameters of MyTest's methods.
 */
package com.sd.api

fun main() {
    val myTest = MyTest()
    val clz = myTest.javaClass
    // declaredMethods lists only the methods MyTest declares itself, not inherited ones.
    val methods = clz.declaredMethods
    methods.forEach { method ->
        val parameterAnnotations = method.parameterAnnotations
        parameterAnnotations.forEach{ anns ->
            anns.forEach { ann ->
                if (ann is Field) {
                    println("---- = ${ann.s1}")
                }
                else if (ann is QField) {
                    println("---- = ${ann.s2}")
                }
            }
        }
    }
}
