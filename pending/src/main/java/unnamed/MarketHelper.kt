package unnamed

import android.content.Intent
import android.net.Uri

/** 各厂商的应用市场 */
object MarketHelper {

    /** Build.MANUFACTURER -> 依次尝试的市场包名 */
    val markets: Map<String, Array<String>> = mapOf(
        "Xiaomi" to arrayOf("com.xiaomi.market"),
        "Redmi" to arrayOf("com.xiaomi.market"),
        "HUAWEI" to arrayOf("com.huawei.appmarket"),
        "HONOR" to arrayOf("com.hihonor.appmarket", "com.huawei.appmarket"),
        "OPPO" to arrayOf("com.heytap.market", "com.oppo.market"),
        "OnePlus" to arrayOf("com.heytap.market", "com.oppo.market"),
        "realme" to arrayOf("com.heytap.market", "com.oppo.market"),
        "vivo" to arrayOf("com.bbk.appstore"),
        "Meizu" to arrayOf("com.meizu.mstore"),
        "samsung" to arrayOf("com.sec.android.app.samsungapps"),
        "Lenovo" to arrayOf("com.lenovo.leos.appstore")
    )

    /** 打开 pkgName 的市场详情页；marketPkg 为空时交给系统选择市场 */
    fun buildIntent(pkgName: String, marketPkg: String?): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkgName")).apply {
            if (!marketPkg.isNullOrEmpty()) setPackage(marketPkg)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
}
