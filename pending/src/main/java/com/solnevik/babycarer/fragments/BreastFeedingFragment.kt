package com.solnevik.babycarer.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.AddRecordEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.databinding.FragmentBreastFeedingBinding
import com.solnevik.babycarer.databinding.FragmentHandInputBinding
import com.solnevik.babycarer.databinding.FragmentTimerBinding
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.views.PickerViewWrapper
import com.solnevik.babycarer.views.night.DayNightImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.simple.picker.PickerRecyclerView
import me.simple.picker.widget.TextPickerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.BaseFragment
import unnamed.AppUtils as CommonExt
import unnamed.NotificationHelper as NotificationChecker
import androidx.fragment.app.DialogFragment as ParentDialog
import me.simple.picker.widget.TextPickerAdapter
import unnamed.ViewUtils
import unnamed.gone
import unnamed.setClickListener
import unnamed.setSingleClickListener
import java.util.Calendar

class BreastFeedingFragment : BaseFragment<FragmentBreastFeedingBinding>() {
    companion object {
        const val defaultIndex = 0

        /** A null [data] adds a record; a record opens the page to edit it. */
        fun newInstance(data: MainDataResult.DetailData?) = BreastFeedingFragment().apply {
            arguments = Bundle().apply { putParcelable("extra_data", data) }
        }
        fun BreastFeedingFragment.dismissParentDialog() {
            ((parentFragment) as? ParentDialog)?.dismiss()
        }
    }

    val detailData: MainDataResult.DetailData? by lazy {
        arguments?.getParcelable<MainDataResult.DetailData>("extra_data")
    }

    override fun initListener() {
        binding.viewSwitch.setClickListener {
            switchMode(true)
        }
        binding.btnCancel.setSingleClickListener {
            dismissParentDialog()
        }
        // Page 0 is the timer and posts type 1, page 1 is hand input and posts type 2. Both child
        // fragments receive every AddRecordEvent and act only on their own type, so this mapping
        // must match the checks in their handlers.
        binding.btnSure.setSingleClickListener {
            val current = binding.viewPager.currentItem
            val type = if (current == 0) {
                1
            } else {
                2
            }
            EventBus.getDefault().post(AddRecordEvent(type))
        }
    }

    override fun initView() {
        binding.viewPager.adapter = PagerAdapter(this@BreastFeedingFragment)
        // Swiping is off, so the pages change only through switchMode and the page index always
        // agrees with the mode label.
        binding.viewPager.isUserInputEnabled = false
        // Runs without animation so the dialog opens already on the hand-input page instead of
        // scrolling there from the timer.
        switchMode(false)
        // With detail data the dialog edits an existing record. The mode switch is hidden because
        // only the hand-input page gets that data and can update a record.
        if (detailData == null) {
            binding.btnSure.text = "确定添加"
        } else {
            binding.viewSwitch.gone()
            binding.btnSure.text = "确定修改"
        }
    }

    /**
     * Flips between the two pages, so calling it from initView lands on page 1 (hand input),
     * because ViewPager2 starts at item 0. The label names the mode the switch leads to: on page 1
     * it reads "计时器", on page 0 it reads "手动输入".
     */
    fun switchMode(smooth: Boolean) {
        val next = if (binding.viewPager.currentItem == 0) 1 else 0
        binding.viewPager.setCurrentItem(next, smooth)
        if (next == 1) {
            binding.modeText.text = "计时器"
        } else {
            binding.modeText.text = "手动输入"
        }
    }

