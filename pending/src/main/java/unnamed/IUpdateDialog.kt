package unnamed

import java.io.File

/** 升级弹窗：UpdateInterceptor 只通过它驱动界面 */
interface IUpdateDialog {
    fun showDialog()
    fun dismissDialog()
    fun showProgress()
    fun showInstallButton(apkFile: File)
    fun updateProgress(total: Long, progress: Long)
    fun setTitleText(text: String?)
    fun setContentText(text: String?)
    fun setUpdateClickListener(onUpdateClick: () -> Unit)
    fun setCancelClickListener()
    fun setForceMode(isForce: Boolean)
}
