/*
 * Models the server's update-check reply: a success flag, an optional error and a Result
 * describing the new version and its download. The companion constants give the upType and
 * fileType codes that Result uses and compares against.
 */
package com.solnevik.updater.beans

import androidx.annotation.Keep

@Keep
data class UpdateInfoBean(
        var result: Result? = null,
        var success: Boolean? = false,
        var error: ErrorMsgBean? = null) {
    @Keep
    data class Result(
            var title: String?,
            var describe: String?,
            val url: String?,
            val fileMd5: String?,

    val upType: Int = UP_TYPE_NORMAL,
    val fileType: Int = FILE_TYPE_INNER,
    val versionName: String,
    val versionCode: String,


    /**
     * 默认 1，使用缓存
     */
    val useCache:Int = 1,
    ){
        /**
         * Only upType 0 counts as forced, so a Result left at its default of 2 is not forced.
         */
        val isForce: Boolean
            get() = upType == UP_TYPE_FORCE
        //是否使用缓存
        fun useCacheApk(): Boolean = useCache==1
    }



    companion object{
        //强制更新
        const val UP_TYPE_FORCE = 0

        //后台静默下载
        const val UP_TYPE_BACK = 1

        //常规更新
        const val UP_TYPE_NORMAL = 2

        const val FILE_TYPE_INNER= 0
        const val FILE_TYPE_WEB = 1
        const val FILE_TYPE_MARKET = 2

    }
}
