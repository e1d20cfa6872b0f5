package com.solnevik.babycarer.pages.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.HandInputBinding
import unnamed.LoadingUtils
import unnamed.SleepBinding
import unnamed.ViewUtils
import unnamed.Analytics2.formatDuration
import unnamed.onClick
import unnamed.Analytics2.trackRecord as reportSleepRecord
import unnamed.showSafely
import unnamed.showToast
import java.util.Calendar

class HandInputFragment : BaseFragment<HandInputBinding>() {
    /**
     * Null when the fragment was created without a record, which means a new entry; otherwise
     * holds the record being edited.
     */
    val data by lazy {
        arguments?.getParcelable<MainDataResult.DetailData?>("extra_data")
    }
    private var endCal = CalendarHelper.currentMinute()
    private var startCal = CalendarHelper.currentMinute()

    init {
        // Default range: the last three hours
        startCal.add(Calendar.HOUR, -3)
    }

    override fun initData() {
        data?.run {
            endCal.timeInMillis = time
            // The stored duration is in seconds and ends at the record time, so start is time
            // minus duration; e.g. time 10:00 with dataNum 5400 gives a start of 08:30.
            startCal.timeInMillis = time - dataNum.toLong() * 1000
        }
        updateTimeViews()
    }

    override fun onResume() {
        super.onResume()
        updateTimeViews()
    }

    override fun initListeners() {
        val b = binding as HandInputBinding
        b.btnSave.onClick {
            // Order of checks matters: a reversed range would yield a negative duration that the
            // lower bound below would report with the wrong message.
            if (endCal.before(startCal)) {
                showToast("结束时间不可小于开始时间")
                return@onClick
            }
            // Kept as a Double so the bounds below compare exact seconds; the same value is sent
            // in the record and truncated only for reporting.
            val seconds = (endCal.timeInMillis - startCal.timeInMillis) / 1000.0
            if (seconds < 60) {
                showToast("计时未满1分钟，不可记录数据哦")
                return@onClick
            }
            // Allowed range is 60 seconds up to 24 hours inclusive; e.g. 86400 s gives exactly 24
            // and passes, 86460 s is rejected.
            if (seconds / 60 / 60 > 24) {
                showToast("记时超过24小时，不可记录数据哦")
                return@onClick
            }
            val items = arrayListOf(
                RecordBodyItem(seconds, endCal.timeInMillis, 401)
            )
            // Carrying the existing code turns the save into an update of that record instead of a
            // new one.
            val body = AddRecordBody(items, data?.code)

            launchWithLoadingFragment(block = {
                showLoading()
                val result = withContext(Dispatchers.IO) {
                    // A record without a code is new, otherwise it is an edit
                    if (body.code.isNullOrEmpty())
                        ApiHelper.recordApi.addRecord(body) else
                        ApiHelper.recordApi.updateRecord(body)
                }
                dismissLoading()
                // On failure the screen stays open so the user can retry with the same times.
                if (result.respIsFail()) {
                    showToast(result.msg)
                } else {
                    Analytics.onEvent("Type", "睡眠", "H.SaveFeedNote.Click")
                    // A failing report must not stop the save from completing, so errors are only
                    // forwarded.
                    try {
                        val type = if (data == null) "创建" else "编辑"
                        val startDate = CalendarHelper.formatCalendar(startCal, CalendarHelper.dateTimeSecondsFormat)
                        val endDate = CalendarHelper.formatCalendar(endCal, CalendarHelper.dateTimeSecondsFormat)
                        reportSleepRecord(type, startDate, endDate, seconds.toLong())
                    } catch (e: Throwable) {
                        NetHelper.reportCrash(e)
                    }
                    // Other screens refresh from this event; the running timer is cleared because
                    // the manual record replaces it before the activity closes.
                    EventBus.getDefault().post(UpdateRecordEvent())
                    AppTimer.reset()
                    requireActivity().finish()
                }
            })
        }

        b.viewStartTime.onClick {
            showTimeDialog(startCal)
        }
        b.viewEndTime.onClick {
            showTimeDialog(endCal)
        }
    }

    override fun initViews() {}

    /**
     * The passed calendar is mutated in place, so picking a time changes startCal or endCal
     * directly.
     */
    private fun showTimeDialog(calendar: Calendar) {
        ChoiceTimeDialog().run {
            showSafely(this@HandInputFragment.childFragmentManager)
            onReady = {
                setCalendar(calendar)
            }
            onDateTimeSelected = { timeCal ->
                dismissAllowingStateLoss()
                calendar.timeInMillis = timeCal.timeInMillis
                updateTimeViews()
            }
        }
    }

    private fun updateTimeViews() {
        val b = binding as HandInputBinding
        b.textStartTime.text =
            CalendarHelper.formatCalendar(startCal, CalendarHelper.dateTimeFormat)
        b.textEndTime.text =
            CalendarHelper.formatCalendar(endCal, CalendarHelper.dateTimeFormat)
        // Shown duration is whole seconds; a reversed range produces a negative value here, which
        // save rejects.
        val duration = formatDuration((endCal.timeInMillis - startCal.timeInMillis) / 1000)

        val ac = activity
        // The total lives in the host activity's layout, so it is only updated when hosted by
        // SleepActivity.
        if (ac is SleepActivity) {
            (ac.binding as SleepBinding).textTimer.text = duration
        }
    }

    /**
     * Each required view is looked up in turn; id tracks the last one tried so the exception names
     * the missing view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HandInputBinding {
        val view = inflater.inflate(2131493015, container, false)
        var id = 2131296415
        val btnSave = ViewUtils.findChildViewById(2131296415, view) as TextView?
        if (btnSave != null) {
            id = 2131297175
            val textEndTime = ViewUtils.findChildViewById(2131297175, view) as TextView?
            if (textEndTime != null) {
                id = 2131297243
                val textStartTime = ViewUtils.findChildViewById(2131297243, view) as TextView?
                if (textStartTime != null) {
                    id = 2131297351
                    val viewEndTime = ViewUtils.findChildViewById(2131297351, view) as LinearLayoutCompat?
                    if (viewEndTime != null) {
                        id = 2131297385
                        val viewStartTime = ViewUtils.findChildViewById(2131297385, view) as LinearLayoutCompat?
                        if (viewStartTime != null) {
                            return HandInputBinding(
                                view as ConstraintLayout, btnSave, textEndTime, textStartTime,
                                viewEndTime, viewStartTime
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        fun newInstance(data: MainDataResult.DetailData?): HandInputFragment {
            val bundle = Bundle()
            bundle.putParcelable("extra_data", data)
            val fragment = HandInputFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
