package unnamed

import android.util.Log
import com.google.gson.Gson
import com.solnevik.updater.beans.UpdateInfoBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class UpdateCheckCallback(private val callback: (UpdateInfoBean) -> Unit) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        Log.d("UnifyUpdater", "请求检查更新接口失败")
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        val result = response.body?.string()
        // A missing or empty body returns silently, so the callback is never invoked.
        if (result.isNullOrEmpty()) {
            return
        }
        Log.d("UnifyUpdater", "检查更新 --- result = $result")
        // Parse errors and exceptions thrown by the callback are both caught and only printed.
        try {
            val updateInfoBean: UpdateInfoBean = Gson().fromJson(result, UpdateInfoBean::class.java)
            callback(updateInfoBean)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
