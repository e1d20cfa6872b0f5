package unnamed

import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.nets.Repo
import com.umeng.commonsdk.listener.OnGetOaidListener

/** Receives the OAID after consent and reports the activation with the device id read before. */
class OaidCallback(val from: Int, private val imei: String?) : OnGetOaidListener {

    override fun onGetOaid(oaid: String?) {
        // NetHelper sends the stored imei as a header on every request.
        AppConfig.CONFIG.put("imei", imei)
        Repo.reportActive(imei, oaid)
    }
}
