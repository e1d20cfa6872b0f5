package com.solnevik.babycarer.pages.sleep

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.ChangeSleepStartTimeEvent
import com.solnevik.babycarer.beans.event.SleepTimerEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.helpers.CalendarHelper.dateTimeFormat
import com.solnevik.babycarer.helpers.CalendarHelper.dateTimeSecondsFormat
import com.solnevik.babycarer.helpers.CalendarHelper.formatCalendar
import com.solnevik.babycarer.helpers.CalendarHelper.parse2Calendar
import com.solnevik.babycarer.helpers.CalendarHelper.singleMonthDateTimeFormat
import com.solnevik.babycarer.helpers.CalendarHelper.timeFormat
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.BaseFragment
import com.solnevik.babycarer.databinding.FragmentTimerBinding
import unnamed.ViewUtils
import unnamed.hide
import unnamed.onClick
import unnamed.onSingleClick
import unnamed.show
import unnamed.showDialog
import java.util.Calendar

class TimerFragment : BaseFragment<FragmentTimerBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * 选择时间
         */
        fun TimerFragment.showTimeDialog(
            current: Calendar,
            onSuccess: (Calendar) -> Unit
        ) {
            val frag = ChoiceTimeDialog()
            frag.showDialog(childFragmentManager)
            // The calendar is set in onReady, not right after showing, so the picker is given it
            // only once its views exist.
            frag.onReady = {
                frag.setCalendar(current)
            }
            frag.onDateTimeSelected = {
                frag.dismissAllowingStateLoss()
                onSuccess(it)
                updateTimeLabels()
                EventBus.getDefault().post(EventBus.getDefault().post(AppTimer.sleepTimerEvent))
            }
        }
    }

    private val endCal by lazy { Calendar.getInstance() }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTimerBinding =
        FragmentTimerBinding.inflate(inflater, group, false)

    override fun initViews() {

    }

    override fun initData() {
        // A running timer resumes from the saved last sleep time; otherwise the start defaults to
        // now.
        if (AppTimer.isTiming()) {
            AppTimer.startCal.timeInMillis =
                BabyDataHelper.readConfig().parse2Calendar(dateTimeFormat).timeInMillis
            // Message 1 on sleepHandle drives the one-second tick; pausing removes it and resuming
            // or starting queues it again.
            AppTimer.sleepHandle.sendEmptyMessageDelayed(1, 1000L)
        } else {
            AppTimer.startCal.timeInMillis = System.currentTimeMillis()
        }
        updateTimeLabels()
        updateSleepButtons()
    }

    override fun initListeners() {
        binding.viewStartSleep.onClick {
            // Pause is checked first, so a paused timer resumes instead of being paused again or
            // restarted.
            if (AppTimer.isPaused) {
                // 恢复计时
                AppTimer.isPaused = false
                AppTimer.sleepHandle.sendEmptyMessageDelayed(1, 1000L)
                updateSleepButtons()
            } else if (AppTimer.isTiming()) {
                // 暂停计时
                AppTimer.isPaused = true
                // The paused view shows the save and time rows with a fixed end time of now, so
                // the shown span stops growing.
                AppTimer.sleepHandle.removeMessages(1)
                binding.viewStartSleep.setBackgroundResource(R.drawable.bg_btn_blue)
                binding.ivSleepIcon.setImageResource(R.drawable.ic_play)
                binding.tvSleepStatus.text = "点击继续计时"
                binding.tvSleepStatus.setTextColor(Color.WHITE)
                binding.viewSave.show()
                binding.viewTime.show()
                binding.viewStartTime.hide()
                binding.tvStartDateTime.text =
                    AppTimer.startCal.formatCalendar(singleMonthDateTimeFormat)
                endCal.timeInMillis = System.currentTimeMillis()
                binding.tvEndDateTime.text =
                    endCal.formatCalendar(singleMonthDateTimeFormat)
            } else {
                // 启动计时
                AppTimer.startCal.timeInMillis = System.currentTimeMillis()

                // The start time is stored in BabyDataHelper.config in dateTimeFormat.
                BabyDataHelper.writeConfig(AppTimer.startCal.formatCalendar(dateTimeFormat))

                AppTimer.sleepHandle.sendEmptyMessageDelayed(1, 1000L)
                updateSleepButtons()
                EventBus.getDefault().post(UpdateRecordEvent())
            }
        }

        // 取消
        binding.btnClear.onSingleClick {
            // 停止计时
            AppTimer.resetSleepTimer()
            // After reset the buttons show the idle state and listeners are told the timer and
            // records changed.
            updateSleepButtons()
            EventBus.getDefault().post(SleepTimerEvent())
            EventBus.getDefault().post(UpdateRecordEvent())
        }

        // 保存
        binding.btnSave.onSingleClick {
            // endCal is only refreshed when pausing or picking an end time, so this compares the
            // start against that stored end.
            if (endCal.before(AppTimer.startCal)) {
                ViewUtils.toast("结束时间不可小于开始时间")
                return@onSingleClick
            }

            // Elapsed time from start to end in seconds; e.g. 22:00 to 23:30 gives 5400.0.
            val seconds: Double =
                (endCal.timeInMillis - AppTimer.startCal.timeInMillis).toDouble() / 1000.0f
            // Spans under one minute are refused before any request is sent.
            if (seconds < 60.0f) {
                ViewUtils.toast("计时未满1分钟，不可记录数据哦")
                return@onSingleClick
            }
            // 5400 seconds is 1.5 hours; anything over 24 hours is refused.
            val hours: Double = seconds / 60.0f / 60.0f
            if (hours > 24.0f) {
                ViewUtils.toast("记时超过24小时，不可记录数据哦")
                return@onSingleClick
            }

            // The recorded value is the elapsed seconds, stamped with the end time.
            val body = AddRecordBody(
                mutableListOf(
                    RecordBodyItem(
                        type = 401,
                        dataNum = seconds,
                        time = endCal.timeInMillis
                    )
                )
            )
            launchWithLoadingFragment {
                showLoading()
                val resp = withContext(Dispatchers.IO) {
                    ApiHelper.getRecordApi().addRecord(body)
                }
                dismissLoading()
                if (resp.respIsFail()) {
                    ViewUtils.toast(resp.msg)
                    return@launchWithLoadingFragment
                }
                Analytics.trackEvent("Type", "睡眠", "H.SaveFeedNote.Click")
                //分析上报
                kotlin.runCatching {
                    val startTime = AppTimer.startCal.formatCalendar(dateTimeSecondsFormat)
                    val endTime = endCal.formatCalendar(dateTimeSecondsFormat)
                    Analytics2.trackRecord("创建", startTime, endTime, seconds.toLong())
                }.onFailure {
                    NetHelper.reportCrash(it)
                }
                EventBus.getDefault().post(UpdateRecordEvent())
                // The timer is reset only after a successful save, then the screen closes; a
                // failed response leaves the timer and screen as they were.
                AppTimer.resetSleepTimer()
                requireActivity().finish()
            }
        }

        // 开始时间
        binding.viewStartTime.onSingleClick {
            // Both start-time views open the same picker and apply the choice through
            // AppTimer.setStartSleepTime.
            showTimeDialog(AppTimer.startCal) {
                AppTimer.setStartSleepTime(it)
                EventBus.getDefault().post(ChangeSleepStartTimeEvent())
            }
        }

        binding.viewStartSleepTime.onSingleClick {
            showTimeDialog(AppTimer.startCal) {
                AppTimer.setStartSleepTime(it)
                EventBus.getDefault().post(ChangeSleepStartTimeEvent())
            }
        }

        // 结束时间
        binding.viewEndSleepTime.onSingleClick {
            // Choosing an end time only changes endCal; the start is left untouched.
            showTimeDialog(endCal) {
                endCal.timeInMillis = it.timeInMillis
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // 这里需要申明更新数据
        EventBus.getDefault().post(SleepTimerEvent())
    }

    private fun updateTimeLabels() {
        binding.tvStartTime.text =
            AppTimer.startCal.formatCalendar(timeFormat)
        binding.tvStartDateTime.text =
            AppTimer.startCal.formatCalendar(dateTimeFormat)
        binding.tvEndDateTime.text =
            endCal.formatCalendar(dateTimeFormat)
    }

    /**
     * The activity's switch view is hidden while timing so the mode cannot change mid-timer; this
     * cast requires the host to be SleepActivity.
     */
    private fun updateSleepButtons() {
        if (AppTimer.isTiming()) {
            //开启中
            (requireActivity() as SleepActivity).binding.viewSwitch.visibility = View.GONE
            binding.viewStartSleep.setBackgroundResource(R.drawable.bg_btn_purple)
            binding.ivSleepIcon.setImageResource(R.drawable.ic_pause)
            binding.tvSleepStatus.text = "点击停止计时"
            binding.tvSleepStatus.setTextColor(Color.parseColor("#FFC488FF"))
            binding.viewSave.hide()
            binding.viewTime.hide()
            binding.viewStartTime.show()
        } else {
            //关闭
            (requireActivity() as SleepActivity).binding.viewSwitch.visibility = View.VISIBLE
            binding.viewStartSleep.setBackgroundResource(R.drawable.bg_btn_blue)
            binding.ivSleepIcon.setImageResource(R.drawable.ic_play)
            binding.tvSleepStatus.text = "开始记录睡眠"
            binding.tvSleepStatus.setTextColor(Color.WHITE)
            binding.viewSave.hide()
            binding.viewTime.hide()
            binding.viewStartTime.show()
        }
    }

}
