/*
 * Records one or more of three type choices at a chosen time, either as a new record or as an edit
 * of one passed in the arguments. The types list and calendar are shared state. initData fills
 * them from the record when editing, grid taps toggle selections, and the time picker overwrites
 * the calendar. On confirm each selected type becomes an item and is posted to the add or update
 * endpoint, chosen by the record code. On success the dialog logs an event, posts
 * UpdateRecordEvent on the event bus and closes.
 */
package com.solnevik.babycarer.dialogs

import androidx.viewbinding.ViewBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.TypeItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.TypeItemBinder
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchSafe
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseDialog as BaseViewBindingDialog
import org.greenrobot.eventbus.EventBus as EventDispatcher
import unnamed.Analytics as EventReporter
import unnamed.ItemAdapter
import unnamed.NutritionTonicDialogBinding
import unnamed.click
import unnamed.dp
import unnamed.padding
import unnamed.showDialog
import unnamed.toast

@SuppressLint("NotifyDataSetChanged")
class NutritionTonicDialog : BaseViewBindingDialog<NutritionTonicDialogBinding>() {
    companion object

    /**
     * This is null when the dialog opens without arguments, which makes the record new.
     */
    private val data by lazy { arguments?.getParcelable<MainDataResult.DetailData>("extra_data") }

    private val types = arrayListOf<TypeItem>()
    private val adapter = ItemAdapter(types)
    private var calendar = CalendarHelper.currentCalendar()

    override fun initData() {
        // The list is cleared first so that running initData again does not duplicate the three
        // choices.
        types.clear()
        types.add(TypeItem("AD", 801, true))
        types.add(TypeItem("D3", 802))
        types.add(TypeItem("益生菌", 803))
        adapter.notifyDataSetChanged()
        data?.let{detail ->
            calendar.timeInMillis = detail.time
            updateTimeLabel()

            // Only the record's type stays selected. If it matches none of the three codes,
            // nothing is selected and confirming shows the empty-selection toast.
            types.forEach {
                it.isSelected = false
            }
            types.filter { it.type == detail.type }.forEach {
                it.isSelected = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        mBinding.btnCancel.click {
            dismiss()
        }
        mBinding.btnSure.click {
            val selected = types.filter { it.isSelected }
            if(selected.isEmpty()){
                "未选择任何一项".toast()
                return@click
            }
            // Each selected type becomes its own item with one shared time, so picking two types
            // at 08:30 sends two items with the same timeInMillis.
            val items = selected.map {
                RecordBodyItem(1.0, calendar.timeInMillis, it.type)
            }
            // A null code from a new record sends the body down the add path in postRecord.
            val body = AddRecordBody(items, data?.code)
            postRecord(body)
        }
        mBinding.viewTime.click {
            showTimeDialog()
        }
    }

    override fun initView() {
        adapter.register(TypeItem::class.java, TypeItemBinder().apply {
            onItemClick = { item, _ ->
                item.isSelected = !item.isSelected
                adapter.notifyDataSetChanged()
            }
        })
        mBinding.rvType.layoutManager = GridLayoutManager(requireActivity(), 3)
        mBinding.rvType.adapter = adapter
        mBinding.rvType.padding(top = dp(15f).toInt())
        updateTimeLabel()
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): NutritionTonicDialogBinding {
        return NutritionTonicDialogBinding.inflate(inflater, group, false)
    }

    private fun updateTimeLabel(){
        mBinding.tvTime.text = CalendarHelper.formatCalendar(calendar, CalendarHelper.timeFormat())
    }

    private fun showTimeDialog() {
        val dialog = ChoiceTimeDialog()
        dialog.showDialog(childFragmentManager)
        // Hand the current time to the picker
        dialog.onReady = {
            dialog.setTime(calendar)
        }
        dialog.onConfirm = { cal ->
            dialog.dismiss()
            calendar.timeInMillis = cal.timeInMillis
            updateTimeLabel()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle takes effect only when called before the dialog window is created, which is why
        // it runs in onCreate.
        setStyle(STYLE_NORMAL, 2131951626)
    }

    private fun postRecord(addRecordBody: AddRecordBody) {
        launchSafe({
            // The request runs on the IO dispatcher and the result is handled back on the
            // launching context. An empty code also counts as a new record.
            val result = withContext(Dispatchers.IO) {
                // Without a code the record is new, otherwise it already exists
                if (addRecordBody.code.isNullOrEmpty()){
                    ApiHelper.service().addRecord(addRecordBody)
                }else{
                    ApiHelper.service().updateRecord(addRecordBody)
                }
            }
            // On failure the server message is shown and the dialog stays open, so the selection
            // is kept for a retry.
            if (result.respIsFail()) {
                result.msg.toast()
            } else {
                EventReporter.eventWithParams("H.SaveFeedNote.Click", mapOf("Type" to "补剂"))
                EventDispatcher.getDefault().post(UpdateRecordEvent())
                dismiss()
            }
        })
    }
}