    /**
     * Each required view is looked up in turn. If one is missing, id still holds the one that
     * failed, so the exception names it.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentBreastFeedingBinding {
        val view = inflater.inflate(R.layout.fragment_breast_feeding, group, false)
        var id = R.id.btnCancel
        val btnCancel = ViewUtils.findChildViewById(id, view) as TextView?
        if (btnCancel != null) {
            id = R.id.btnSure
            val btnSure = ViewUtils.findChildViewById(id, view) as TextView?
            if (btnSure != null) {
                id = R.id.modeText
                val modeText = ViewUtils.findChildViewById(id, view) as TextView?
                if (modeText != null) {
                    id = R.id.viewPager
                    val viewPager = ViewUtils.findChildViewById(id, view) as ViewPager2?
                    if (viewPager != null) {
                        id = R.id.viewSwitch
                        val viewSwitch = ViewUtils.findChildViewById(id, view) as LinearLayoutCompat?
                        if (viewSwitch != null) {
                            return FragmentBreastFeedingBinding(
                                view as ConstraintLayout,
                                btnCancel,
                                btnSure,
                                modeText,
                                viewPager,
                                viewSwitch
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    /**
     * Position 0 is TimerFragment and position 1 is HandInputFragment. The type mapping in the
     * confirm button and in switchMode relies on this order.
     */
    inner class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                val bundle = Bundle().apply {
                    // Passes the parent's record under the same key HandInputFragment reads from,
                    // so edit mode reaches the hand-input page. A null value is fine and means add
                    // mode.
                    putParcelable("extra_data", detailData)
                }
                HandInputFragment().apply {
                    arguments = bundle
                }
            } else {
                TimerFragment()
            }
        }
    }

    class TimerFragment : BaseFragment<FragmentTimerBinding>() {
        companion object {
            const val defaultIndex = 0
        }

        val startCal: Calendar by lazy {
            Calendar.getInstance()
        }

        var leftRunning = false
        var leftSeconds = 0.0
        var rightRunning = false
        var rightSeconds = 0.0

        /**
         * Each side is a self-rescheduling tick, with what 1 for left and what 2 for right. Every
         * tick adds one second and queues the next one a second later. Removing the message stops
         * the chain.
         */
        val tickHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        leftSeconds += 1
                        binding.leftTime.text = Analytics2.formatDuration(leftSeconds.toLong())
                        sendEmptyMessageDelayed(1, 1000)
                    }
                    2 -> {
                        rightSeconds += 1
                        binding.rightTime.text = Analytics2.formatDuration(rightSeconds.toLong())
                        sendEmptyMessageDelayed(2, 1000)
                    }
                }
            }
        }

        override fun initListener() {
            // Only one side counts at a time. The other side is stopped and its pending tick
            // removed before this side toggles, so two chains never run together.
            binding.ivLeft.setClickListener {
                rightRunning = false
                tickHandler.removeMessages(2)
                updateRightState()
                leftRunning = !leftRunning
                updateLeftState()
            }
            binding.ivRight.setClickListener {
                leftRunning = false
                tickHandler.removeMessages(1)
                updateLeftState()
                rightRunning = !rightRunning
                updateRightState()
            }
        }

        override fun initView() {
            // The timer has to be registered on the EventBus to get the parent's AddRecordEvent.
            // Without it, confirming on the timer page does nothing.
            Analytics2.registerEventBus(EventBus.getDefault(), this)
            binding.startTime.text = CalendarHelper.formatCalendar(startCal, CalendarHelper.timeFormat)
        }

        fun updateLeftState() {
            if (leftRunning) {
                binding.ivLeft.setImageResource(R.drawable.ic_timer_running)
                // Every start queues one new tick. The other side's click clears only the other
                // side's message, so a double-start could stack chains, and updateLeftState
                // removes pending ticks when it stops.
                tickHandler.sendEmptyMessageDelayed(1, 1000)
            } else {
                binding.ivLeft.setImageResource(R.drawable.ic_timer_idle)
                tickHandler.removeMessages(1)
            }
        }

        fun updateRightState() {
            if (rightRunning) {
                binding.ivRight.setImageResource(R.drawable.ic_timer_running)
                tickHandler.sendEmptyMessageDelayed(2, 1000)
            } else {
                binding.ivRight.setImageResource(R.drawable.ic_timer_idle)
                tickHandler.removeMessages(2)
            }
        }

        override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentTimerBinding {
            val view = inflater.inflate(R.layout.fragment_timer, group, false)
            var id = R.id.iv_left
            val ivLeft = ViewUtils.findChildViewById(id, view) as DayNightImageView?
            if (ivLeft != null) {
                id = R.id.iv_right
                val ivRight = ViewUtils.findChildViewById(id, view) as DayNightImageView?
                if (ivRight != null) {
                    id = R.id.leftTime
                    val leftTime = ViewUtils.findChildViewById(id, view) as TextView?
                    if (leftTime != null) {
                        id = R.id.rightTime
                        val rightTime = ViewUtils.findChildViewById(id, view) as TextView?
                        if (rightTime != null) {
                            id = R.id.startTime
                            val startTime = ViewUtils.findChildViewById(id, view) as TextView?
                            if (startTime != null) {
                                id = R.id.viewTime
                                // Required by the layout, but not kept in the binding
                                if (ViewUtils.findChildViewById(id, view) as LinearLayoutCompat? != null) {
                                    return FragmentTimerBinding(
                                        view as ConstraintLayout,
                                        ivLeft,
                                        ivRight,
                                        leftTime,
                                        rightTime,
                                        startTime
                                    )
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAddRecordEvent(e: AddRecordEvent) {
            if (e.type == 1) {
                // A record is refused unless at least one side has reached 60 seconds. For
                // example, left 45 and right 30 is refused, while left 61 and right 0 is saved.
                // The first branch covers zero on both sides with the same message.
                if (leftSeconds == 0.0 && rightSeconds == 0.0) {
                    ViewUtils.showToast("计时未满1分钟，不可记录数据哦")
                } else if (leftSeconds < 60 && rightSeconds < 60) {
                    ViewUtils.showToast("计时未满1分钟，不可记录数据哦")
                } else {
                    // The record time is the moment of saving, not startCal. This one timestamp is
                    // used for both items and for the tracked time.
                    val now = System.currentTimeMillis()
                    // Both sides are always sent, even a side at 0 seconds. 201 marks the left
                    // side and 202 the right, the same codes HandInputFragment uses when it reads
                    // records back.
                    val left = RecordBodyItem(leftSeconds, now, 201)
                    val right = RecordBodyItem(rightSeconds, now, 202)
                    val body = AddRecordBody(
                        ViewUtils.toArrayList(arrayOf(left, right))
                    )
                    launchWithLoadingFragment {
                        val resp = withContext(Dispatchers.IO) {
                            ApiHelper.getApiService().addRecord(body)
                        }
                        if (resp.respIsFail()) {
                            ViewUtils.showToast(resp.msg)
                        } else {
                            CommonExt.logEventWithParams(
                                "H.SaveFeedNote.Click",
                                mapOf("Type" to "亲喂")
                            )

                            //post到外面，刷新数据
                            EventBus.getDefault().post(UpdateRecordEvent())

                            // clear timer
                            tickHandler.removeMessages(1)
                            tickHandler.removeMessages(2)

                            // A tracking failure is reported but never blocks the reset or closing
                            // the dialog.
                            try {
                                val time = CalendarHelper.formatMillis(
                                    now, CalendarHelper.dateTimeSecondsFormat
                                )
                                Analytics2.trackBreastFeeding(
                                    leftSeconds.toInt(),
                                    "创建",
                                    rightSeconds.toInt(),
                                    time,
                                    "计时器"
                                )
                            } catch (e: Throwable) {
                                NetHelper.reportCrash(e)
                            }

                            leftSeconds = 0.0
                            rightSeconds = 0.0
                            // 如果没有开启通知，展示弹窗去开启
                            if (!NotificationChecker(App.getAppContext()).isEnabled()) {
                                // The guide appears only while notifications are off and the
                                // stored flag is true, with true as the default when the flag is
                                // unset. When it shows, its own callbacks close the parent dialog,
                                // so the early return skips the direct dismiss below.
                                if (KVConfig.mmkv.getBoolean("feed_notice_enable", true)) {
                                    DialogHelper.showNotificationGuideDialog(
                                        this@TimerFragment.childFragmentManager,
                                        { CommonExt.logEvent("U.Push.FirstFeed.IM") },
                                        {
                                            (parentFragment as BreastFeedingFragment).dismissParentDialog()
                                            CommonExt.logEventWithParams("U.Push.FirstFeed.C", mapOf("Option" to "Off"))
                                        },
                                        {
                                            (parentFragment as BreastFeedingFragment).dismissParentDialog()
                                            CommonExt.logEventWithParams("U.Push.FirstFeed.C", mapOf("Option" to "On"))

                                        }
                                    )
                                    // Returning here leaves the parent dialog open until the user
                                    // answers the guide.
                                    return@launchWithLoadingFragment
                                }
                            }
                            (parentFragment as BreastFeedingFragment).dismissParentDialog()
                        }
                    }
                }
            }
        }

        /**
         * Clears pending ticks so the handler does not update a binding after the view is gone.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            tickHandler.removeMessages(1)
            tickHandler.removeMessages(2)
        }

        override fun onResume() {
            super.onResume()
            binding.root.requestLayout()
        }

        override fun initData() {
        }

    }

    class HandInputFragment : BaseFragment<FragmentHandInputBinding>() {
        companion object {
            const val defaultIndex = 0
        }

        /**
         * Holds the record being edited, or null when adding. Its code decides between update and
         * add when saving.
         */
        val detailData: MainDataResult.DetailData? by lazy {
            arguments?.getParcelable<MainDataResult.DetailData>("extra_data")
        }

        val calendar: Calendar = CalendarHelper.currentTime()

        override fun initData() {
            detailData?.let {
                calendar.timeInMillis = it.time

                it.multipleData.forEach { child ->
                    val minute = "%02d".format(child.dataNum.toLong() / 60)
                    when (child.type) {
                        201 -> {
                            // left
                            if (minuteItemsList().indexOf(minute) != -1) {
                                binding.leftPickerView.h(minute)
                            }
                        }
                        202 -> {
                            // right
                            if (minuteItemsList().indexOf(minute) != -1) {
                                binding.rightPickerView.h(minute)
                            }
                        }
                    }
                }
                updateDateLabel()
            }
        }

        fun updateDateLabel() {
            val format = CalendarHelper.singleMonthDateTimeFormat
            binding.timeText.text = CalendarHelper.formatCalendar(calendar, format)
        }

        /**
         * The entries run from "00" to "60", 61 in all, so the largest amount one side can be
         * given by hand is 60 minutes.
         */
        val minuteItems: List<String> by lazy {
            val list = ArrayList<String>()
            for (i in 0..60) {
                list.add("%02d".format(i))
            }
            list
        }

        fun minuteItemsList(): List<String> {
            return minuteItems
        }

        override fun initListener() {
            binding.viewTime.setSingleClickListener {
                val dialog = ChoiceTimeDialog()
                CommonExt.showDialog(dialog, childFragmentManager)
                // The record time is handed to the dialog only once it is shown. A picked time is
                // copied into calendar rather than replacing the calendar object.
                dialog.onShow = {
                    dialog.calendar = calendar
                }
                dialog.onDateTimeSelected = { cal ->
                    dialog.dismiss()
                    calendar.timeInMillis = cal.timeInMillis
                    updateDateLabel()
                }
            }
        }

        override fun initView() {
            // Registering on the EventBus is what lets this page act on type 2 confirm events from
            // the parent.
            Analytics2.registerEventBus(EventBus.getDefault(), this)
            binding.leftWrapper.radius = ViewUtils.dp2px(this, 20f)
            binding.leftWrapper.itemHeight = ViewUtils.dp2px(this, 40f)
            binding.leftPickerView.setAdapter(TextPickerAdapter(minuteItems))
            binding.leftPickerView.setData(minuteItems)
            PickerRecyclerView.e(binding.leftPickerView)

            binding.rightWrapper.radius = ViewUtils.dp2px(this, 20f)
            binding.rightWrapper.itemHeight = ViewUtils.dp2px(this, 40f)
            binding.rightPickerView.setAdapter(TextPickerAdapter(minuteItems))
            binding.rightPickerView.setData(minuteItems)
            PickerRecyclerView.e(binding.rightPickerView)

            updateDateLabel()
        }

        override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentHandInputBinding {
            val view = inflater.inflate(R.layout.fragment_hand_input, group, false)
            var id = R.id.moonLeft
            // Views checked for presence only are not kept in the binding
            if (ViewUtils.findChildViewById(id, view) as ImageView? != null) {
                id = R.id.leftPickerView
                val leftPickerView = ViewUtils.findChildViewById(id, view) as TextPickerView?
                if (leftPickerView != null) {
                    id = R.id.leftWrapper
                    val leftWrapper = ViewUtils.findChildViewById(id, view) as PickerViewWrapper?
                    if (leftWrapper != null) {
                        id = R.id.rightPickerView
                        val rightPickerView = ViewUtils.findChildViewById(id, view) as TextPickerView?
                        if (rightPickerView != null) {
                            id = R.id.rightWrapper
                            val rightWrapper = ViewUtils.findChildViewById(id, view) as PickerViewWrapper?
                            if (rightWrapper != null) {
                                id = R.id.suffix
                                if (ViewUtils.findChildViewById(id, view) as TextView? != null) {
                                    id = R.id.suffixLeft
                                    if (ViewUtils.findChildViewById(id, view) as TextView? != null) {
                                        id = R.id.suffixRight
                                        if (ViewUtils.findChildViewById(id, view) as TextView? != null) {
                                            id = R.id.timeText
                                            val timeText = ViewUtils.findChildViewById(id, view) as TextView?
                                            if (timeText != null) {
                                                id = R.id.viewTime
                                                val viewTime =
                                                    ViewUtils.findChildViewById(id, view) as LinearLayoutCompat?
                                                if (viewTime != null) {
                                                    return FragmentHandInputBinding(
                                                        view as ConstraintLayout,
                                                        leftPickerView,
                                                        leftWrapper,
                                                        rightPickerView,
                                                        rightWrapper,
                                                        timeText,
                                                        viewTime
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onAddRecordEvent(e: AddRecordEvent) {
            if (e.type == 2) {
                // The selected picker text is a two-digit minute count. Multiplying by 60 gives
                // seconds, so "05" becomes 300.0. Only "00" on both sides is refused, so a single
                // minute on one side is enough, unlike the timer.
                val left = binding.leftPickerView.selectedItem.toDouble() * 60
                val right = 60 * binding.rightPickerView.selectedItem.toDouble()
                if (left == 0.0 && right == 0.0) {
                    ViewUtils.showToast("计时未满1分钟，不可记录数据哦")
                } else {
                    val list = arrayOf(
                        RecordBodyItem(left, calendar.timeInMillis, 201),
                        RecordBodyItem(right, calendar.timeInMillis, 202)
                    )
                    // When detailData is present its code is carried in the body, and an empty or
                    // missing code turns the call into an add instead of an update.
                    val body = AddRecordBody(
                        ViewUtils.toArrayList(list), detailData?.code
                    )
                    launchWithLoadingFragment {
                        val resp = withContext(Dispatchers.IO) {
                            if (body.code.isNullOrEmpty()) {
                                ApiHelper.getApiService().addRecord(body)
                            } else {
                                ApiHelper.getApiService().updateRecord(body)
                            }
                        }
                        if (resp.respIsFail()) {
                            ViewUtils.showToast(resp.msg)
                        } else {
                            CommonExt.logEventWithParams(
                                "H.SaveFeedNote.Click",
                                mapOf("Type" to "亲喂")
                            )
                            //post到外面，刷新数据
                            EventBus.getDefault().post(UpdateRecordEvent())
                            // 如果没有开启通知，展示弹窗去开启
                            if (!NotificationChecker(App.getAppContext()).isEnabled()) {
                                if (KVConfig.mmkv.getBoolean("feed_notice_enable", true)) {
                                    DialogHelper.showNotificationGuideDialog(
                                        this@HandInputFragment.childFragmentManager,
                                        { CommonExt.logEvent("U.Push.FirstFeed.IM") },
                                        {
                                            (parentFragment as BreastFeedingFragment).dismissParentDialog()
                                            CommonExt.logEventWithParams("U.Push.FirstFeed.C", mapOf("Option" to "Off"))
                                        },
                                        {
                                            (parentFragment as BreastFeedingFragment).dismissParentDialog()
                                            CommonExt.logEventWithParams("U.Push.FirstFeed.C", mapOf("Option" to "On"))

                                        }
                                    )
                                    // The guide's callbacks close the parent dialog. Returning
                                    // here also skips the tracking below whenever the guide is
                                    // shown.
                                    return@launchWithLoadingFragment
                                }
                            }

                            try {
                                // "编辑" is used only when a record was passed in for editing.
                                // Otherwise "创建" is used.
                                val type = if (detailData == null) {
                                    "创建"
                                } else {
                                    "编辑"
                                }
                                val time = CalendarHelper.formatCalendar(
                                    calendar, CalendarHelper.dateTimeSecondsFormat
                                )
                                Analytics2.trackBreastFeeding(
                                    left.toInt(),
                                    type,
                                    right.toInt(),
                                    time,
                                    "手动"
                                )
                            } catch (e: Throwable) {
                                NetHelper.reportCrash(e)
                            }
                            (parentFragment as BreastFeedingFragment).dismissParentDialog()
                        }
                    }
                }
            }
        }

    }
}
