/*
 * Drives a timer screen that records a swimming session and saves it as one record. On start,
 * initState restores the timer state and the begin and end times stored in SwimmingPrefs for the
 * record type. Observers on the view model's state and duration flows refresh the layout and the
 * duration label. Saving sends the elapsed time to Repo.addRecord off the main thread. Only a
 * successful reply clears the stored timer, notifies listeners and closes the parent
 * SwimmingDialog.
 */
package com.solnevik.babycarer.dialogs.swimming

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import unnamed.BaseFragment as BaseSwimmingFragment
import unnamed.onClick
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig
import unnamed.toast
import com.solnevik.babycarer.nets.Repo
import databinding.FragmentSwimmingTimerBinding
import org.greenrobot.eventbus.EventBus as EventCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import service.RecordServiceHolder
import unnamed.Analytics
import com.solnevik.babycarer.views.dialog.DateFormatter
import unnamed.Analytics2 as DurationFormatter

class TimerFragment : BaseSwimmingFragment<FragmentSwimmingTimerBinding>() {

    val recordType by lazy { 0 }

    val detailData by lazy<MainDataResult.DetailData?> {
        null
    }

    val viewModel by viewModels<SwimmingViewModel>()

    /**
     * Epoch milliseconds; these stay 0 when the stored state is idle and detailData supplies no
     * times.
     */
    var beginTime: Long = 0
    var endTime: Long = 0

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSwimmingTimerBinding {
        return FragmentSwimmingTimerBinding.inflate(inflater, container, false)
    }

    /**
     * Stored state 1, which is also the default when nothing is saved, means idle, so begin and
     * end are only loaded for other states. A running timer is restarted with startTimer, and
     * state 3 becomes Paused. Times from detailData are applied last, so they take precedence over
     * the stored ones.
     */
    override fun initState() {
        //获取状态，赋值到ViewModel
        if (SwimmingPrefs.getStore(recordType).prefs.getInt("state", 1) != 1) {
            beginTime = SwimmingPrefs.getBegin(recordType)
            endTime = SwimmingPrefs.getEnd(recordType)
        }
        if (SwimmingPrefs.getStore(recordType).prefs.getInt("state", 1) == 1) {
            viewModel.setState(TimerState.Idle)
        } else if (SwimmingPrefs.isRunning(recordType)) {
            viewModel.setState(TimerState.Running)
            viewModel.startTimer()
        } else if (SwimmingPrefs.getStore(recordType).prefs.getInt("state", 1) == 3) {
            viewModel.setState(TimerState.Paused)
        }
        detailData?.let {
            beginTime = it.beginTime
            endTime = it.endTime
        }
    }

    override fun bindListeners() {
        binding.apply {
            bar.btnCancel.onClick {
                (parentFragment as SwimmingDialog).dismissAllowingStateLoss()
            }
            bar.btnSure.onClick {
                // Duration is whole seconds, truncated before conversion to Double: begin 1000 and
                // end 91500 give 90500 / 1000 = 90, which is sent as 90.0. A null detail code
                // marks the body as a new record.
                saveRecord(endTime, AddRecordBody(arrayListOf(RecordBodyItem(((endTime - beginTime) / 1000).toDouble(), endTime, recordType)), detailData?.code))
            }
            timeBg.onClick {
                updateViews()
            }
            // Pausing only sets the state, while resuming also calls startTimer, as initState does
            // for a running timer.
            viewTimerBg.onClick {
                if (SwimmingPrefs.isRunning(recordType)) {
                    viewModel.setState(TimerState.Paused)
                } else {
                    viewModel.setState(TimerState.Running)
                    viewModel.startTimer()
                }
            }
            timeBegin.onClick {
                updateBeginTimeView()
            }
            timeEnd.onClick {
                updateEndTimeView()
            }
        }
        // Both observers are tied to this fragment's lifecycle, so they stop receiving once it is
        // destroyed.
        viewModel.duration.asLiveData().observe(this) {
            updateDurationView()
        }
        viewModel.state.asLiveData().observe(this) {
            updateViews()
        }


    }

    override fun updateViews() {
        binding.apply {
            // A detail with a non-empty code is being edited, so the button reads as modify and
            // the begin/end time row replaces the record-way section and the timer.
            bar.btnSure.text = getString(if (isDetailEmpty()) R.string.main_save else R.string.save_modify)
            // 方式
            viewRecordWay.isVisible = isDetailEmpty()
            viewTimerBg.isVisible = isDetailEmpty()
            viewTime.isVisible = !isDetailEmpty()
        }
    }


    fun isDetailEmpty(): Boolean {
        return detailData?.code.isNullOrEmpty()
    }

    fun updateEndTimeView() {
        binding.timeEnd.time = DateFormatter.format(endTime, DateFormatter.now())
        updateDurationView()
    }

    fun updateBeginTimeView() {
        binding.timeBegin.time = DateFormatter.format(beginTime, DateFormatter.now())
        updateDurationView()
    }

    /**
     * Reads begin and end from SwimmingPrefs rather than this fragment's fields; a stored span of
     * 65000 ms is passed as 65 seconds.
     */
    fun updateDurationView() {
        binding.tvDuration.text = DurationFormatter.formatDuration(
            (SwimmingPrefs.getEnd(recordType) - SwimmingPrefs.getBegin(recordType)) / 1000
        )
    }

    private fun saveRecord(
        endTime: Long,
        addRecordBody: AddRecordBody
    ) {
        // The network call runs on Dispatchers.IO, and the rest resumes on the lifecycle scope's
        // main dispatcher, where views and the dialog are touched.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                Repo.addRecord(
                    addRecordBody
                )
            }
            dismissLoading()
            // On failure the server message is shown and the stored timer is left in place.
            if (result.respIsFail()) {
                toast(result.msg)
                return@launch
            }
            // Stored timer data is cleared only after a successful save, and the record service's
            // cancel call receives the record type as a string.
            SwimmingPrefs.clear(recordType)
            EventCenter.getDefault().post(UpdateRecordEvent())
            RecordServiceHolder.service.cancel(1, recordType.toString(), false)
            (parentFragment as SwimmingDialog).dismissAllowingStateLoss()
            // The endTime reported here is the parameter, which shadows the field, paired with the
            // field beginTime.
            Analytics.reportRecordSaved(
                isDetailEmpty(),
                TypeConfig.getTypeName(recordType),
                beginTime,
                endTime,
                if (detailData?.isVoiceAdd() == true) "语音" else "手动",
                "计时器",
                !binding.remark.remarkText.isNullOrEmpty(),
                binding.remark.imageSize
            )
        }
    }


}
