package unnamed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.solnevik.babycarer.beans.req.QueryStatusBody
import com.solnevik.babycarer.beans.resp.OrderResult
import com.solnevik.babycarer.pages.vip.VipActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The fields of a WeChat Pay request, as the server's WxPayInfo gives them. */
class WxPayParams {
    /**
     * All fields may be null; pay() copies them into PayReq without checks.
     */
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var nonceStr: String? = null
    var timestamp: String? = null
    /**
     * Becomes PayReq.packageValue; timestamp likewise becomes timeStamp.
     */
    var pkg: String? = null
    var sign: String? = null
}

class WxPayCallback(
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit,
    val onCancel: () -> Unit
)

/** Sends a pay request to WeChat. */
class WxPayHelper private constructor() {
    fun pay(activity: Activity, params: WxPayParams, callback: WxPayCallback) {
        // Created per call with the order's own appId, and registered before the request is sent.
        val api = WXAPIFactory.createWXAPI(activity, params.appId, true)
        api.registerApp(params.appId)
        val req = PayReq().apply {
            appId = params.appId
            partnerId = params.partnerId
            prepayId = params.prepayId
            nonceStr = params.nonceStr
            timeStamp = params.timestamp
            packageValue = params.pkg
            sign = params.sign
        }
        // Without WeChat installed the request is refused at once: the order stays unpaid.
        if (!api.isWXAppInstalled || !api.sendReq(req)) {
            "请先安装微信".showToast()
            // Only a refused send ends here; this method never calls onSuccess or onCancel.
            callback.onFailure()
        }
    }

    companion object {
        /**
         * A lazily built single instance; lazy's default mode is synchronized.
         */
        private val shared by lazy { WxPayHelper() }

        fun getInstance(): WxPayHelper = shared
    }
}

class AliPayParams {
    var orderInfo: String? = null
}

class AliPayCallback(val onSuccess: () -> Unit, val onCancel: () -> Unit)

/** Pays an Alipay order string; any answer but 9000 (paid) counts as not paid. */
class AliPayHelper {
    fun pay(activity: Activity, params: AliPayParams, callback: AliPayCallback) {
        // No order string means onCancel right away, with no toast and no thread.
        val orderInfo = params.orderInfo ?: return callback.onCancel()
        // payV2 blocks until the user leaves the pay screen, so it runs off the main thread.
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            // Back on the main thread for the toast and the callbacks.
            Handler(Looper.getMainLooper()).post {
                // A missing or different resultStatus counts as not paid.
                if (result["resultStatus"] == "9000") {
                    callback.onSuccess()
                } else {
                    "支付未完成".showToast()
                    callback.onCancel()
                }
            }
        }.start()
    }
}

/** After the pay SDK reports success, asks the server whether order [order] is really paid. */
class PaySuccessRunnable(
    private val activity: VipActivity,
    vipId: Int,
    private val order: OrderResult
) : Runnable {
    override fun run() {
        // Skipped once the screen is closing, so no check reaches a finished activity.
        if (!activity.isFinishing) activity.checkOrderStatus(QueryStatusBody(order.orderNo))
    }
}
