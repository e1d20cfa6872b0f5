package com.solnevik.updater.configs

/** 升级模块的全局配置 */
object UpdaterConfig {

    const val logTag = "SolneVikUnifyUpdater"

    val apiConfig = ApiConfig()

    /** 检查更新的地址 */
    val baseUrl: Lazy<String>
        get() = apiConfig.checkUpdateUrl

    /** 跳应用市场时打开的包名，为空时用当前应用 */
    var marketPkgName: String? = null
}
