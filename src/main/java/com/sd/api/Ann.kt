package com.sd.api

/**
 * Class annotation read at run time, as on MyTest.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Ann(val s1: String, val i: Int)
