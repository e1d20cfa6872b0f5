package unnamed

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.updater.ReqParams
import com.solnevik.updater.RequestManager

/** 检查更新的入口：用本机的版本、设备与渠道发起请求 */
class Updater(private val activity: Activity) {

    fun getRequestManager(): RequestManager {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val params = ReqParams(
            appKey = activity.packageName,
            versionName = info.versionName ?: "",
            versionCode = PackageInfoCompat.getLongVersionCode(info),
            deviceId = AppConfig.DEVICE_ID,
            channel = AppConfig.CHANNEL
        )
        return RequestManager(activity, params)
    }
}
