/*
 * Lets the user enter or edit a baby's height, weight and head circumference in a bottom dialog
 * and save all three as one record. initView first fills the three fields and the record time from
 * the passed detail data, or from BabyDataHelper's baby data when there is none. It then builds
 * four rows in brv whose click handlers open picker dialogs that write back into those shared
 * fields and refresh their row by identifier. Confirming sends the three values with the record
 * time, calling update when the detail carries a code and add otherwise, then posts
 * UpdateRecordEvent and closes.
 */
package com.solnevik.babycarer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddBodyRecordBody
import com.solnevik.babycarer.beans.req.BodyRecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.AppUtils
import unnamed.DialogBodyDataNewBinding
import unnamed.showToast

class BodyDataNewDialog : BottomBaseTitleDialog<DialogBodyDataNewBinding>() {
    /**
     * A value of 0f means "not entered"; confirm refuses only when all three are still 0f, and any
     * zero fields are still sent as 0.
     */
    private var height = 0f
    private var weight = 0f
    private var headCircumference = 0f

    /**
     * Null when there are no arguments or no "extra_data"; a non-null value puts the dialog in
     * edit mode and supplies the code that picks update over add.
     */
    private val detailDataLazy: Lazy<MainDataResult.DetailData?> = lazy {
        arguments?.getParcelable("extra_data")
    }
    /**
     * Falls back to 1 when the dialog has no arguments.
     */
    private val typeLazy: Lazy<Int> = lazy {
        arguments?.getInt("extra_type") ?: 1
    }

    /**
     * A single Calendar that is changed in place by edit loading, the type-3 reset and the time
     * picker; rows read it each time they bind, so they show its latest value.
     */
    private val recordTime = CalendarHelper.currentTime()

