/*
 * Checks that main prints the annotation values found on addRoute's parameters, and that
 * RetrofitMap.Builder refuses to build without a map type.
 */
package com.sd.api

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

class AnnotationAndBuilderTest {

    @Test
    fun mainPrintsTheParameterAnnotationValuesOfAddRoute() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // System.out is redirected into a buffer and restored in finally, so a throwing main still
        // leaves the console as before.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            main()
        } finally {
            System.setOut(console)
        }
        // Empty lines are dropped before comparing.
        assertEquals(listOf("---- = 111", "---- = 555"), out.toString("UTF-8").lines().filter { it.isNotEmpty() })
    }

    @Test
    fun retrofitMapBuilderNeedsAType() {
        val map = RetrofitMap.Builder().apply { mapType(MAPTYPE.AMAP) }.build()
        assertEquals(MAPTYPE.AMAP, map.maptype)
        // Any other exception type fails the cast instead of the comparison.
        assertEquals(
            "maptype must not NULL",
            runCatching { RetrofitMap.Builder().build() }.exceptionOrNull()
                .let { (it as IllegalArgumentException).message })
    }
}
