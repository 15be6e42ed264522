/*
 * Places a 3D car model on the map at a given position and then moves it. addMyLocCarModel runs
 * loadMainCar on a background coroutine and then adds a Model overlay built from objPath. The
 * overlay is kept in mainCarMo, and the update methods only move that stored overlay.
 * addMyLocCarModel and both update methods act only for MAP_TYPE.MINE.
 */
package com.sd.api.core

import android.content.Context
import android.util.Log
import com.minedata.minenavi.map.Model
import com.minedata.minenavi.map.ModelOptions
import com.minedata.minenavi.mapdal.LatLng
import com.sd.api.MAP_TYPE
import com.sd.api.MSDKInitializer
import com.sd.api.maps.cdata.MSLatLng
import com.sd.api.ui.MapReadyView
import com.sd.api.utils.FileIoUtils
import com.sd.api.utils.SmoothMoveUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MShowMainCarModel {
    /**
     * Local path of the OBJ file, set by loadMainCar; addMyLocCarModel adds no model while it is
     * empty.
     */
    var objPath = ""
    /**
     * Overlay now on the map; replaced under the object's lock in addMyLocCarModel and moved in
     * place by upMyLocCarModel.
     */
    var mainCarMo: Model? = null


    /**
     * Suspends while the IO dispatcher prepares the OBJ, texture and material assets; only the OBJ
     * path is stored, the other two paths are just logged.
     */
    suspend fun loadMainCar(context: Context) {
        // 1. 异步复制文件
        withContext(Dispatchers.IO) {
            try {
                // 创建目标目录（如 /data/user/0/你的包名/files/models/car_model/）
                val destDir = File(context.filesDir, "models/car_model")
                if (!destDir.exists()) {
                    destDir.mkdirs()
                }


                // objPath is only set when the copy succeeds; an IOException clears it, so a
                // half-written copy is never loaded and no model is added.
                objPath = FileIoUtils.assetFilePath(context, "models/car_model/gszh_xyz.obj")
                Log.d("-----", "✅ OBJ文件复制成功: $objPath")


                val jpegPath = FileIoUtils.assetFilePath(context, "models/car_model/Binary_0.jpeg")
                Log.d("-----", "✅ 纹理文件复制成功: $jpegPath")

                // 复制 .mtl 材质文件
                val mtlPath = FileIoUtils.assetFilePath(context, "models/car_model/gszh_xyz.mtl")
                Log.d("-----", "✅ 材质文件复制成功: $mtlPath")
            } catch (e: IOException) {
                objPath = ""
                e.printStackTrace()
            }
        }
    }

    fun addMyLocCarModel(mapReadView: MapReadyView?, context: Context, lat: Double, lng: Double, heading: Float) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.AMAP -> {
            }

            MAP_TYPE.MINE -> {
                // launch returns at once and the load-and-add finishes later on an IO thread, so
                // mainCarMo may still be null or the previous overlay when this method returns.
                CoroutineScope(Dispatchers.IO).launch {
                    loadMainCar(context)
                    // 构建模型样式
                    if (objPath.isNotEmpty() && lat != 0.0) {
                        val modelOptions =
                            ModelOptions()
                                .objFile(objPath)
                                .position(LatLng(lat, lng))
                                .layer(4)
                                .heading(heading)
                                .keepScaleSize(8f)
                                .scaleFactor(0.01f)
                                .visible(true)
                        // Removes the previous model first, one call at a time, so repeated calls
                        // keep a single car overlay instead of stacking them.
                        synchronized(this@MShowMainCarModel) {
                            if (mainCarMo != null) {
                                mapReadView?.mMineMap?.removeOverlay(mainCarMo)
                            }
                            mainCarMo = mapReadView?.mMineMap?.addModel(modelOptions)
                        }
                    }
                }
            }
        }
    }

    fun upMyLocCarModel(lat: Double, lng: Double, heading: Float) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.AMAP -> {
            }

            MAP_TYPE.MINE -> {
                // Nothing moves until the coroutine in addMyLocCarModel has stored an overlay.
                if (mainCarMo == null) return
                // 转换为模型朝向
                val angle = -180 - heading
                mainCarMo?.setPosition(LatLng(lat, lng))
                mainCarMo?.heading = angle
            }
        }
    }

    fun upMyLocCarModelSmooth(from: MSLatLng, to: MSLatLng, durationMillis: Long = 1000) {
        when (MSDKInitializer.getMapType()) {
            MAP_TYPE.AMAP -> {
            }

            MAP_TYPE.MINE -> {
                val fromLatLng = LatLng(from.lat, from.lng)
                val toLatLng = LatLng(to.lat, to.lng)
                // Each interpolated step returns through sCarSmooth, so the overlay moves by
                // repeated upMyLocCarModel calls over durationMillis.
                SmoothMoveUtils.startSmoothMove(fromLatLng, toLatLng, durationMillis, sCarSmooth)
            }
        }
    }

    /**
     * One listener shared by every smooth move; onUpdate passes each point and bearing to
     * upMyLocCarModel, which converts the bearing and does nothing while no overlay exists.
     */
    private val sCarSmooth = object : SmoothMoveUtils.OnPositionUpdateListener {
        override fun onUpdate(interpolatedLatLng: LatLng, bearing: Float) {
            upMyLocCarModel(interpolatedLatLng.latitude, interpolatedLatLng.longitude, bearing)
        }

        override fun onFinish() {
            println("--------------动画完成")
        }
    }
}
