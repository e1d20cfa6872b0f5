/*
 * Shows a bottom-sheet form for creating or editing a diaper-change record: the user picks a type,
 * up to two groups of extra options, and a time. The companion factory stores an optional existing
 * record in the arguments. initData and updateExtraOptions fill the selection lists from that
 * record or from defaults, and initViews wires each list to an adapter with single-choice clicks.
 * The confirm listener builds a request from the selections and the shared calendar and sends it
 * on the IO dispatcher. On success it posts an update event and then either offers a notification
 * prompt or reports an analytics event and closes.
 */
package com.solnevik.babycarer.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.TypeItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.TypeItemBinder
import com.solnevik.babycarer.binders.extra.ExtraOptionItemBinder
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.solnevik.babycarer.dialogs.BottomBaseTitleDialog
import unnamed.ChangeDiaperBinding
import unnamed.ExtraOptionColorBinder
import unnamed.ItemAdapter
import unnamed.behavior
import unnamed.dp2px
import unnamed.findDetailData
import unnamed.gone
import unnamed.isNotNullOrEmpty
import unnamed.onClick
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.padding as setViewPadding
import unnamed.showDialog
import unnamed.showToast
import unnamed.Analytics.trackEvent
import unnamed.Analytics.trackPage
import unnamed.visible

@SuppressLint("NotifyDataSetChanged")
class ChangeDiaperDialog : BottomBaseTitleDialog<ViewBinding>() {

    companion object {
        /**
         * 创建【换尿布】记录弹窗
         * @param detailData 修改记录时需要的参数
         * @param sourcePage 事件埋点操作来源
         */
        fun newInstance(detailData: MainDataResult.DetailData? = null, sourcePage: String? = null) =
            ChangeDiaperDialog().apply {
                // 事件埋点上报
                if (!sourcePage.isNullOrEmpty()) {
                    // The page visit is reported once, at creation, and only when a non-empty
                    // source is given. A null or empty source skips it.
                    trackPage("换尿布记录页", sourcePage)
                }
                // 存入换尿布记录数据
                arguments = Bundle().apply {
                    // The record is stored in the arguments under "extra_data", the key that
                    // detailData reads back. A null record is stored too, which puts the dialog in
                    // create mode.
                    putParcelable("extra_data", detailData)
                }
            }
    }

    /**
     * Resolved lazily from the arguments on first access. Null means a new record is being
     * created; otherwise its time, type, extra selections and code seed the form.
     */
    private val detailData by lazy {
        arguments?.getParcelable<MainDataResult.DetailData>("extra_data")
    }

    /**
     * Holds the three fixed type choices. Selection is mutually exclusive, and the submit and
     * extra-option logic look for the single item whose isSelected is true.
     */
    private val typeItems = ArrayList<TypeItem>()
    private val typeAdapter = ItemAdapter(typeItems)

    /**
     * One Calendar instance is shared by the time text, the time picker callback and the submit
     * body. Updates copy millis into it instead of replacing it.
     */
    private var calendar = CalendarHelper.currentTime()

    /**
     * Describe the first and second extra-option groups currently shown. They are null when the
     * chosen type has fewer groups, and a null group is left out of the request.
     */
    private var firstExtraOption: ExtraOptionResult.ExtraOption? = null
    private var secondExtraOption: ExtraOptionResult.ExtraOption? = null

    private val firstOptionItems = ArrayList<ExtraOptionResult.OptionData>()
    private val firstOptionAdapter = ItemAdapter(firstOptionItems)

