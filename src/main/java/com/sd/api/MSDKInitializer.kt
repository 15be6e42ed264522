/*
 * Starts map SDK setup. initialize stores the context and provider in the shared UserCtx
 * singleton, then asks for location, phone state and storage permissions through PermissionX. Only
 * when every permission is granted does mapTypeInit run the provider-specific setup. Each outcome
 * goes to the one stored OnSdkInitCb, and a later initialize call replaces both that callback and
 * the UserCtx values.
 */
package com.sd.api

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.minedata.minenavi.SDKInitializer
import com.permissionx.guolindev.PermissionX
import com.sd.api.location.MSLocation

object MSDKInitializer {

    /**
     * Kept across the asynchronous permission and SDK callbacks; while it is null, the ?. calls
     * below report nothing.
     */
    private var onSdkInitCb: OnSdkInitCb? = null

    fun initialize(context: Context, map_type: MAP_TYPE, onSdkInitCb: OnSdkInitCb) {
        this.onSdkInitCb = onSdkInitCb
        UserCtx.instance.mContext = context
        UserCtx.instance.map_type = map_type
        // Must come after the assignments above, because requestPers and mapTypeInit read the
        // context and provider back from UserCtx.
        requestPers()
    }

    fun getMapType(): MAP_TYPE {
        return UserCtx.instance.map_type
    }

    private fun mapTypeInit() {
        val ctx = UserCtx.instance.mContext
        when(UserCtx.instance.map_type) {
            MAP_TYPE.AMAP -> {
                MapsInitializer.updatePrivacyShow(ctx, true, true)
                MapsInitializer.updatePrivacyAgree(ctx, true)
                // Search asks for its own consent before its first call; the location client
                // reads the same record.
                ServiceSettings.updatePrivacyShow(ctx, true, true)
                ServiceSettings.updatePrivacyAgree(ctx, true)
                // After recording consent, the AMAP branch reports failure with a fixed message,
                // so onInitSuccess is reached only through the MINE branch.
                onSdkInitCb?.onInitFailed("高德不支持api初始化")
            }
            MAP_TYPE.MINE -> {
                //init loc
                MSLocation.initLoc()
                //init map
                SDKInitializer.setAgreePrivacy(true) // 设置是否同意隐私政策
                SDKInitializer.debug(false) // 设置是否打开debug开关,调试代码时可以设为true
                SDKInitializer.enableEtaLog(false)
                SDKInitializer.outputLog(false)
                // The result arrives in InitListener, which passes success, or the SDK's own
                // message, unchanged to the stored callback.
                SDKInitializer.initialize(ctx,
                    object : SDKInitializer.InitListener {
                        override fun onInitSuccess() {
                            onSdkInitCb?.onInitSuccess()
                        }

                        override fun onInitFailed(msg: String) {
                            onSdkInitCb?.onInitFailed(msg)
                        }
                    })
            }
        }
    }

    private fun requestPers() {
        val mContext = UserCtx.instance.mContext
        // If the context is not a FragmentActivity, no request is made and neither callback method
        // is ever invoked.
        if (mContext is FragmentActivity) {
            val pers = mutableListOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
            // From API 30 (R) on, MANAGE_EXTERNAL_STORAGE is requested; older versions ask for
            // READ_EXTERNAL_STORAGE instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pers.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            } else {
                pers.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // Denied permissions that need a reason are first explained in a dialog; only the
            // final result chooses between setup and failure.
            PermissionX.init(mContext)
                .permissions(pers)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(deniedList, "需要同意以下授权才能正常使用", "好的", "取消")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        mapTypeInit()
                    } else {
                        // A single denied permission is enough to fail setup with this fixed
                        // message.
                        onSdkInitCb?.onInitFailed("权限被拒")
                    }
                }
        }
    }




}
