/*
 * Lock animation settings that setLockStatus serializes into SetLockStatus with the keys code,
 * isHide and up.
 */
package com.sd.api.highmap

class LockStatu {
    var code:String = ""
    var isHide:Boolean = false
    var up:Boolean = false
}
