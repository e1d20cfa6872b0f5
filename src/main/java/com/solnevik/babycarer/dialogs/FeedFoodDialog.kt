/*
 * Dialog for recording a food feeding: the user picks one of four portion types in a three-column
 * grid and a time, then saves. The type list and the calendar are shared state, read by the
 * single-select binder, the save button and the time picker. When a DetailData arrives in the
 * arguments, its time and type are loaded so an existing record can be edited. Saving builds one
 * record, sends it off the main thread as an add or an update depending on its code, and on
 * success posts UpdateRecordEvent and closes.
 */
package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.TypeItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.TypeItemBinder
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchCoroutine
import com.solnevik.babycarer.nets.ApiHelper
import java.util.Calendar
import unnamed.BaseDialog as BaseBindingDialog
import unnamed.DialogFeedFoodBinding
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import com.drakeet.multitype.MultiTypeAdapter
import androidx.viewbinding.ViewBinding
import unnamed.dpToPx
import unnamed.setItemSpace
import unnamed.setOnClick
import unnamed.showDialogFragment
import unnamed.toast
import unnamed.Analytics.trackEvent
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged")
class FeedFoodDialog : BaseBindingDialog<ViewBinding>() {
    /**
     * Read once from the arguments under extra_data. It is null for a new record; otherwise it
     * supplies the time, type and code.
     */
    private val extraData by lazy {
        arguments?.getParcelable<MainDataResult.DetailData>("extra_data")
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The adapter wraps this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private val typeItems = arrayListOf<TypeItem>()
    private val adapter = MultiTypeAdapter(typeItems)

    /**
     * Holds the time the record is saved with. Extra data and the picker only overwrite its
     * timeInMillis.
     */
    var calendar: Calendar =
        CalendarHelper.newCalendar()

    override fun initData() {
        // Clearing first stops repeated initData calls from duplicating the options.
        typeItems.clear()
        typeItems.apply {
            // The type codes 701–704 are sent as RecordBodyItem.type and are matched against
            // extra.type.
            add(TypeItem("一勺", 701, true))
            add(TypeItem("两勺", 702))
            add(TypeItem("半碗", 703))
            add(TypeItem("一碗", 704))
        }
        adapter.notifyDataSetChanged()


        extraData?.let { extra ->
            calendar.timeInMillis = extra.time
            updateTimeText()

            // 选中
            typeItems.forEach {
                it.isSelected = false
            }
            val selects = typeItems.filter { it.type == extra.type }
            selects.forEach {
                it.isSelected = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListeners() {
        getBinding<DialogFeedFoodBinding>().run {
            btnCancel.setOnClick {
                dismiss()
            }

            btnSure.setOnClick {
                // The first selected item is used, so a save with no selection stops here.
                val item = typeItems.firstOrNull { it.isSelected }
                if (item == null) {
                    toast("未选择任何一项")
                    return@setOnClick
                }

                // 保存
                val bodyItem = RecordBodyItem(
                    dataNum = 1.0,
                    time = calendar.timeInMillis,
                    type = item.type,
                )
                // dataNum is always 1.0, because the portion is carried by the type. A null or
                // empty extraData code is sent through addRecord, and any other code goes through
                // updateRecord.
                val body = AddRecordBody(arrayListOf(bodyItem), extraData?.code)
                launchCoroutine {
                    // The request runs on Dispatchers.IO. The toast and dismiss calls that follow
                    // run back in the launching coroutine's context.
                    val result = withContext(Dispatchers.IO) {
                        if (body.code.isNullOrEmpty()) {
                            // 新增
                            ApiHelper.service().addRecord(body)
                        } else {
                            // 更新
                            ApiHelper.service().updateRecord(body)
                        }
                    }
                    // On failure the dialog stays open showing the server message. On success it
                    // tracks the event, posts UpdateRecordEvent and closes.
                    if (result.respIsFail()) {
                        toast(result.msg)
                    } else {
                        trackEvent("H.SaveFeedNote.Click", mapOf("Type" to "辅食"))

                        EventBus.getDefault().post(UpdateRecordEvent())
                        dismiss()
                    }
                }
            }

            viewTime.setOnClick {
                // A new picker is made for each tap, and onTimeShow seeds it with the current
                // calendar. The selected calendar parameter shadows the field, so the field is
                // reached through this@FeedFoodDialog, and only its millis are copied.
                ChoiceTimeDialog().also { timeDialog ->
                    showDialogFragment(timeDialog, childFragmentManager)
                    timeDialog.onTimeShow = {
                        timeDialog.setCalendar(calendar)
                    }
                    timeDialog.onTimeSelected = { calendar ->
                        timeDialog.dismiss()
                        this@FeedFoodDialog.calendar.timeInMillis = calendar.timeInMillis

                        updateTimeText()
                    }
                }
            }
        }
    }

    override fun initView() {
        adapter.register(
            TypeItem::class.java,
            TypeItemBinder().apply {
                // Tapping an item that is already selected is ignored. Otherwise every flag is
                // cleared and only the tapped item is set.
                onItemSelected = { itemInfo, _ ->
                    if (!itemInfo.isSelected) {
                        // 单选
                        typeItems.forEach {
                            it.isSelected = false
                        }
                        itemInfo.isSelected = true
                        adapter.notifyDataSetChanged()
                    }
                }
            },
        )

        getBinding<DialogFeedFoodBinding>().run {
            // With three columns, the four options lay out as three on the first row and one on
            // the second, spaced 15dp apart after conversion to pixels.
            rvType.layoutManager = GridLayoutManager(requireActivity(), 3)
            rvType.adapter = adapter
            rvType.setItemSpace(dpToPx(15F).toInt())
        }

        // Shows the starting calendar time even when there is no extra data.
        updateTimeText()
    }

    fun updateTimeText() {
        getBinding<DialogFeedFoodBinding>().tvTime.text =
            CalendarHelper.format(calendar, CalendarHelper.timePattern())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogFeedFoodBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom dialog theme
        // applies.
        setStyle(
            STYLE_NORMAL, R.style.AppTheme_DialogBottomStyle
        )
    }
}
