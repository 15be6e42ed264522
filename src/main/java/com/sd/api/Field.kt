package com.sd.api

/**
 * Parameter annotation read at run time by main in Test.kt.
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Field(val s1: String)
