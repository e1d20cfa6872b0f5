/*
 * Returns a cache folder path under the app's private files directory, creating the folder when it
 * is absent.
 */
package com.solnevik.yftracker.util

import android.content.Context
import android.util.Log
import java.io.File

object FileUtil {
    private const val PERSISTENT_FILE_PATH = "/yfSdkCache/"
    /** 获取缓存根目录（filesDir） */
    fun getCacheDir(context: Context): File {
        return context.filesDir
    }

    fun getPersistentFilePath(context: Context): String {
        // The path ends in a slash, so callers can append a file name directly.
        val save_path: String = getCacheDir(context).absoluteFile.toString() + PERSISTENT_FILE_PATH
        val file: File = File(save_path)
        if (file.exists()) {
            Log.e("FileUtil", "getPersistentFilePath: $save_path")
        } else {
            file.mkdir()
        }
        return save_path
    }
}
