/*
 * Builds the app's two bottom-alert prompts. Each builder makes a new BottomAlertDialog, sets its
 * title, message and buttons inside the dialog's showAction callback, and hands the dialog to
 * showDialog with the given fragment manager. Every button dismisses the dialog, allowing state
 * loss, before it runs the caller's callback. The other public methods only forward to one of the
 * two builders, so a change to a builder changes every alias.
 */
package com.solnevik.babycarer.helpers

import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import unnamed.showDialog

/** The app's two prompts on its bottom alert: confirm a delete, and ask to turn notifications on. */
object DialogHelper {

    /**
     * Only the right button calls onConfirm; the left button just dismisses, so cancelling never
     * reaches the caller.
     */
    fun showDeleteDialog(manager: FragmentManager, onConfirm: () -> Unit) {
        val dialog = BottomAlertDialog()
        dialog.showAction = {
            dialog.setTitle("提示")
            dialog.setMessage("确定要删除吗？删除后无法恢复")
            dialog.setBtnLeft { dialog.dismissAllowingStateLoss() }
            dialog.setBtnRight("删除") {
                dialog.dismissAllowingStateLoss()
                onConfirm()
            }
        }
        showDialog(dialog, manager)
    }

    /**
     * Each of these five methods forwards unchanged to showDeleteDialog and shows the same prompt.
     */
    fun show(manager: FragmentManager, onConfirm: () -> Unit) = showDeleteDialog(manager, onConfirm)

    fun confirm(manager: FragmentManager, onConfirm: () -> Unit) = showDeleteDialog(manager, onConfirm)

    fun showConfirm(manager: FragmentManager, onConfirm: () -> Unit) = showDeleteDialog(manager, onConfirm)

    fun showDialogConfirm2Delete(manager: FragmentManager, onConfirm: () -> Unit) = showDeleteDialog(manager, onConfirm)

    fun showDeleteBabyRes(manager: FragmentManager, onConfirm: () -> Unit) = showDeleteDialog(manager, onConfirm)

    /**
     * Asks to turn the system notifications on, so feeding reminders can reach the user; "去开启"
     * opens the app's notification settings.
     */
    fun showNotificationGuideDialog(
        manager: FragmentManager,
        onShow: (() -> Unit)?,
        onLater: () -> Unit,
        onOpen: () -> Unit
    ) {
        val dialog = BottomAlertDialog()
        dialog.showAction = {
            onShow?.invoke()
            dialog.setTitle("开启通知")
            dialog.setMessage("开启通知后，才能及时收到喂养提醒哦")
            dialog.setBtnLeft {
                dialog.dismissAllowingStateLoss()
                onLater()
            }
            dialog.setBtnRight("去开启") {
                // The context is read before dismissing, because requireContext throws once the
                // fragment is no longer attached.
                val context = dialog.requireContext()
                dialog.dismissAllowingStateLoss()
                // On API 26 and above this opens the app's own notification settings page; on
                // older versions there is no such page, so it opens the app details page through a
                // package: URI.
                val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                } else {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(android.net.Uri.fromParts("package", context.packageName, null))
                }
                context.startActivity(intent)
                onOpen()
            }
        }
        showDialog(dialog, manager)
    }

    /**
     * These three forward unchanged to showNotificationGuideDialog.
     */
    fun showFeedNoticeDialog(manager: FragmentManager, onShow: (() -> Unit)?, onLater: () -> Unit, onOpen: () -> Unit) =
        showNotificationGuideDialog(manager, onShow, onLater, onOpen)

    fun showNotifyDialog(manager: FragmentManager, onShow: (() -> Unit)?, onLater: () -> Unit, onOpen: () -> Unit) =
        showNotificationGuideDialog(manager, onShow, onLater, onOpen)

    fun showConfirmDialog(manager: FragmentManager, onShow: (() -> Unit)?, onLater: () -> Unit, onOpen: () -> Unit) =
        showNotificationGuideDialog(manager, onShow, onLater, onOpen)
}
