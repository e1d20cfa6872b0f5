package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FamiliarItem
import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.FeedFoodNewItemBinder
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.impl.MaxLineChipsLayoutManager
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.findDetailData
import unnamed.DialogFeedFoodNewBinding
import org.greenrobot.eventbus.EventBus as EventDispatcher
import unnamed.FamiliarItemBinder
import unnamed.ItemAdapter
import unnamed.onClick
import unnamed.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class FeedFoodNewDialog : BottomBaseTitleDialog<DialogFeedFoodNewBinding>() {
    private val medicines = arrayListOf<MedicineItem>()
    private val medicineAdapter = ItemAdapter(medicines)
    private val familiarItems = arrayListOf<FamiliarItem>()
    private val familiarAdapter = ItemAdapter(familiarItems)
    private val detailDataLazy by lazy {
        arguments?.getParcelable<MainDataResult.DetailData>("extra_data")
    }
    private var extraOptionId: Long? = null
    private var calendar = CalendarHelper.currentTime()

    companion object {
        fun newInstance(data: MainDataResult.DetailData? = null): FeedFoodNewDialog {
            // Only a new record, with no data passed in, logs the page event.
            if (data == null) {
                Analytics2.onEvent("辅食记录页", null)
            }
            return FeedFoodNewDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_data", data)
                }
            }
        }
    }

    override fun loadData() {
        familiarItems.clear()
        val option = findDetailData(705)

        // Every option group overwrites extraOptionId, so the id of the last group is the one sent
        // in postRecord. With no option it stays null.
        val familiar = option?.extraOption.orEmpty().flatMap {
            extraOptionId = it.id
            it.optionData
        }

        val familiarData = familiar.map { FamiliarItem(it.name) }

        // Saved custom foods come before the preset options. Duplicates between the two lists are
        // kept as they are.
        val familiarList = KVConfig.getCustomFoodList().map { FamiliarItem(it) }
        familiarItems.addAll(familiarList)

        familiarItems.addAll(familiarData)
        familiarAdapter.notifyDataSetChanged()

        // A new record starts with one blank row. An edit instead loads the saved 705 rows and the
        // saved time.
        if (detailDataLazy == null) {
            addMedicine("")
        } else {
            val detailData = detailDataLazy ?: return
            medicines.clear()

            val dataMedicine = detailData.extraOption.filter { it.mainType == 705 }
                .flatMap { it.selected }.map {
                    MedicineItem(
                        name = it.name,
                        dataNum = it.dataNumText,
                        decimalPoint = it.decimalPoint,
                        unit = it.unit,
                        id = it.id,
                        hint = "辅食名称"
                    )
                }

            medicines.addAll(dataMedicine)
            medicineAdapter.notifyDataSetChanged()
            // The time of the edited record replaces the current time, so re-saving keeps the
            // original time unless the user changes it.
            calendar.timeInMillis = detailData.time
        }
        contentBinding.tvTime.text =
            CalendarHelper.formatCalendar(calendar, CalendarHelper.singleMonthDateTimeFormat)
    }

    override fun initListener() {
        contentBinding.viewTime.onClick {
            val dialog = ChoiceTimeDialog()
            AppUtils.show(dialog, childFragmentManager)
            // Cancelling pushes the current calendar back into the picker, so its state matches
            // what is shown.
            dialog.onCancel = {
                dialog.setCalendar(calendar)
            }
            // The picked time is copied into this calendar instead of replacing it. The same
            // instance then stays shared with the picker through onCancel.
            dialog.onDateTimeSelected = {
                dialog.dismiss()
                calendar.timeInMillis = it.timeInMillis
                contentBinding.tvTime.text =
                    CalendarHelper.formatCalendar(calendar, CalendarHelper.singleMonthDateTimeFormat)
            }
        }
    }

    override fun initView() {
        setTitle("喂养辅食")
        setLeftButton(null)
        setRightButton(if (detailDataLazy == null) "确定添加" else "确定修改", null) {
            // Saving needs at least one row, and every row must have a name. One blank row blocks
            // the submit.
            if (medicines.isNotEmpty() && medicines.any { it.name.isEmpty() } == false) {
                launchWithLoadingFragment { postRecord() }
            } else ViewUtils.toast("请输入辅食名称")
        }
        contentBinding.apply {
            medicineAdapter.register(MedicineItem::class.java, FeedFoodNewItemBinder().apply {
                onDeleteClick = {
                    medicines.removeAt(it)
                    medicineAdapter.notifyDataSetChanged()
                }
                // The row is updated in place and only its position is redrawn. If rows are
                // removed while the dialog is open, that position can point to a different row.
                onDosageClick = { position, item ->
                    val dialog = FeedFoodDosageDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("extra_data", item)
                        }
                    }
                    AppUtils.show(dialog, this@FeedFoodNewDialog.childFragmentManager)
                    dialog.onConfirm = { dataNum, decimalPoint, unit ->
                        item.dataNum = dataNum
                        item.decimalPoint = decimalPoint
                        item.unit = unit
                        medicineAdapter.notifyItemChanged(position)
                    }
                }
            })
            rvTopic.apply {
                // Rows of view type 0 are never recycled. Each bound row gets a fresh view, so
                // state in a reused row view cannot leak into another item.
                recycledViewPool.setMaxRecycledViews(0, 0)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = medicineAdapter
            }
            ViewUtils.addLinearSpacing(rvTopic, 0, ViewUtils.dp(this@FeedFoodNewDialog, 10f).toInt()).also {
                it.includeEdge = true
            }

            familiarAdapter.register(FamiliarItem::class.java, FamiliarItemBinder(0).apply {
                onItemClick = { item, position ->
                    addMedicine(item.name)
                }
            })
            rvFamiliar.apply {
                layoutManager = MaxLineChipsLayoutManager(0)
                adapter = familiarAdapter
            }
            ViewUtils.addChipSpacing(
                rvFamiliar,
                0,
                ViewUtils.dp(this@FeedFoodNewDialog, 10f).toInt(),
                ViewUtils.dp(this@FeedFoodNewDialog, 15f).toInt(),
                3
            )

            btnAdd.onClick {
                addMedicine("")
            }
        }
    }

    /**
     * Submits every row as one record of main type 705. With a code it updates that record,
     * otherwise it adds a new one. Names not yet in the familiar list are saved as custom foods
     * only after the server call succeeds.
     */
    private suspend fun postRecord() {
        showLoading()

        val completeSelected = medicines.map {
            RecordBodyItem.ExtraOption.CompleteSelected(
                id = it.id,
                name = it.name,
                dataNum = it.mergeDataNum(),
                unit = it.unit
            )
        }

        val extraOption =
            arrayListOf(RecordBodyItem.ExtraOption(extraOptionId, completeSelected = completeSelected))

        val detailJson = arrayListOf(
            RecordBodyItem(
                null,
                time = calendar.timeInMillis,
                type = 705,
                extraOption = extraOption
            )
        )

        val code = detailDataLazy?.code
        val req = AddRecordBody(detailJson, code)
        val result = withContext(Dispatchers.IO) {
            // No code means a new record, otherwise the existing one is updated
            if (req.code.isNullOrEmpty()) {
                ApiHelper.getRecordApi().addRecord(req)
            } else {
                ApiHelper.getRecordApi().updateRecord(req)
            }
        }
        // On failure the dialog stays open and nothing is saved locally, so the user can retry
        // with the same rows.
        if (result.respIsFail()) {
            ViewUtils.toast(result.msg)
            return
        }

        // Only names missing from the familiar chips are kept as custom foods. Names already there
        // are not stored twice.
        val familiar =
            medicines.filter { !familiarItems.map { it.name }.contains(it.name) }
                .map { it.name }
        if (familiar.isNotEmpty()) {
            // New names go ahead of the saved custom list, so loadData shows them first among the
            // chips.
            val familiars = mutableListOf<String>().apply {
                addAll(familiar)
                addAll(KVConfig.getCustomFoodList())
            }
            // The key must match what KVConfig.getCustomFoodList reads. The JSON form is a plain
            // list of strings.
            KVConfig.getEditor().putString("custom_food_json", NetHelper.json.encodeToString(familiars)).apply()
        }

        // Listeners reload records from this event. State loss is allowed because the coroutine
        // may resume after the state is saved.
        EventDispatcher.getDefault().post(UpdateRecordEvent())
        dismissAllowingStateLoss()
    }

    override fun createContentBinding(inflater: LayoutInflater, container: FrameLayout): DialogFeedFoodNewBinding {
        val root = inflater.inflate(2131492972, container, false)
        // missingId always names the view being looked up. If a lookup fails, the exception
        // reports the first absent view.
        var missingId = 2131296385
        val btnAdd = ViewUtils.findChildViewById(2131296385, root) as LinearLayoutCompat?
        if (btnAdd != null) {
            missingId = 2131296927
            val rvFamiliar = ViewUtils.findChildViewById(2131296927, root) as RecyclerView?
            if (rvFamiliar != null) {
                missingId = 2131296935
                val rvTopic = ViewUtils.findChildViewById(2131296935, root) as RecyclerView?
                if (rvTopic != null) {
                    missingId = 2131297054
                    // These two text views are required by the layout check but are not kept in
                    // the binding.
                    if ((ViewUtils.findChildViewById(2131297054, root) as TextView?) != null) {
                        missingId = 2131297078
                        if ((ViewUtils.findChildViewById(2131297078, root) as TextView?) != null) {
                            missingId = 2131297250
                            val tvTime = ViewUtils.findChildViewById(2131297250, root) as TextView?
                            if (tvTime != null) {
                                missingId = 2131297388
                                val viewTime = ViewUtils.findChildViewById(2131297388, root) as LinearLayoutCompat?
                                if (viewTime != null) {
                                    return DialogFeedFoodNewBinding(
                                        root as NestedScrollView, btnAdd, rvFamiliar, rvTopic, tvTime, viewTime
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Rows are capped at 3. A non-empty name goes into the first blank row before a new row is
     * added, so tapping chips never grows the list past a blank row.
     */
    fun addMedicine(name: String) {
        // A non-empty name fills the first row that has no name yet
        if (name.isNotEmpty() && medicines.any { it.name.isEmpty() } == true) {
            val medicine = medicines.find { it.name.isEmpty() } ?: return
            val index = medicines.indexOf(medicine)

            if (index < 0) {
                return
            }

            medicine.name = name
            medicineAdapter.notifyItemChanged(index)
            return
        }

        // The cap is checked only when a row would be added. Filling a blank row is allowed even
        // at 3 rows.
        if (medicines.size >= 3) {
            ViewUtils.toast("最多添加3种辅食")
            return
        }

        medicines.add(
            MedicineItem(
                name = name, hint = "辅食名称"
            )
        )
        medicineAdapter.notifyDataSetChanged()
    }
}
