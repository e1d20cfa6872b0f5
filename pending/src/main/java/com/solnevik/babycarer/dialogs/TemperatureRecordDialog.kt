package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.CalendarHelper.formatCalendar
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Analytics2
import unnamed.AppUtils
import org.greenrobot.eventbus.EventBus as EventCenter
import unnamed.RulerPreDrawListener
import unnamed.TemperatureRecordBinding
import unnamed.onClick as clickWithTrigger
import unnamed.applyDialogStyle
import unnamed.toast

/**
 * 体温记录
 */
class TemperatureRecordDialog : BottomBaseTitleDialog<TemperatureRecordBinding>() {

    companion object{
        const val DEFAULT_FLAG = 0
    }

    private var calendar = CalendarHelper.currentTime()

    /**
     * This is null when no "extra_data" argument was given, which means a new record. Several
     * branches below test it for that reason.
     */
    private val dataLazy = lazy { arguments?.getParcelable<MainDataResult.DetailData>("extra_data")  }

    /**
     * This holds the last value the ruler reported through its callback.
     */
    private var temperature: Float = 37f //单位是℃

    override fun initData() {
        // When editing, the clock starts at the saved record's time instead of now.
        dataLazy.value?.let {
            calendar.timeInMillis = it.time
            updateDateText()
        }
    }

    override fun initView() {
        applyDialogStyle()
        with(contentBinding) {
            setTitle("体温记录")
            setLeftButton()
            setRightButton("确定") {
                val body = AddRecordBody(
                    data = arrayListOf(RecordBodyItem(temperature.toDouble(), calendar.timeInMillis ,1001)),
                    code = dataLazy.value?.code
                )
                this@TemperatureRecordDialog.launchWithLoadingFragment {
                    val baseData = withContext(Dispatchers.IO) {
                        // With no record code this creates a new entry. A non-empty code, taken
                        // from the record being edited, updates that entry instead.
                        if (body.code.isNullOrEmpty())
                            ApiHelper.recordApi.addRecord(body)
                        else
                            ApiHelper.recordApi.updateRecord(body)
                    }
                    if (baseData.respIsFail()) {
                        baseData.msg.toast()
                    } else {
                        // Listeners are told to refresh before this dialog is dismissed.
                        EventCenter.getDefault().post(UpdateRecordEvent())
                        dismissAllowingStateLoss()
                        AppUtils.onEvent("H.SaveFeedNote.Click", mapOf("Type" to "体温计"))
                        // The first argument is true only when adding, not editing.
                        Analytics2.reportRecordSaved(dataLazy.value == null, "体温", calendar.formatCalendar(
                            CalendarHelper.getDateTimeSecondsFormat()
                        ))
                    }
                }
            }
            //以0.1℃为最小单位
            //温度修改，当数据显示时，需要k值
            bbRulerDegree.minScale = 35 * 10
            bbRulerDegree.maxScale = 42 * 10
            // The ruler counts in tenths of a degree and runs in reverse: 770 minus the reading
            // times ten. For 37.0 the scale is 400, for 35.0 it is 420 and for 42.0 it is 350,
            // which fits the 350 to 420 range. With no record passed in, it starts at 37.
            bbRulerDegree.currentScale = 77 / 0.1f - (dataLazy.value?.dataNum ?: 37f) / 0.1f
            bbRulerDegree.factor=0.1f
            //刷新刻度尺
            bbRulerDegree.viewTreeObserver.addOnPreDrawListener(RulerPreDrawListener(bbRulerDegree))
            bbRulerDegree.c.b(bbRulerDegree.a)
            bbRulerDegree.c.c()
            bbRulerDegree.setCallback(){ _, _ ->
                temperature = bbRulerDegree.temperature
                // The reading is shown rounded to one decimal, matching the 0.1℃ step.
                tvTemperature.text = String.format("%.1f", temperature)
            }

            viewTime.clickWithTrigger {
                ChoiceTimeDialog().also { choiceDialog ->
                    AppUtils.showDialog(choiceDialog, childFragmentManager)
                    // The calendar is applied in onInit rather than right away, so the value is
                    // set when the time dialog initializes.
                    choiceDialog.onInit = { choiceDialog.setCalendar(calendar) }
                    choiceDialog.onDateTimeSelected = { cal ->
                        choiceDialog.dismiss()
                        calendar.timeInMillis = cal.timeInMillis
                        updateDateText()
                    }
                }
            }

            updateDateText()
        }
    }

    private fun updateDateText() {
        contentBinding.tvClock.text = calendar.formatCalendar(CalendarHelper.getSingleMonthDateTimeFormat())
    }

    override fun onPrepare() {

    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        parent: FrameLayout
    ): TemperatureRecordBinding {
        return TemperatureRecordBinding.inflate(inflater, parent, false)
    }

}
