package com.sd.api.utils

import android.content.Context
import java.io.File
import java.io.IOException

object FileIoUtils {

    /**
     * Copies the asset to filesDir under the same relative path and returns the copy's absolute
     * path. A missing asset throws IOException.
     */
    @Throws(IOException::class)
    fun assetFilePath(context: Context, assetName: String): String {
        val file = File(context.filesDir, assetName)
        file.parentFile?.mkdirs()
        context.assets.open(assetName).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file.absolutePath
    }
}
