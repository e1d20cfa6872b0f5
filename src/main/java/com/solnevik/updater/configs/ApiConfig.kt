package com.solnevik.updater.configs

/**
 * The host is the setting babycarer.updater_url where runs and tests on this machine set it.
 * Each URL is wrapped in lazy, so callers read it through .value and the string is built once, on
 * first access.
 */
class ApiConfig {

    val checkUpdateUrl = lazy {
        val businessDomain = System.getProperty("babycarer.updater_url") ?: "https://api.example/"

        businessDomain +
                "api/services/app/AutoUpgrade/" +
                "GetUpgradeData"
    }

    /**
     * 通知后台开始下载安装包
     */
    val reportStartDownloadUrl = lazy {
        val businessDomain = System.getProperty("babycarer.updater_url") ?: "https://api.example/"

        businessDomain +
                "api/services/app/AutoUpgrade/" +
                "ReportPrepareDownload"
    }

    /**
     * 通知后台下载完成
     */
    val reportDownloadCompleteUrl = lazy {
        val businessDomain = System.getProperty("babycarer.updater_url") ?: "https://api.example/"

        businessDomain +
                "api/services/app/AutoUpgrade/" +
                "ReportDownloadSuccessful"
    }

    /**
     * 通知后台取消安装-上报升级失败
     */
    val reportCancelInstallUrl = lazy {
        val businessDomain = System.getProperty("babycarer.updater_url") ?: "https://api.example/"

        businessDomain +
                "api/services/app/AutoUpgrade/" +
                "ReportUpgradeFailure"
    }

    /**
     * 通知后台安装成功
     */
    val reportUpdateSuccessUrl = lazy {
        val businessDomain = System.getProperty("babycarer.updater_url") ?: "https://api.example/"

        businessDomain +
                "api/services/app/AutoUpgrade/" +
                "ReportUpgradeSuccess"
    }


}
