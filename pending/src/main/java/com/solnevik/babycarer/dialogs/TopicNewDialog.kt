package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FamiliarItem
import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.MedicineItemBinder
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.impl.MaxLineChipsLayoutManager
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.findDetailData
import unnamed.DialogTopicNewBinding
import unnamed.FamiliarItemBinder
import unnamed.ItemAdapter
import unnamed.ViewUtils
import unnamed.onClick

@SuppressLint("NotifyDataSetChanged")
class TopicNewDialog : BottomBaseTitleDialog<DialogTopicNewBinding>() {

    companion object Factory {
        const val DEFAULT_VALUE = 0

        fun newInstance(data: MainDataResult.DetailData? = null): TopicNewDialog {
            // The page is tracked only when opened to add a new record, not when editing.
            if (data == null) Analytics2.trackPage("补剂记录页", null)
            val bundle = Bundle().apply {
                putParcelable("extra_data", data)
            }
            return TopicNewDialog().apply { arguments = bundle }
        }
    }

    private val medicineItems = arrayListOf<MedicineItem>()
    private val medicineAdapter = ItemAdapter(medicineItems, 6)

    private val familiarItems = arrayListOf<FamiliarItem>()
    private val familiarAdapter = ItemAdapter(familiarItems, 6)

    private val detailData: MainDataResult.DetailData? by lazy<MainDataResult.DetailData?> { arguments?.getParcelable("extra_data") }

    private var optionId: Long? = null
    /**
     * Starts at the current time; loadData overwrites it with the stored record time when editing.
     */
    private var calendar = CalendarHelper.currentTime()

    override fun createContentBinding(inflater: LayoutInflater, frameLayout: FrameLayout): DialogTopicNewBinding {
        return DialogTopicNewBinding.inflate(inflater, frameLayout, false)
    }

    override fun loadData() {
        familiarItems.clear()
        val extraOptionData = findDetailData(804)
        val extraOption = extraOptionData?.extraOption ?: emptyList()
        val list = extraOption.flatMap {
            // optionId ends up as the id of the last option with mainType 804; with no options it
            // stays null and the request carries a null option id.
            optionId = it.id
            it.optionData
        }
        val familiars = list.map { FamiliarItem(it.name) }
        // Custom topics come before the preset options
        familiarItems.addAll(KVConfig.mmkv.getStringSet("custom_topic", emptySet())!!.toList().map { FamiliarItem(it) })
        familiarItems.addAll(familiars)

        familiarAdapter.notifyDataSetChanged()

        // A new record opens with one blank row. An edit loads the stored supplement rows and the
        // stored time instead.
        if (detailData == null) {
            addMedicine("")
        } else {
            val detailData = detailData ?: return
            medicineItems.clear()
            // Only entries of main type 804 are shown; other option types in the record are
            // dropped on save, since the request carries just type 804.
            val mains = detailData.extraOption.filter { it.mainType == 804 }
            val medicines = mains.flatMap { it.selected }.map { MedicineItem(it.name, it.dataNumText, it.decimalPoint, it.unit, it.id, "营养补剂名称") }
            medicineItems.addAll(medicines)
            medicineAdapter.notifyDataSetChanged()
            calendar.timeInMillis = detailData.time
        }
        contentBinding.tvTime.text = CalendarHelper.formatCalendar(calendar, CalendarHelper.singleMonthDateTimeFormat)
    }

