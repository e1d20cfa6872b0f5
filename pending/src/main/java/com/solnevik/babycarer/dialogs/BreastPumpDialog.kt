package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.extra.ExtraOptionItemBinder
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.DialogBreastPumpBinding
import unnamed.ItemAdapter
import unnamed.findDetailData
import unnamed.gone
import unnamed.onClick
import unnamed.showDialog
import unnamed.showToast

/**
 * 吸奶器记录：吸出的毫升数、时间和方式（601 的额外选项：冷藏、冷冻、直接喂）。
 * 存进冷藏或冷冻的奶由服务端记入母乳库存。
 */
@SuppressLint("NotifyDataSetChanged")
class BreastPumpDialog : BottomBaseTitleDialog<DialogBreastPumpBinding>() {

    companion object Factory {
        const val TYPE_PUMP = 601

        /**
         * @param detailData 修改记录时传入
         * @param sourcePage 埋点来源页
         * @param storageType 预选的存放方式：1 冷藏，2 冷冻（母乳库存页的添加按钮传 1）
         */
        fun newInstance(
            detailData: MainDataResult.DetailData? = null,
            sourcePage: String? = null,
            storageType: Int = 0
        ) = BreastPumpDialog().apply {
            if (!sourcePage.isNullOrEmpty()) {
                Analytics2.reportShow("吸奶器记录页", sourcePage)
            }
            arguments = Bundle().apply {
                putParcelable("extra_data", detailData)
                putInt("extra_storage_type", storageType)
            }
        }
    }

    private val detailData by lazy { arguments?.getParcelable<MainDataResult.DetailData>("extra_data") }

    private val storageType by lazy { arguments?.getInt("extra_storage_type") ?: 0 }

    private var calendar = CalendarHelper.currentTime()

    private val amountOptions = arrayListOf<String>()

    private var methodOption: ExtraOptionResult.ExtraOption? = null
    private val methodItems = ArrayList<ExtraOptionResult.OptionData>()
    private val methodAdapter = ItemAdapter(methodItems)

    override fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): DialogBreastPumpBinding =
        DialogBreastPumpBinding.inflate(inflater, container, false)

    override fun initView() {
        setTitle("吸奶器记录")
        setLeftButton()
        setRightButton(if (detailData == null) "确定添加" else "确定修改") { save() }

        for (amount in 10..500 step 5) {
            amountOptions.add("${amount}ml")
        }
        contentBinding.amountPicker.setData(amountOptions)

        methodAdapter.register(ExtraOptionResult.OptionData::class.java, ExtraOptionItemBinder().also { binder ->
            binder.itemClickListener = { optionData, _ ->
                methodItems.forEach { it.isSelected = false }
                optionData.isSelected = true
                methodAdapter.notifyDataSetChanged()
            }
        })
        contentBinding.rvMethod.layoutManager = GridLayoutManager(requireContext(), 3)
        contentBinding.rvMethod.adapter = methodAdapter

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
            // The picker is posted to so its rows exist before the stored amount is centred.
            contentBinding.amountPicker.post {
                contentBinding.amountPicker.selectItem("${data.dataNum.toInt()}ml")
            }
        }
        refreshTimeText()
        updateMethodOptions()
    }

    private fun updateMethodOptions() {
        methodOption = findDetailData(TYPE_PUMP)?.extraOption?.firstOrNull()
        val option = methodOption
        methodItems.clear()
        if (option == null) {
            contentBinding.textMethod.gone()
            contentBinding.rvMethod.gone()
            return
        }
        contentBinding.textMethod.text = option.name
        option.optionData.forEach { it.isSelected = false }
        val lastSelected = detailData?.extraOption?.firstOrNull { it.id == option.id }?.selected.orEmpty().map { it.id }
        option.optionData.forEach { if (lastSelected.contains(it.id)) it.isSelected = true }
        if (option.optionData.none { it.isSelected }) {
            val preset = when (storageType) {
                1 -> "冷藏"
                2 -> "冷冻"
                else -> null
            }
            (option.optionData.firstOrNull { it.name == preset } ?: option.optionData.firstOrNull())?.isSelected = true
        }
        methodItems.addAll(option.optionData)
        methodAdapter.notifyDataSetChanged()
    }

    private fun save() {
        val amount = contentBinding.amountPicker.getSelectedItem().replace("ml", "").toDoubleOrNull()
        if (amount == null) {
            showToast("请选择吸奶量")
            return
        }
        val extraOption = methodOption?.let { option ->
            listOf(RecordBodyItem.ExtraOption(option.id, methodItems.filter { it.isSelected }.map { it.id }))
        }
        val body = AddRecordBody(
            arrayListOf(RecordBodyItem(amount, calendar.timeInMillis, TYPE_PUMP, extraOption)),
            detailData?.code
        )
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                if (body.code.isNullOrEmpty()) {
                    ApiHelper.recordApi.addRecord(body)
                } else {
                    ApiHelper.recordApi.updateRecord(body)
                }
            }
            if (result.respIsFail()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }
            EventBus.getDefault().post(UpdateRecordEvent())
            AppUtils.trackEvent("H.SaveFeedNote.Click", mapOf("Type" to "吸奶器"))
            Analytics2.reportRecordSaved(
                detailData == null, "吸奶器",
                CalendarHelper.formatCalendar(calendar, CalendarHelper.getDateTimeSecondsFormat())
            )
            dismissAllowingStateLoss()
        }
    }

    private fun refreshTimeText() {
        contentBinding.textTime.text =
            CalendarHelper.formatCalendar(calendar, CalendarHelper.getSingleMonthDateTimeFormat())
    }
}