    private val secondOptionItems = ArrayList<ExtraOptionResult.OptionData>()
    private val secondOptionAdapter = ItemAdapter(secondOptionItems)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is created, which is why this call
        // sits in onCreate.
        setStyle(STYLE_NORMAL, 2131951629)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        contentContainer: ViewGroup?
    ): ViewBinding {
        val binding = ChangeDiaperBinding.inflate(inflater, contentContainer, false)
        return binding
    }

    override fun initData() {
        typeItems.add(TypeItem("尿尿", 301, true, 2131231177, 2131231144))
        typeItems.add(TypeItem("便便", 302, false, 2131231176, 2131231143))
        typeItems.add(TypeItem("尿尿+便便", 303))
        // The adapter holds the same list instance, so a full refresh is enough after adding
        // items.
        typeAdapter.notifyDataSetChanged()

        detailData?.let { newData ->
            calendar.timeInMillis = newData.time
            refreshTimeText()
            typeItems.forEach { it.isSelected = false }
            typeItems.filter {
                it.type == newData.type
            }.forEach { it.isSelected = true }
            typeAdapter.notifyDataSetChanged()
        }
        // Relies on exactly one type being selected at this point. Its type decides which
        // extra-option groups are shown first.
        typeItems.first { it.isSelected }.let {
            updateExtraOptions(it.type)
        }
    }

    override fun initViews() {
        // Opens the sheet fully expanded rather than at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val binding = binding as ChangeDiaperBinding

        binding.rvType.adapter = typeAdapter.apply {
            register(TypeItem::class.java, TypeItemBinder().also {
                it.onItemClick = { typeItem, _ ->
                    // 如果已经选中了，则不再处理点击
                    if (!typeItem.isSelected) {
                        // 处理互斥选中逻辑
                        typeItems.forEach { it.isSelected = false }
                        // 更新当前是否选中
                        typeItem.isSelected = true
                        // 刷新类型选择状态
                        typeAdapter.notifyDataSetChanged()
                        // 更新额外选项显示
                        updateExtraOptions(typeItem.type)
                    }
                }
            })
        }
        // Three columns lay the three type items out in a single row.
        binding.rvType.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvType.setViewPadding(top = dp2px(15f).toInt())

        refreshTimeText()

        binding.rvExtraStatus.adapter = firstOptionAdapter.apply {
            register(ExtraOptionResult.OptionData::class.java, ExtraOptionItemBinder().also { binder ->
                binder.itemClickListener = { optionData, _ ->
                    firstOptionItems.forEach { it.isSelected = false }
                    optionData.isSelected = true
                    firstOptionAdapter.notifyDataSetChanged()
                }
            })
        }
        binding.rvExtraStatus.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvExtraStatus.setViewPadding(bottom = dp2px(15f).toInt())

        binding.rvExtraColor.adapter = secondOptionAdapter.apply {
            register(ExtraOptionResult.OptionData::class.java, ExtraOptionColorBinder(1).also { binder ->
                binder.onItemClickListener = { optionData, _ ->
                    secondOptionItems.forEach { it.isSelected = false }
                    optionData.isSelected = true
                    secondOptionAdapter.notifyDataSetChanged()
                }
            })
        }
        binding.rvExtraColor.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvExtraColor.setViewPadding(right = dp2px(25f).toInt())
    }

    override fun bindListeners() {
        val binding = binding as ChangeDiaperBinding
        binding.btnSure.onClick {
            // Guards the case where no type is selected; the user gets a toast and nothing is
            // sent.
            val selectedRecordType = typeItems.firstOrNull { it.isSelected }
            if (selectedRecordType == null) {
                showToast("未选择任何一项")
                return@onClick
            }

            val firstExtraOptionId = firstExtraOption?.id
            // Collects the ids of the selected options. A group with no selection is still sent,
            // with an empty id list.
            val firstOptionsId = firstOptionItems.filter { it.isSelected }.map { it.id }

            val secondExtraOptionId = secondExtraOption?.id
            val secondOptionsId = secondOptionItems.filter { it.isSelected }.map { it.id }

            val extraOption = arrayListOf<RecordBodyItem.ExtraOption>()
            if (firstExtraOptionId != null) {
                extraOption.add(RecordBodyItem.ExtraOption(firstExtraOptionId, firstOptionsId))
            }
            if (secondExtraOptionId != null) {
                extraOption.add(RecordBodyItem.ExtraOption(secondExtraOptionId, secondOptionsId))
            }

            val newRecord = RecordBodyItem(
                1.0,
                calendar.timeInMillis,
                selectedRecordType.type,
                extraOption
            )
            // The existing record's code travels with the body and decides the endpoint below. A
            // null code means a new record.
            val body = AddRecordBody(arrayListOf(newRecord), detailData?.code)
            launchWithLoadingFragment(block = {
                val result = withContext(Dispatchers.IO) {
                    // A null or empty code calls addRecord; any other code calls
                    // addRecordWithCode. For example, editing a record whose code is non-empty
                    // takes the second call.
                    if (body.code.isNullOrEmpty()) {
                        ApiHelper.getRecordApi().addRecord(body)
                    } else {
                        ApiHelper.getRecordApi().addRecordWithCode(body)
                    }
                }
                if (result.respIsFail()) {
                    showToast(result.msg)
                } else {
                    trackEvent("H.SaveFeedNote.Click", mapOf("Type" to "换尿布"))

                    // Tells subscribers that records changed, so they can reload. This happens
                    // before the dialog closes.
                    EventBus.getDefault().post(UpdateRecordEvent())

                    val notifyEnabled = NotificationManagerCompat.from(App.getAppContext()).areNotificationsEnabled()
                    val noticeEnable = KVConfig.getMmkv().getBoolean("feed_notice_enable", true)
                    // The prompt appears only when system notifications are off and the stored
                    // flag, true by default, is still on. Two of the prompt's callbacks close this
                    // dialog, and the diaper_rec report below does not run on this branch.
                    if (!notifyEnabled && noticeEnable) {
                        DialogHelper.showFeedNoticeDialog(childFragmentManager, {
                            trackEvent("U.Push.FirstFeed.IM")
                        }, {
                            dismiss()
                            trackEvent("U.Push.FirstFeed.C", mapOf("Option" to "Off"))
                        }, {
                            dismiss()
                            trackEvent("U.Push.FirstFeed.C", mapOf("Option" to "On"))
                        })
                    } else {
                        // Report failures, including date formatting, are caught and sent to
                        // reportCrash, so dismiss below still runs.
                        try {
                            // The action is chosen by mode: "创建" without a loaded record, "编辑"
                            // when editing one.
                            val action = if (detailData == null) "创建" else "编辑"
                            val diaperTime = CalendarHelper.formatCalendar(calendar, CalendarHelper.getDateTimeSecondsFormat())
                            reportEvent("diaper_rec", mapOf(
                                "action" to action,
                                "diaper_time" to diaperTime,
                                "diaper_type" to selectedRecordType.text
                            ))
                        } catch (e: Throwable) {
                            NetHelper.reportCrash(e)
                        }
                        dismiss()
                    }
                }
            })
        }

        binding.btnCancel.onClick { dismiss() }

        binding.viewTime.onClick {
            ChoiceTimeDialog().let { dialog ->
                showDialog(dialog, childFragmentManager)
                // 弹窗就绪后回填当前记录时间
                dialog.onInit = { dialog.setCalendar(calendar) }
                // The picked time is copied into the shared calendar by millis, then the label is
                // reformatted to match.
                dialog.onDateTimeSelected = { cal ->
                    dialog.dismiss()
                    this.calendar.timeInMillis = cal.timeInMillis
                    refreshTimeText()
                }
            }
        }
    }

    /**
     * 根据所选不同的排泄类型，更新额外的选项
     */
    private fun updateExtraOptions(type: Int) {
        // Looks up the option groups for the type, treating a missing result as no groups. An
        // empty result hides the whole extra section and clears both groups, so submit then sends
        // no extra options.
        val extraOptions = findDetailData(type)?.extraOption.orEmpty()
        val binding = binding as ChangeDiaperBinding
        if (extraOptions.isEmpty()) {
            binding.viewExtraOption.gone()
            firstExtraOption = null
            secondExtraOption = null
            firstOptionItems.clear()
            secondOptionItems.clear()
        } else {
            binding.viewExtraOption.visible()

            // 可能会有的额外信息
            firstExtraOption = extraOptions.first()

            // 第一类选项
            firstExtraOption?.let { extraOption ->
                binding.textExtraStatus.text = extraOption.name

                // 首先清空上次的脏数据
                firstOptionItems.clear()
                // 置空上次选择的状态
                extraOption.optionData.forEach { it.isSelected = false }
                // 找到本次新的选中的状态
                val lastExtraOption = this@ChangeDiaperDialog.detailData?.extraOption?.firstOrNull { it.id == extraOption.id }
                // Ids the record saved for the group with this id. They are re-applied every time
                // the type changes, not only on first load.
                val lastSelectedids = lastExtraOption?.selected.orEmpty().map { it.id }
                extraOption.optionData.forEach {
                    if (lastSelectedids.contains(it.id)) {
                        it.isSelected = true
                    }
                }
                // 如果没有设置选中状态，则默认选一个
                if (extraOption.optionData.none { it.isSelected }) {
                    // Fallback so one option is always chosen. For example, options a, b, c with
                    // saved id b select b; with no match, a is selected.
                    extraOption.optionData.firstOrNull()?.isSelected = true
                }

                // 然后填充选项
                firstOptionItems.addAll(extraOption.optionData)
                firstOptionAdapter.notifyDataSetChanged()

                // A group whose option list is empty has its title and list hidden, even though
                // the section stays visible.
                if (firstOptionItems.isEmpty()) {
                    binding.textExtraStatus.gone()
                    binding.rvExtraStatus.gone()
                } else {
                    binding.textExtraStatus.visible()
                    binding.rvExtraStatus.visible()
                }
            }

            // With only one option group, the second group is cleared and hidden, and the code
            // returns here.
            if (extraOptions.size < 2) {
                // The second group's adapter is notified here because its list has just been
                // emptied while the view may still be bound.
                secondExtraOption = null
                secondOptionItems.clear()
                secondOptionAdapter.notifyDataSetChanged()
                binding.textExtraColor.gone()
                binding.rvExtraColor.gone()
                return
            }

            // 第二类选项
            secondExtraOption = extraOptions[1]
            secondExtraOption?.let { extraOption ->
                binding.textExtraColor.text = extraOption.name

                // 首先清空上次的脏数据
                secondOptionItems.clear()
                // 置空上次选择的状态
                extraOption.optionData.forEach { it.isSelected = false }
                // 找到本次新的选中的状态
                val lastExtraOption = this@ChangeDiaperDialog.detailData?.extraOption?.firstOrNull { it.id == extraOption.id }
                val lastSelectedids = lastExtraOption?.selected.orEmpty().map { it.id }
                extraOption.optionData.forEach {
                    if (lastSelectedids.contains(it.id)) {
                        it.isSelected = true
                    }
                }
                // 如果没有设置选中状态，则默认选一个
                if (extraOption.optionData.none { it.isSelected }) {
                    extraOption.optionData.firstOrNull()?.isSelected = true
                }

                // 然后填充选项
                secondOptionItems.addAll(extraOption.optionData)
                secondOptionAdapter.notifyDataSetChanged()

                if (secondOptionItems.isEmpty()) {
                    binding.textExtraColor.gone()
                    binding.rvExtraColor.gone()
                } else {
                    binding.textExtraColor.visible()
                    binding.rvExtraColor.visible()
                }
            }
        }
    }

    /**
     * Reformats the shared calendar into the time label. It is called after every change to the
     * calendar.
     */
    private fun refreshTimeText() {
        (binding as ChangeDiaperBinding).textTime.text =
            CalendarHelper.formatCalendar(calendar, CalendarHelper.getSingleMonthDateTimeFormat())
    }
}
