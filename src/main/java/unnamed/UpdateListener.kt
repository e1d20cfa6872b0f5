/*
 * Being a fun interface, it can be passed as a Kotlin lambda.
 */
package unnamed

import com.solnevik.updater.beans.UpdateInfoBean

fun interface UpdateListener {
    /**
     * 检查更新结果的回调
     */
    fun onUpdateResult(result: UpdateInfoBean.Result)
}
