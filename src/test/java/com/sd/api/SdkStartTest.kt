/*
 * Runs MSDKInitializer under Robolectric and checks the exact list of results passed to
 * OnSdkInitCb: one success for MINE with all TestHost permissions granted, the denial message when
 * a permission request is answered with denials, and a fixed message for AMAP.
 */
package com.sd.api

import android.Manifest
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkStartTest {

    @Test
    fun mineStartsWhenPermissionsAreGranted() {
        val results = TestHost.Results()
        TestHost.startSdk(MAP_TYPE.MINE, results)
        assertEquals(listOf("success"), results.seen)
    }

    @Test
    fun mineFailsWhenAPermissionIsDenied() {
        val results = TestHost.Results()
        // Only all-files access is granted, so the initializer has to request permissions, which
        // the test then answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val activity = TestHost.activity()
        MSDKInitializer.initialize(activity, MAP_TYPE.MINE, results)
        TestHost.idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Every requested permission is answered as denied, fed straight into the activity's
        // result callback.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        // Idling lets posted work run before the results are read.
        TestHost.idle()
        assertEquals(listOf("权限被拒"), results.seen)
    }

    @Test
    fun amapRecordsConsentButReportsNoApiInit() {
        val results = TestHost.Results()
        TestHost.startSdk(MAP_TYPE.AMAP, results)
        assertEquals(listOf("高德不支持api初始化"), results.seen)
    }
}
