package com.solnevik.babycarer.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.TypeItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.TypeItemBinder
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.BaseFragment
import unnamed.FeederNurseBinding
import unnamed.Analytics.trackEvent as logEvent
import unnamed.Analytics.trackEvent as logEventWithParams
import unnamed.onClick
import unnamed.Analytics.onEvent
import unnamed.showDialog
import unnamed.showToast
import unnamed.Analytics.trackEvent

@SuppressLint("NotifyDataSetChanged")
class FeederNurseFragment : BaseFragment<FeederNurseBinding>() {

    companion object {
        /** A null [data] adds a record; a record opens the page to edit it. */
        fun newInstance(data: MainDataResult.DetailData?) = FeederNurseFragment().apply {
            arguments = Bundle().apply { putParcelable("extra_data", data) }
        }
    }

    private val detailDataLazy = lazy { arguments?.getParcelable<MainDataResult.DetailData>("extra_data") }
    private val typeItems = arrayListOf<TypeItem>()
    private val typeAdapter = MultiTypeAdapter(typeItems)
    private val amountOptions = arrayListOf<String>()
    private var selectedCalendar = CalendarHelper.currentTime()

    override fun initData() {
        typeItems.clear()
        typeItems.add(TypeItem("母乳", 101, true))
        typeItems.add(TypeItem("奶粉", 102))
        typeItems.add(TypeItem("饮用水", 103))
        typeAdapter.notifyDataSetChanged()


        // Options run from 10 to 500 in steps of 5, giving 99 entries such as "10ml", "15ml" …
        // "500ml".
        for (amount in (10..500 step 5)) {
            amountOptions.add(String.format("%sml", amount))
        }
        _binding.amountPicker.setData(amountOptions)

        // Deferred with post so the picker has its data applied before selecting; the saved amount
        // is restored only when adding, never over an existing record's value.
        _binding.amountPicker.post {
            // 选中上次保存的毫升数
            val lastAmount = KVConfig.mmkv.getString("default_milk_milliliters", "").orEmpty()
            // A stored string that is not one of the generated options, including the empty
            // default, leaves the picker at its own default.
            if (detailDataLazy.value == null && amountOptions.contains(lastAmount)) {
                _binding.amountPicker.selectItem(lastAmount)
            }
        }

        detailDataLazy.value?.let {data->
            selectedCalendar.timeInMillis = data.time
            // Selection follows the record's type code; an unknown code leaves every type
            // unselected and blocks saving.
            typeItems.forEach { it.isSelected = it.type == data.type }
            typeAdapter.notifyDataSetChanged()
            // The stored amount is truncated to an integer, so 62.5 becomes "62ml"; values off the
            // 5 ml grid or outside the range leave the picker unchanged.
            val string = String.format("%sml", data.dataNum.toInt())
            if(amountOptions.contains(string)) {
                _binding.amountPicker.selectItem(string)
            }
        }

        _binding.timeText.text = CalendarHelper.formatCalendar(selectedCalendar, CalendarHelper.singleMonthDateTimeFormat)
    }

    override fun initListener() {
        _binding.btnCancel.onClick {
            (parentFragment as? DialogFragment)?.dismiss()
        }

        _binding.btnSure.onClick {
            val selectedItem = _binding.amountPicker.selectedItem
            // Picker entries all end in "ml", so stripping it leaves a number: "120ml" becomes
            // 120.0.
            val amount = selectedItem.replace("ml", "").toDouble()
            // If no type is selected, nothing is saved; initData always preselects breast milk,
            // and the click handler keeps exactly one selected.
            typeItems.firstOrNull { it.isSelected }?.let {
                val type = it.type
                val body = AddRecordBody(arrayListOf(RecordBodyItem(amount, selectedCalendar.timeInMillis, type)),detailDataLazy.value?.code)
                launchWithLoadingFragment {
                    showLoading()
                    val result = withContext(Dispatchers.IO) {
                        // A record code from the opened entry marks an edit, so the same body is
                        // sent as an update; a null or empty code means a new record.
                        if(body.code.isNullOrEmpty()){
                            ApiHelper.recordApi.addRecord(body)
                        }else{
                            ApiHelper.recordApi.updateRecord(body)
                        }
                    }
                    dismissLoading()
                    if (result.respIsFail()) {
                        showToast(result.msg)
                        return@launchWithLoadingFragment
                    }
                    onEvent("Type","瓶喂","H.SaveFeedNote.Click")
                    // The raw picker string is stored so it can be matched directly against
                    // amountOptions next time.
                    KVConfig.mmkv.putString("default_milk_milliliters", selectedItem).apply()
                    //刷新数据
                    EventBus.getDefault().post(UpdateRecordEvent())
                    val context = App.appContext
                    // The notification prompt replaces the normal close and skips tracking; its
                    // option buttons dismiss the parent dialog instead.
                    if (!NotificationManagerCompat.from(context).areNotificationsEnabled() && KVConfig.mmkv.getBoolean("feed_notice_enable", true)) {
                        DialogHelper.showNotifyDialog(childFragmentManager,{
                            logEvent("U.Push.FirstFeed.IM")
                        },{
                            (parentFragment as DialogFragment).dismiss()
                            logEventWithParams("U.Push.FirstFeed.C", mapOf("Option" to "Off"))
                        },{
                            (parentFragment as DialogFragment).dismiss()
                            logEventWithParams("U.Push.FirstFeed.C", mapOf("Option" to "On"))
                        })
                        return@launchWithLoadingFragment
                    }
                    // Tracking failures are reported but must not stop the dialog from closing
                    // after a successful save.
                    try {
                        trackEvent("bottle_feed", mapOf(
                            "action" to (if (detailDataLazy.value == null) "创建" else "编辑"),
                            "feed_time" to CalendarHelper.formatCalendar(selectedCalendar, CalendarHelper.dateTimeSecondsFormat),
                            "feed_type" to when(type){
                                101 -> "母乳"
                                102 -> "奶粉"
                                103 -> "饮用水"
                                else -> "其他"
                            },
                            "feed_amount" to  amount.toInt()
                        ))
                    }catch (th:Throwable){
                        NetHelper.reportCrash(th)
                    }

                    (parentFragment as DialogFragment).dismiss()
                }
            }
        }

        _binding.viewTime.onClick {
            val dialog = ChoiceTimeDialog()
            showDialog(dialog, childFragmentManager)
            dialog.onShown = {
                dialog.setCalendar(selectedCalendar)
            }
            dialog.onDateTimeSelected = {
                dialog.dismiss()
                selectedCalendar.timeInMillis = it.timeInMillis
                _binding.timeText.text = CalendarHelper.formatCalendar(selectedCalendar, CalendarHelper.singleMonthDateTimeFormat)
            }
        }
    }

    override fun initView() {
        typeAdapter.register(TypeItem::class.java, TypeItemBinder().apply {
            onItemClick = { item, _ ->
                if (!item.isSelected) {
                    typeItems.forEach { it.isSelected = false }
                    item.isSelected = true
                    typeAdapter.notifyDataSetChanged()
                }
            }
        })
        _binding.typeList.layoutManager = GridLayoutManager(requireActivity(), 3)
        _binding.typeList.adapter = typeAdapter
        // The button text reflects whether an existing record was passed in as "extra_data".
        if(detailDataLazy.value == null){
            _binding.btnSure.text = "确定添加"
        }else{
            _binding.btnSure.text = "确定修改"
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FeederNurseBinding {
        return FeederNurseBinding.inflate(inflater, container, false)
    }

}