    override fun initView() {
        baseTitle = "身体数据"
        setLeftButton {
            dismissAllowingStateLoss()
        }
        setRightButton("确定") {
            if (height == 0f && weight == 0f && headCircumference == 0f) {
                showToast("请至少输入一项数据后再记录")
                return@setRightButton
            }
            // Record types: 501 height, 502 weight, 503 head circumference
            val bodyList = arrayListOf(
                BodyRecordBodyItem(
                    height,
                    recordTime.timeInMillis,
                    501
                ),
                BodyRecordBodyItem(
                    weight,
                    recordTime.timeInMillis,
                    502
                ),
                BodyRecordBodyItem(
                    headCircumference,
                    recordTime.timeInMillis,
                    503
                ),
            )
            // The code is null for a new record, because detailDataLazy is null then.
            val req = AddBodyRecordBody(bodyList, detailDataLazy.value?.code)
            launchWithLoadingFragment {
                // The request runs on the IO dispatcher; the toast, event and dismiss below run
                // after it returns to the calling context.
                val result = withContext(Dispatchers.IO) {
                    val code = req.code
                    // A null or empty code means a new record (add); any other code edits the
                    // existing record (update).
                    if (code.isNullOrEmpty()) {
                        ApiHelper.getRecordApi().addBodyRecord(req)
                    } else {
                        ApiHelper.getRecordApi().updateBodyRecord(req)
                    }
                }
                // On failure the server message is shown and the dialog stays open, so the entered
                // values remain for a retry.
                if (result.respIsFail()) {
                    showToast(result.msg)
                    return@launchWithLoadingFragment
                }
                AppUtils.reportEvent(
                    "H.SaveFeedNote.Click", mapOf(
                        "Type" to "身高体重"
                    )
                )
                // Listeners are told to reload records before the dialog closes.
                EventBus.getDefault().post(UpdateRecordEvent())
                dismissAllowingStateLoss()
            }
        }
        val data = detailDataLazy.value
        if (data != null) {
            this.recordTime.timeInMillis = data.time
            // For a combined record, each entry sets the field for its type; other types are
            // ignored, and a later entry of the same type overwrites an earlier one.
            if (data.isMultiple) {
                for (multipleDatum in data.multipleData) {
                    when (multipleDatum.type) {
                        501 -> {
                            height = multipleDatum.dataNum
                        }

                        502 -> {
                            weight = multipleDatum.dataNum
                        }

                        503 -> {
                            headCircumference = multipleDatum.dataNum
                        }
                    }
                }
            } else {
                // A single record fills only one field; the other two stay 0f.
                when (data.type) {
                    501 -> {
                        height = data.dataNum
                    }

                    502 -> {
                        weight = data.dataNum
                    }

                    503 -> {
                        headCircumference = data.dataNum
                    }
                }
            }
        } else {
            // For a new record, the fields start from the current baby data when it is available.
            BabyDataHelper.babyData?.let {
                height = it.height
                weight = it.weight
                headCircumference = it.head
            }
        }
        // This runs after loading, so type 3 replaces even an edited record's time with the
        // current time.
        if (typeLazy.value == 3) {
            recordTime.timeInMillis = System.currentTimeMillis()
        }
        with(contentBinding) {
            brv.container(R.layout.item_record_edit_base).apply {
                onBindView = { holder ->
                    holder.setText(R.id.tv_title, "记录时间")
                    holder.setText(
                        R.id.tv_content,
                        CalendarHelper.formatCalendar(recordTime, CalendarHelper.singleMonthDateTimeFormat)
                    )
                }
                // onReset sets the picker back to the current recordTime; a selection copies its
                // millis into recordTime and rebinds only the "time" row.
                onClickView = {
                    val timeDialog = ChoiceTimeDialog()
                    AppUtils.showDialog(timeDialog, childFragmentManager)
                    timeDialog.onReset = {
                        timeDialog.setCalendar(recordTime)
                    }
                    timeDialog.onDateTimeSelected = { cal ->
                        timeDialog.dismiss()
                        recordTime.timeInMillis = cal.timeInMillis
                        contentBinding.brv.notifyItem("time")
                    }
                }
                // notifyItem finds rows by this identifier, so it must match the strings passed to
                // notifyItem.
                identifier = "time"
            }
            brv.container(R.layout.item_record_edit_base).apply {
                identifier = "height"
                // Height is shown truncated to an integer, so 75.8 appears as "75cm"; weight and
                // head circumference show the full float.
                onBindView = { holder ->
                    holder.setText(R.id.tv_title, "身高记录")
                    holder.setText(
                        R.id.tv_content,
                        String.format("%scm", height.toInt())
                    )
                }
                // Picker type 1 for height, seeded with the current value; the callback replaces
                // the field and refreshes only this row.
                onClickView = {
                    showBodyRecordDialog(1, height) {
                        height = it
                        brv.notifyItem("height")
                    }
                }
            }
            brv.container(R.layout.item_record_edit_base).apply {
                identifier = "weight"
                onBindView = { holder ->
                    holder.setText(R.id.tv_title, "体重记录")
                    holder.setText(R.id.tv_content, String.format("%skg", weight))
                }
                onClickView = {
                    showBodyRecordDialog(2, weight) {
                        weight = it
                        brv.notifyItem("weight")
                    }
                }
            }
            brv.container(R.layout.item_record_edit_base).apply {
                identifier = "head"
                onBindView = { holder ->
                    holder.setText(R.id.tv_title, "头围记录")
                    holder.setText(R.id.tv_content, String.format("%scm", headCircumference))
                }
                onClickView = {
                    showBodyRecordDialog(
                        3,
                        headCircumference
                    ) {
                        headCircumference = it
                        brv.notifyItem("head")
                    }
                }
            }
            brv.divide()
        }
    }

    /**
     * Passes the type and default value to BodyRecordDialog through its arguments, shows it, then
     * sets confirmCallback; only the callback's second parameter (the value) reaches onValue.
     */
    private fun showBodyRecordDialog(
        type: Int,
        defaultValue: Float,
        onValue: (value: Float) -> Unit
    ) {
        val bodyRecordDialog = with(BodyRecordDialog()) {
            arguments = Bundle().apply {
                putInt("extra_type", type)
                putFloat("extra_default_value", defaultValue)
            }
            this
        }
        AppUtils.showDialog(bodyRecordDialog, childFragmentManager)
        bodyRecordDialog.confirmCallback = { _, value ->
            onValue.invoke(value)
        }
    }

    override fun inflateContentBinding(
        inflater: LayoutInflater,
        layout: FrameLayout
    ): DialogBodyDataNewBinding {
        // attachToParent is false, so the caller decides where the inflated view goes.
        return DialogBodyDataNewBinding.inflate(inflater, layout, false)
    }

    companion object {
        const val initialIndex = 0
    }

    override fun initData() {

    }

    override fun initListener() {

    }
}
