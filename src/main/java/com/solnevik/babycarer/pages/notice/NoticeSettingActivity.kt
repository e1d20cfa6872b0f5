/*
 * Shows a settings screen for four reminder kinds, loads their settings from the server, lets the
 * user switch each one on or off and pick its time, then saves the settings back. The loaded
 * NoticeSettingResult is the single shared state. Each row finds its entry in detailData by type
 * (1 feeding, 2 pumping, 3 diaper, 4 vaccine) and writes the switch and time choices into that
 * entry in place. Save sends the same object. Both loading and saving run the network call on the
 * IO dispatcher and handle the result on the main thread. Saving is blocked while system
 * notifications are disabled.
 */
package com.solnevik.babycarer.pages.notice

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.resp.NoticeSettingResult
import com.solnevik.babycarer.dialogs.ChoiceHourMinuteDialog
import com.solnevik.babycarer.dialogs.VaccineNoticeTimeDialog
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.ui.ImageCheckBox
import unnamed.ActivityNoticeSettingBinding
import unnamed.Analytics
import unnamed.AppUtils
import me.simple.building.DividerStyle
import unnamed.NotificationHelper
import unnamed.SetDayRunnable
import unnamed.SetHourMinuteRunnable
import unnamed.SetTimeRunnable
import unnamed.ViewUtils
import unnamed.formatInterval
import unnamed.onClick
import unnamed.Analytics.track

/**
 * 各种通知提醒设置
 */
class NoticeSettingActivity : ViewBindingActivity<ActivityNoticeSettingBinding>() {

