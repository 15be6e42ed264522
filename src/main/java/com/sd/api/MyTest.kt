/*
 * Carries annotations on a parameter that main in Test.kt reads by reflection.
 */
package com.sd.api

@Ann(s1 = "123", i = -1)
class MyTest {

    fun addRoute( @Field(s1 = "111") @QField(s2 = "555") url: String) {

    }


}
