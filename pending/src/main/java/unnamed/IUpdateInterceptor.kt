package unnamed

import com.solnevik.updater.beans.UpdateInfoBean

/** 拿到检查更新的结果后怎么处理 */
interface IUpdateInterceptor {
    fun handleResult(result: UpdateInfoBean.Result?)

    operator fun invoke(result: UpdateInfoBean.Result?) = handleResult(result)
}