    override fun initView() {
        setTitle("营养补剂")
        setLeftButton()
        setRightButton(if (detailData == null) "确定添加" else "确定修改") {
            // Submission needs at least one row, and every row must have a name. A blank row left
            // by the add button blocks the save until it is filled or removed.
            if (medicineItems.isEmpty() || medicineItems.any { it.name.isEmpty() }) {
                ViewUtils.showToast("请输入补剂名称")
                return@setRightButton
            }
            launchWithLoadingFragment {
                showLoading()
                val selecteds = medicineItems.map {
                    RecordBodyItem.ExtraOption.CompleteSelected(it.id, it.name, it.mergeDataNum(), it.unit)
                }
                val extraOptions = arrayListOf(
                    RecordBodyItem.ExtraOption(optionId, null, selecteds)
                )
                val recordBodyItems = arrayListOf(
                    RecordBodyItem(null, calendar.timeInMillis, 804, extraOptions)
                )
                val recordBody = AddRecordBody(recordBodyItems, detailData?.code)
                val result = withContext(Dispatchers.IO) {
                    // A record with no code (no DetailData passed in) is created with addRecord;
                    // one with a code is sent through updateRecord instead.
                    if (recordBody.code.isNullOrEmpty()) {
                        ApiHelper.recordApi.addRecord(recordBody)
                    } else {
                        ApiHelper.recordApi.updateRecord(recordBody)
                    }
                }
                // On failure the dialog stays open with the entered rows, so the user can retry.
                if (result.respIsFail()) {
                    ViewUtils.showToast(result.msg)
                    return@launchWithLoadingFragment
                }
                // Remember names that are not among the familiar options
                val custom = medicineItems.filter { it.name !in familiarItems.map { item -> item.name } }.map { it.name }
                if (custom.isNotEmpty()) {
                    // Adds to the set returned by getStringSet, then writes the same instance back
                    // with putStringSet.
                    val mutableSet = KVConfig.mmkv.getStringSet("custom_topic", LinkedHashSet())!!
                    with(mutableSet) {
                        addAll(custom)
                        KVConfig.mmkv.putStringSet("custom_topic", this).apply()
                    }
                }
                // Other screens are told to refresh only after a successful save, and only then
                // does the dialog close.
                EventBus.getDefault().post(UpdateRecordEvent())
                dismissAllowingStateLoss()
            }
        }

        val medicineItemBinder = MedicineItemBinder()
        // Deleting a row rebinds the whole list because the positions of the rows after it change.
        medicineItemBinder.onDeleteClick = {
            medicineItems.removeAt(it)
            medicineAdapter.notifyDataSetChanged()
        }
        medicineItemBinder.onDosageClick = { position, item ->
            val navPurchase = DosageChoiceDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_data", item)
                }
            }
            AppUtils.showDialog(navPurchase, childFragmentManager)
            navPurchase.onConfirm = { dataNum, decimalPoint, unit ->
                item.dataNum = dataNum
                item.decimalPoint = decimalPoint
                item.unit = unit
                medicineAdapter.notifyItemChanged(position)
            }
        }
        medicineAdapter.register(MedicineItem::class.java, medicineItemBinder)
        // Sets the pool for view type 0 to hold no recycled views, so rows scrolled back in are
        // created anew instead of reused.
        contentBinding.rvTopic.recycledViewPool.setMaxRecycledViews(0, 0)
        contentBinding.rvTopic.layoutManager = LinearLayoutManager(requireContext())
        contentBinding.rvTopic.adapter = medicineAdapter
        ViewUtils.addSpacing(contentBinding.rvTopic, 0, ViewUtils.dp(this, 10f).toInt()).apply { isEnabled = true }

        val binder = FamiliarItemBinder()
        binder.onItemClickListener = { item, _ ->
            addMedicine(item.name)
        }
        familiarAdapter.register(FamiliarItem::class.java, binder)
        contentBinding.rvFamiliar.layoutManager = MaxLineChipsLayoutManager(0)
        contentBinding.rvFamiliar.adapter = familiarAdapter
        ViewUtils.addItemSpacing(contentBinding.rvFamiliar, 0, ViewUtils.dp(this, 10f).toInt(), ViewUtils.dp(this, 15f).toInt(), 3)
        contentBinding.btnAdd.onClick {
            addMedicine("")
        }
    }

    override fun initListener() {
        contentBinding.viewTime.onClick {
            val choiceTimeDialog = ChoiceTimeDialog()
            AppUtils.showDialog(choiceTimeDialog, childFragmentManager)
            choiceTimeDialog.apply {
                // The picker is opened at this dialog's current calendar each time the time
                // changes.
                onTimeChanged = {
                    setCalendar(this@TopicNewDialog.calendar)
                }
                onDateTimeSelected = {
                    dismiss()
                    this@TopicNewDialog.calendar.timeInMillis = it.timeInMillis
                    this@TopicNewDialog.contentBinding.tvTime.text =
                        CalendarHelper.formatCalendar(this@TopicNewDialog.calendar, CalendarHelper.singleMonthDateTimeFormat)
                }
            }
        }
    }

    private fun addMedicine(name: String) {
        if (name.isNotEmpty()) {
            // A chip tap fills the first blank row rather than appending, so picking a familiar
            // item never adds past a blank row. The three-item limit applies only when no blank
            // row exists.
            if (medicineItems.any { it.name.isEmpty() }) {
                // Fill the first blank entry instead of adding a new one
                val emptyMedicine = medicineItems.firstOrNull { it.name.isEmpty() } ?: return
                val index = medicineItems.indexOf(emptyMedicine)
                if (index >= 0) {
                    emptyMedicine.name = name
                    medicineAdapter.notifyItemChanged(index)
                }
                return
            }
        }
        // Blank rows count toward the limit too. With three rows, even an empty "add" press shows
        // the toast.
        if (medicineItems.size >= 3) {
            ViewUtils.showToast("最多添加3种药品")
            return
        }
        medicineItems.add(MedicineItem(name, null, null, null, null, "营养补剂名称"))
        medicineAdapter.notifyDataSetChanged()
    }
}
