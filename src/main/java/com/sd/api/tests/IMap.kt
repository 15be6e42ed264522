/*
 * Interface requiring implementers to expose one read-only Int property named map.
 */
package com.sd.api.tests

interface IMap {
    val map: Int
}