    /**
     * Starts the screen with a bare Intent, so it needs no extras.
     */
    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, NoticeSettingActivity::class.java))
        }
    }
    /**
     * Stays null until the load in initData succeeds, and remains null if the load fails, so save
     * then only records the click. Row callbacks change entries inside it directly rather than
     * copying them, which is why saving needs no separate collection step.
     */
    private var noticeSettingResult: NoticeSettingResult? = null

    override fun createBinding() = ActivityNoticeSettingBinding.inflate(
        layoutInflater
    )

    /**
     * Fetches the settings off the main thread; the block continues on the main thread, so it can
     * set the field and touch views without extra switching.
     */
    override fun initData() {
        launchWithLoadingDefaults() {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.configApi.value.getNoticeSetting()
            }
            hideLoading()
            // On a failed response, shows the server's message and returns before the field is
            // set, so every row keeps reading null.
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingDefaults
            }

            noticeSettingResult = result.data
            // Runs only after noticeSettingResult has been assigned, so anything the rows read
            // from it at this point sees the loaded data.
            binding.recyclerView.d()
        }
    }

    override fun initListener() {
        binding.btnSave.onClick {
            //保存接口
            if (noticeSettingResult != null) {
                // While notifications are off, nothing is sent. The prompt is shown and its answer
                // is tracked, and the user must press save again afterwards for the request to go
                // out.
                if (!NotificationHelper(App.AppHelper.getAppContext()).isNotificationEnabled()) {
                    AppUtils.trackEvent("U.Push.Alert.IM")
                    DialogHelper.showConfirmDialog(supportFragmentManager, null, {
                        Analytics.trackOption("Option", "Off", "U.Push.Alert.C")
                    }, {
                        Analytics.trackOption("Option", "On", "U.Push.Alert.C")
                    })
                } else {
                    launchWithLoadingDefaults {
                        val result = withContext(Dispatchers.IO) {
                            // Sends the whole object, including every isOpen flag and interval the
                            // rows changed in place since loading.
                            ApiHelper.configApi.value.saveNoticeSetting(noticeSettingResult!!)
                        }
                        hideLoading()
                        if (result.respIsFail()) {
                            ViewUtils.showToast(result.msg)
                            return@launchWithLoadingDefaults
                        }

                        // Only a successful save closes the screen. A failure shows the message
                        // and keeps the edits, so the user can press save again.
                        ViewUtils.showToast("保存成功")
                        finish()
                    }
                }
            }

            // Recorded on every click, whether or not settings were loaded, notifications were
            // enabled, or the request succeeded.
            track("通知提醒保存设置点击", null)
        }
    }

    /**
     * Builds the four rows, all with the same item layout. Each row's initView lambda reads
     * noticeSettingResult when it runs, not when it is declared, so what a row shows depends on
     * whether the load has finished by then.
     */
    override fun initView() {
        AppUtils.trackEvent("U.Push.IM")
        ViewUtils.setupStatusBar(this)
        binding.apply {
            titleBar.setBackClick {
                finish()
            }

            titleBar.setTitle("通知提醒设置")

            // The second value is 20dp converted to pixels and truncated by toInt, for example 20
            // × 3.0 density = 60 pixels.
            val divider = DividerStyle(
                0,
                ViewUtils.dp2px(this@NoticeSettingActivity, 20f).toInt()
            )

            recyclerView.apply {
                a.clear()
                g(R.layout.item_notice_setting).apply {
                    dividerStyle = divider
                    // The listener is attached first, then the switch, the visibility of the time
                    // area and the time label are set from the type 1 entry. A missing entry means
                    // unchecked, a hidden time area and formatInterval(0).
                    initView = { holder ->
                        holder.setText(R.id.tv_title, "喂奶提醒")
                        val checkBox = holder.findViewById<ImageCheckBox>(R.id.checkbox)!!
                        val timeContainer = holder.findViewById<View>(R.id.time_container)!!
                        val tvTime = holder.findViewById<TextView>(R.id.tv_time)!!
                        checkBox.setOnCheckedListener { _, isChecked ->
                            timeContainer.visibility =
                                if (isChecked) View.VISIBLE else View.GONE
                            // Uses the first entry with type 1. If there is none, or nothing has
                            // loaded yet, the toggle only changes visibility and sends tracking.
                            noticeSettingResult?.detailData?.find { it.type == 1 }?.apply {
                                this.isOpen = isChecked
                            }

                            AppUtils.trackEventWithParams(
                                "U.Push.Feed.C",
                                mapOf("Status" to if (isChecked) "On" else "Off")
                            )
                            track("通知提醒喂奶提醒开关", null)
                        }

                        val setting =
                            noticeSettingResult?.detailData?.find { it.type == 1 }
                        val checked = setting?.isOpen == true
                        checkBox.isChecked = checked
                        timeContainer.visibility =
                            if (checked) View.VISIBLE else View.GONE
                        tvTime.text = formatInterval(setting?.interval ?: 0)
                        timeContainer.onClick {
                            // The setting captured at bind time is the object that gets updated.
                            // The interval is in minutes; for example, 90 opens the dialog at 1
                            // hour 30 minutes. When no entry exists, the dialog gets null and
                            // shows no preselection, and the label stays at formatInterval(0).
                            showTimeDialog(setting?.interval) {
                                setting?.interval = it
                                tvTime.text = formatInterval(setting?.interval ?: 0)
                            }
                        }

                    }
                }

                // Same pattern as the feeding row, bound to the type 2 entry with its own tracking
                // names.
                g(R.layout.item_notice_setting).apply {
                    dividerStyle = divider
                    initView = { holder ->
                        holder.setText(R.id.tv_title, "挤奶提醒")
                        val timeContainer = holder.findViewById<View>(R.id.time_container)!!
                        val checkBox = holder.findViewById<ImageCheckBox>(R.id.checkbox)!!
                        val tvTime = holder.findViewById<TextView>(R.id.tv_time)!!
                        checkBox.setOnCheckedListener { _, isChecked ->
                            timeContainer.visibility =
                                if (isChecked) View.VISIBLE else View.GONE
                            noticeSettingResult?.detailData?.find { it.type == 2 }?.apply {
                                this.isOpen = isChecked
                            }

                            AppUtils.trackEventWithParams(
                                "U.Push.Save.C",
                                mapOf("Status" to if (isChecked) "On" else "Off")
                            )
                            track("通知提醒挤奶提醒开关", null)
                        }

                        val setting =
                            noticeSettingResult?.detailData?.find { it.type == 2 }
                        val checked = setting?.isOpen == true
                        checkBox.isChecked = checked
                        timeContainer.visibility =
                            if (checked) View.VISIBLE else View.GONE
                        tvTime.text = formatInterval(setting?.interval ?: 0)
                        timeContainer.onClick {
                            showTimeDialog(setting?.interval) {
                                setting?.interval = it
                                tvTime.text = formatInterval(setting?.interval ?: 0)
                            }
                        }

                    }
                }

                // Same pattern again, bound to the type 3 entry.
                g(R.layout.item_notice_setting).apply {
                    dividerStyle = divider
                    initView = { holder ->
                        holder.setText(R.id.tv_title, "换尿布提醒")
                        val timeContainer = holder.findViewById<View>(R.id.time_container)!!
                        val checkBox = holder.findViewById<ImageCheckBox>(R.id.checkbox)!!
                        val tvTime = holder.findViewById<TextView>(R.id.tv_time)!!
                        checkBox.setOnCheckedListener { _, isChecked ->
                            timeContainer.visibility =
                                if (isChecked) View.VISIBLE else View.GONE
                            noticeSettingResult?.detailData?.find { it.type == 3 }?.apply {
                                this.isOpen = isChecked
                            }

                            AppUtils.trackEventWithParams(
                                "U.Push.Diaper.C",
                                mapOf("Status" to if (isChecked) "On" else "Off")
                            )
                            track("通知提醒换尿布提醒开关", null)
                        }

                        val setting =
                            noticeSettingResult?.detailData?.find { it.type == 3 }
                        val checked = setting?.isOpen == true
                        checkBox.isChecked = checked
                        timeContainer.visibility =
                            if (checked) View.VISIBLE else View.GONE
                        tvTime.text = formatInterval(setting?.interval ?: 0)
                        timeContainer.onClick {
                            showTimeDialog(setting?.interval) {
                                setting?.interval = it
                                tvTime.text = formatInterval(setting?.interval ?: 0)
                            }
                        }

                    }
                }

                // The vaccine row sets no dividerStyle. Its interval counts days before the
                // vaccination, not minutes, and it carries an hour, so it uses the two-value
                // dialog overload.
                g(R.layout.item_notice_setting).apply {
                    initView = { holder ->
                        holder.setText(R.id.tv_title, "打疫苗提醒")
                        val timeContainer = holder.findViewById<View>(R.id.time_container)!!
                        val tvLeftTitle = holder.findViewById<TextView>(R.id.tv_left_title)!!
                        val checkBox = holder.findViewById<ImageCheckBox>(R.id.checkbox)!!
                        val tvTime = holder.findViewById<TextView>(R.id.tv_time)!!
                        tvLeftTitle.text = "提醒时间"
                        checkBox.setOnCheckedListener { _, isChecked ->
                            timeContainer.visibility =
                                if (isChecked) View.VISIBLE else View.GONE
                            noticeSettingResult?.detailData?.find { it.type == 4 }?.apply {
                                this.isOpen = isChecked
                            }

                            AppUtils.trackEventWithParams(
                                "U.Push.VACC",
                                mapOf("Status" to if (isChecked) "On" else "Off")
                            )
                            track("通知提醒打疫苗提醒开关", null)
                        }

                        val setting =
                            noticeSettingResult?.detailData?.find { it.type == 4 }
                        val checked = setting?.isOpen == true
                        checkBox.isChecked = checked
                        timeContainer.visibility =
                            if (checked) View.VISIBLE else View.GONE
                        tvTime.text = String.format(
                            "%s %s点",
                            when (setting?.interval ?: 0) {
                                // Only 1 and 3 give a days-before label. Any other value,
                                // including 0 and a missing entry, shows the same-day label, and a
                                // missing hour shows 8. For example, interval 3 with hour 9 gives
                                // "疫苗前3天 9点".
                                1 -> "疫苗前1天"
                                3 -> "疫苗前3天"
                                else -> "疫苗当天"
                            }, setting?.hour ?: 8
                        )
                        timeContainer.onClick {
                            // Without a type 4 entry, the dialog starts at day 1 and hour 8.
                            // Choices are then stored nowhere; the label shows the chosen hour,
                            // and because interval stays unreadable its day part falls to the
                            // same-day text.
                            showTimeDialog(
                                setting?.interval ?: 1,
                                setting?.hour ?: 8
                            ) { day, hour ->
                                setting?.interval = day
                                // The label is rebuilt from the stored interval but from the hour
                                // the dialog returned, so both match only when the entry exists.
                                setting?.hour = hour
                                tvTime.text = String.format(
                                    "%s %s点",
                                    when (setting?.interval ?: 0) {
                                        1 -> "疫苗前1天"
                                        3 -> "疫苗前3天"
                                        else -> "疫苗当天"
                                    }, hour
                                )
                            }
                        }
                    }
                }
                c()
            }

            // The same notification check also runs on save. Here it only prompts and tracks, and
            // never stops the screen from loading.
            if (!NotificationHelper(App.AppHelper.getAppContext()).isNotificationEnabled()) {
                AppUtils.trackEvent("U.Push.Alert.IM")
                DialogHelper.showConfirmDialog(supportFragmentManager, null, {
                    Analytics.trackOption("Option", "Off", "U.Push.Alert.C")
                }, {
                    Analytics.trackOption("Option", "On", "U.Push.Alert.C")
                })
            }
        }
    }

    /**
     * @param selectedMinute 时间，单位分钟
     */
    private fun showTimeDialog(selectedMinute: Int?, block: (Int) -> Unit) {
        // The dialog is shown first, and its callbacks are assigned right after. Preselection
        // waits for onPrepareCallback because the pickers are reached through contentBinding.
        val dialog = ChoiceHourMinuteDialog()
        AppUtils.showDialog(dialog, supportFragmentManager)
        dialog.onPrepareCallback = {
            if (selectedMinute != null) {
                // Splits total minutes into hour and minute, for example 135 becomes 2 and 15.
                val selectedHour = selectedMinute / 60
                val selectedMin = selectedMinute % 60
                val contentBinding = dialog.contentBinding
                contentBinding.hourPicker.post(
                    SetTimeRunnable(
                        contentBinding,
                        selectedHour,
                        selectedMin,
                        dialog
                    )
                )
            }
        }
        // Joins the picked values back into minutes, for example 1 hour and 45 minutes gives 105,
        // which is the unit the rows store in interval.
        dialog.onTimeSelected = { hour, minute ->
            val resultMin = hour * 60 + minute
            block(resultMin)
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Unlike the minute overload, contentBinding is read right after showDialogNow returns, with
     * no prepare callback, so this relies on the dialog's binding existing once that call returns.
     */
    private fun showTimeDialog(day: Int, hour: Int, block: (Int, Int) -> Unit) {
        val dialog = VaccineNoticeTimeDialog()
        AppUtils.showDialogNow(dialog, supportFragmentManager)
        // The caller's block receives the day and hour unchanged. It is the caller that stores
        // them, and the dialog is then dismissed, as the minute overload does.
        dialog.onTimeSelected = { day, hour ->
            block(day, hour)
            dialog.dismissAllowingStateLoss()
        }
        val contentBinding = dialog.contentBinding
        // Both pickers are set through post, so the values are applied after work already queued
        // on those views. The minute is always set to 0, because the vaccine setting stores only
        // an hour.
        contentBinding.dayPicker.post(SetDayRunnable(day, contentBinding))
        contentBinding.hourPicker.post(SetHourMinuteRunnable(hour, 0, contentBinding))
    }
}
