package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.AppUtils
import unnamed.DialogActivityRecordBinding
import unnamed.onClick
import unnamed.showDialog
import unnamed.showToast

/**
 * 小活动记录：时间和时长，存为 1101（时长按秒）。
 */
class ActivityRecordDialog : BottomBaseTitleDialog<DialogActivityRecordBinding>() {

    companion object {
        const val TYPE_ACTIVITY = 1101
    }

    private val detailData by lazy { arguments?.getParcelable<MainDataResult.DetailData>("extra_data") }

    private var calendar = CalendarHelper.currentTime()

    private val minuteOptions = (5..180 step 5).map { "${it}分钟" }

    override fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): DialogActivityRecordBinding =
        DialogActivityRecordBinding.inflate(inflater, container, false)

    override fun initView() {
        setTitle("小活动记录")
        setLeftButton()
        setRightButton("确定") { save() }
        contentBinding.amountPicker.setData(minuteOptions)
        contentBinding.viewTime.onClick {
            ChoiceTimeDialog().also { dialog ->
                showDialog(dialog, childFragmentManager)
                dialog.onInit = { dialog.setCalendar(calendar) }
                dialog.onDateTimeSelected = { cal ->
                    dialog.dismiss()
                    calendar.timeInMillis = cal.timeInMillis
                    refreshTimeText()
                }
            }
        }
    }

    override fun initData() {
        detailData?.let { data ->
            calendar.timeInMillis = data.time
            contentBinding.amountPicker.post {
                contentBinding.amountPicker.selectItem("${(data.dataNum / 60).toInt()}分钟")
            }
        }
        refreshTimeText()
    }

    private fun save() {
        val minutes = contentBinding.amountPicker.getSelectedItem().removeSuffix("分钟").toIntOrNull()
        if (minutes == null) {
            showToast("请选择活动时长")
            return
        }
        val body = AddRecordBody(
            arrayListOf(RecordBodyItem(minutes * 60.0, calendar.timeInMillis, TYPE_ACTIVITY)),
            detailData?.code
        )
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                if (body.code.isNullOrEmpty()) ApiHelper.recordApi.addRecord(body)
                else ApiHelper.recordApi.updateRecord(body)
            }
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            EventBus.getDefault().post(UpdateRecordEvent())
            AppUtils.trackEvent("H.SaveFeedNote.Click", mapOf("Type" to "小活动"))
            dismissAllowingStateLoss()
        }
    }

    private fun refreshTimeText() {
        contentBinding.textTime.text =
            CalendarHelper.formatCalendar(calendar, CalendarHelper.getSingleMonthDateTimeFormat())
    }
}
