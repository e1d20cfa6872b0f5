/*
 * Shows a baby's milk feeding week by week, with advice text for each week. initData builds one
 * FeedingItem for each week from the first up to the baby's current week, marks the last one as
 * checked and hands the list to a horizontal RecyclerView set up in initView. updateView reads the
 * checked week, takes that week's records from the host FeedingAdviceActivity, sums up each
 * feeding kind into its card and picks advice text from a local JSON file. Tapping a week,
 * resuming after a pause and each non-null emission of the shared view model's week flow all end
 * in updateView.
 */
package com.solnevik.babycarer.pages.feed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseFragment as BaseSwimmingFragment
import binder.FeedingItemBinder
import com.bytedance.common.wschannel.server.d_2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.item.FeedingItem
import com.solnevik.babycarer.beans.resp.AdviceWeekData
import com.solnevik.babycarer.fragments.ItemClickListener
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel
import databinding.FeedingMilkBinding
import unnamed.Analytics
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import unnamed.UserStore
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

class FeedingMilkFragment : BaseSwimmingFragment<FeedingMilkBinding>() {
    /**
     * Obtained with activityViewModels, so it is the instance scoped to the host activity and
     * shared with that activity's other fragments. Only its weekDataFlow is used here, as a
     * trigger for updateView.
     */
    private val viewModel: FeedingWeekDataViewModel by activityViewModels()
    /**
     * Backing list for the week strip. initData clears and refills it, the click handler rewrites
     * isChecked on its entries, and updateView looks up the checked entry to know which week to
     * sum up.
     */
    private val items = ArrayList<FeedingItem>()
    /**
     * Built over items, so changes to items reach the screen only after the notify calls made in
     * initData and the click handler.
     */
    private val adapter: MultiTypeAdapter = MultiTypeAdapter(items)
    //重写 inflateBinding 方法
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FeedingMilkBinding {
        return FeedingMilkBinding.inflate(inflater, container, false)
    }

    /**
     * Set by onPause and cleared once onResume has rebuilt the data. Only resumes that follow a
     * pause reload here; the first resume after creation does not.
     */
    var needRefresh = false


    override fun onPause() {
        super.onPause()
        needRefresh = true
    }

    override fun onResume() {
        super.onResume()
        Analytics.onPageView("喂奶建议页", null) // 上报页面浏览
        if (needRefresh) {
            initData()
            needRefresh = false
        }
    }



    /**
     * Rebuilds the week list from the baby's birthday and then refreshes the cards. The date
     * string is expected to start with a yyyy-MM-dd part. When there is no baby data or the user
     * is not logged in, the current time formatted the same way is used, which makes the current
     * week 1.
     */
    override fun initData() {
        // 先获取宝宝生日
        var dueDateStr: String? = BabyInfoHolder.getBabyData()?.birthday
        if (dueDateStr == null) {
            // 如果没有宝宝信息，使用当前日期作为默认生日
            dueDateStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        
        // 未登录状态下，使用当前日期作为宝宝生日
        if (!UserStore.isLogin()) {
            dueDateStr = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }

        if (dueDateStr != null) {
            // 计算宝宝当前周数
            var currentWeek = 0
            // The week number is whole elapsed weeks plus one: a baby born 10 days ago gives 10 /
            // 7 = 1, plus 1 = week 2, and born today gives week 1. A birthday up to six days ahead
            // still gives week 1 because Long division truncates toward zero (-3 / 7 = 0); seven
            // or more days ahead gives 0 or less. A blank string, a string shorter than 10
            // characters or an unparsable date leaves the week at 0. In all of these cases the
            // loop below adds no items.
            try {
                if (dueDateStr.isNotBlank()) {
                    // 从日期时间字符串中提取日期部分
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    val datePart = dueDateStr.substring(0, 10) // 取前10个字符，即yyyy-MM-dd部分
                    val birthday = LocalDate.parse(datePart, DateTimeFormatter.ISO_LOCAL_DATE)
                    val today = LocalDate.now()
                    // 计算当前周数
                    currentWeek = (ChronoUnit.DAYS.between(birthday, today) / 7 + 1).toInt()
                }
            } catch (e: Exception) {
                // 如果解析出错，使用默认值 0
                currentWeek = 0
            }

            // 构建所有周的数据（1-当前周）
            items.clear()

            // 添加所有周的数据项
            for (week in 1..currentWeek) {
                // 计算周期范围
                val dateRange = if (dueDateStr.isNotBlank() && week > 0) {
                    // Each label is recomputed from the same birthday: week 3 starts 14 days after
                    // the birthday and ends 6 days later, both shown as month and day. Week 1
                    // names the birthday itself instead of a start date. A parse failure yields an
                    // empty label rather than stopping the loop.
                    try {
                        // 从日期时间字符串中提取日期部分
                        val datePart = dueDateStr.substring(0, 10) // 取前10个字符，即yyyy-MM-dd部分
                        val birthday = LocalDate.parse(datePart, DateTimeFormatter.ISO_LOCAL_DATE)
                        val weekStart = birthday.plusDays((week - 1) * 7L)
                        val weekEnd = weekStart.plusDays(6L)
                        val formatter = DateTimeFormatter.ofPattern("MM月dd日")
                        if (week == 1) {
                            "宝宝第${week}周（出生日-${formatter.format(weekEnd)}）"
                        } else {
                            "宝宝第${week}周（${formatter.format(weekStart)}-${formatter.format(weekEnd)}）"
                        }
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    ""
                }

                // Only the last, current week is created checked, and its label is copied into
                // tvWeekRange; all earlier weeks start unchecked.
                if (week != currentWeek) {
                    items.add(FeedingItem(1, week, dateRange))
                } else {
                    items.add(FeedingItem(1, week, dateRange, true))
                    binding.tvWeekRange.text = dateRange
                }
            }
            // A full refresh is used because the whole list was replaced. The strip is then
            // scrolled to the end so the current week is visible. With no items, lastPosition is
            // -1.
            adapter.notifyDataSetChanged()
            val lastPosition = adapter.items.size - 1
            binding.rvWeeks.scrollToPosition(lastPosition)

        }



        // Runs even when no week was built. Then no item is checked, selectedWeek is null, and
        // updateView shows the empty state with advice for key "1".
        updateView()

    }



    override fun initListeners() {
        // The lambda handed over with ivLoginTip opens LoginActivity. ivLoginTip is only visible
        // while the user is not logged in, as updateView sets it.
        d_2.P0(binding.ivLoginTip) {
            //跳转到登录页
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }

        // 监听周数据变化并刷新UI
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle and restarts each time it reaches CREATED
            // again, so it stops with the view. The emitted value is only checked for null. The
            // data shown comes from FeedingAdviceActivity.weekGroups, not from the emission.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.weekDataFlow.collect { weekGroups ->
                    // 当数据变化时，确保UI更新
                    if (weekGroups != null) {
                        updateView()
                    }
                }
            }
        }

    }



    override fun initView() {
        val adapterItemBinder = FeedingItemBinder(useNewStyle = true) // 使用新的样式
        // Receives the tapped adapter position; the week and isChecked arguments are not read.
        // Every item's isChecked is rewritten so that only the item at position stays checked, and
        // its label moves into tvWeekRange.
        adapterItemBinder.onItemClick = ItemClickListener {
            position, week, isChecked ->
            items.forEachIndexed { index, feedingItem ->
                // 将当前选中的周设置为选中状态，其他周设置为未选中
                val newFeedingItem = (index == position)
                feedingItem.isChecked = newFeedingItem
                if (newFeedingItem) {
                    binding.tvWeekRange.text = feedingItem.label
                }
            }
            // All items are marked changed because the previously checked one may be anywhere in
            // the list. updateView then sums up the newly checked week.
            adapter.notifyItemRangeChanged(0, items.size)

            updateView()

        }
        adapter.register(FeedingItem::class.java, adapterItemBinder)
        // 设置水平滑动布局管理器
        val layoutManager = LinearLayoutManager(
            requireActivity(), RecyclerView.HORIZONTAL, false
        )
        binding.rvWeeks.apply {
            this.layoutManager = layoutManager
            adapter = this@FeedingMilkFragment.adapter
        }
    }

    /**
     * 读取本地advice文件
     */
    private fun readAdviceFile(): Map<String, AdviceWeekData>? {
        // Reads advice_weinai.json from the app's files directory. Its top level is a JSON object
        // whose keys are week numbers as strings and whose values decode to AdviceWeekData. A
        // missing file or any read or decode error gives null, which callers turn into empty
        // advice text. The file is read and decoded again on every call.
        val file = File(App.instance().filesDir, "advice_weinai.json")
        if (!file.exists()) return null
        return try {
            val content = file.readText()
            Json.decodeFromString(MapSerializer(String.serializer(), AdviceWeekData.serializer()), content)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Recomputes all cards from the currently checked week. Login state decides whether the
     * summary block or the login tip is shown. Records come from FeedingAdviceActivity.weekGroups,
     * keyed by week number. If the host is another activity, no week is checked or the week has no
     * entry, the week counts as empty.
     */
    fun updateView() {


        if (UserStore.isLogin()) {
            binding.layoutSummary.visibility = View.VISIBLE
        } else {
            binding.layoutSummary.visibility = View.GONE
        }
        if (!UserStore.isLogin()) {
            binding.ivLoginTip.visibility = View.VISIBLE
        } else {
            binding.ivLoginTip.visibility = View.GONE
        }


        // 获取FeedingAdviceActivity中的周数据
        val feedingAdviceActivity = requireActivity() as? FeedingAdviceActivity
        val weekGroups = feedingAdviceActivity?.weekGroups
        
        // 更新信息卡片显示
        // 1. 首先获取当前选中周的数据
        val selectedWeek = items.find { it.isChecked }?.week // 获取当前选中的周
        val weekData = selectedWeek?.let { weekGroups?.get(it) } ?: emptyList()
        // Records of any other type are ignored for both the cards and the advice choice. As the
        // card titles below show, 201 and 202 are breastfeeding, 101 is bottled breast milk, 102
        // is formula and 103 is water.
        val feedingTypes = listOf(101, 102, 103, 201, 202) // 只处理这些吃奶类型
        val filteredWeek = weekData.filter { it.type in feedingTypes }
        // Stays 1 when the week is empty. Otherwise it is set below from the combination of
        // feeding kinds present, and later mapped to one of the advice entries Data1, Data2 or
        // Data3.
        var type: Int = 1
        // 如果当前周无数据，显示"暂未记录喂奶"
        if (filteredWeek.isEmpty()) {
            // With no feeding records, all four cards are hidden and Data1 of the week's advice is
            // shown. Because type stays 1, the advice block at the end picks Data1 again for weeks
            // up to 52.
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.layoutBreast.visibility = View.GONE // 母乳亲喂
            binding.layoutBottleMilk.visibility = View.GONE // 瓶喂母乳
            binding.layoutFormula.visibility = View.GONE // 瓶喂奶粉
            binding.layoutWater.visibility = View.GONE // 瓶喂饮用水
            // 更新底部信息栏显示
            binding.tvWeekSummary.text = "本周暂未记录喂奶"

            // 显示 advice 文件中 weekId 对应的 data1.d1 和 data1.d2
            val currentWeek = selectedWeek
            val weekData = readAdviceFile()?.get(currentWeek?.toString() ?: "1")
            binding.tvAdviceContent1.text = weekData?.Data1?.D1 ?: ""
            binding.tvAdviceContent2.text = weekData?.Data1?.D2 ?: ""
        } else {
            binding.layoutEmpty.visibility = View.GONE

            //母乳亲喂
            val list = filteredWeek.filter { it.type in listOf(201,202) }
            var tv = 0;
            if(!list.isEmpty()){

                binding.layoutBreast.visibility = View.VISIBLE
                // Breastfeeding sessions count as half the number of 201/202 records, using
                // integer division: 4 records count as 2 sessions, 3 records as 1. The average
                // divides the summed dataNum by 60 and then by that count, so 4 records totalling
                // 2400 give 2400 / 60 / 2 = 20 minutes. A single record gives a count of 0 and an
                // average of 0.
                tv +=(list.size/2)
                // 计算平均值
                var totalDuration = 0.0
                list.forEach { item ->
                    totalDuration += item.dataNum
                }
                val averageDurationMinutes = if (list.size/2 > 0) {
                    (totalDuration / 60 / (list.size/2)).toInt()
                } else {
                    0
                }
                binding.tvBreastTitle.text = "母乳亲喂"
                binding.tvBreastAverage.text = "次均$averageDurationMinutes" + "分钟"
                binding.tvBreastCount.text = "${list.size/2}次"
            }else{
                binding.layoutBreast.visibility = View.GONE
            }
            //瓶喂母乳
            val bottleMilkRecords = filteredWeek.filter { it.type == 101 }
            if(!bottleMilkRecords.isEmpty()){
                binding.layoutBottleMilk.visibility = View.VISIBLE
                // For bottle feeds, only records with dataNum above 0 are counted, while the total
                // adds every record's dataNum. Records of 120, 0 and 80 give a count of 2 and an
                // average of 200 / 2 = 100. The card is still shown when all records are 0, with
                // count and average 0. Formula and water below follow the same rule.
                tv +=bottleMilkRecords.filter { it.dataNum > 0 }.size
                // 计算平均值
                var totalIntakeML = 0.0
                bottleMilkRecords.forEach { item ->
                    totalIntakeML += item.dataNum
                }
                val averageIntakeML = if (bottleMilkRecords.filter { it.dataNum > 0 }.size > 0) {
                    (totalIntakeML / bottleMilkRecords.filter { it.dataNum > 0 }.size).toInt()
                } else {
                    0
                }
                binding.tvBottleMilkTitle.text = "瓶喂母乳"
                binding.tvBottleMilkAverage.text = "次均奶量$averageIntakeML" + "ml"
                binding.tvBottleMilkCount.text = "${bottleMilkRecords.filter { it.dataNum > 0 }.size}次"
            }else{
                binding.layoutBottleMilk.visibility = View.GONE
            }
            //瓶喂奶粉
            val formulaRecords = filteredWeek.filter { it.type == 102 }
            if(!formulaRecords.isEmpty()){
                binding.layoutFormula.visibility = View.VISIBLE
                // The formula count also feeds tv, so the weekly summary adds breastfeeding
                // sessions plus positive bottle, formula and water records.
                tv +=formulaRecords.filter { it.dataNum > 0 }.size
                // 计算平均值
                var totalPowderGram = 0.0
                formulaRecords.forEach { item ->
                    totalPowderGram += item.dataNum
                }
                val averagePowderGram = if (formulaRecords.filter { it.dataNum > 0 }.size > 0) {
                    (totalPowderGram / formulaRecords.filter { it.dataNum > 0 }.size).toInt()
                } else {
                    0
                }
                binding.tvFormulaTitle.text = "瓶喂奶粉"
                binding.tvFormulaAverage.text = "次均奶量$averagePowderGram" + "ml"
                binding.tvFormulaCount.text = "${formulaRecords.filter { it.dataNum > 0 }.size}次"
            }else{
                binding.layoutFormula.visibility = View.GONE
            }
            //瓶喂饮用水
            val waterRecords = filteredWeek.filter { it.type == 103 }
            if(!waterRecords.isEmpty()){
                binding.layoutWater.visibility = View.VISIBLE
                tv +=waterRecords.filter { it.dataNum > 0 }.size
                // 计算平均值
                var totalWaterML = 0.0
                waterRecords.forEach { item ->
                    totalWaterML += item.dataNum
                }
                val averageWaterML = if (waterRecords.filter { it.dataNum > 0 }.size > 0) {
                    (totalWaterML / waterRecords.filter { it.dataNum > 0 }.size).toInt()
                } else {
                    0
                }
                binding.tvWaterTitle.text = "瓶喂饮用水"
                binding.tvWaterAverage.text = "次均饮水量$averageWaterML" + "ml"
                binding.tvWaterCount.text = "${waterRecords.filter { it.dataNum > 0 }.size}次"
            }else{
                binding.layoutWater.visibility = View.GONE
            }
            // 更新底部信息栏显示
            binding.tvWeekSummary.text = "本周共记录${tv}次喂奶"

            //如果 filteredWeek 有 201 或 202 ，组合为“母乳亲喂”
            val hasBreastFeeding = filteredWeek.any { it.type == 201 || it.type == 202 }
//如果filteredWeek 有 101 ，组合为“瓶喂母乳”
            val hasBottleFeedingBreastMilk = filteredWeek.any { it.type == 101 }
//如果filteredWeek 有 102 ，组合为“瓶喂奶粉”
            val hasBottleFeedingFormula = filteredWeek.any { it.type == 102 }
            //如果filteredWeek 有 103 ，组合为“瓶喂饮用水”
            val hasBottleFeedingWater = filteredWeek.any { it.type == 103 }
            //如果有任意一种
            if (hasBreastFeeding || hasBottleFeedingBreastMilk || hasBottleFeedingFormula || hasBottleFeedingWater) {
                // type encodes which of the four kinds are present: 2 to 5 are single kinds, 6 to
                // 11 pairs, 12 to 15 triples and 16 all four. Every non-empty combination has its
                // own branch. filteredWeek here holds only the five listed types, so at least one
                // flag is true and type ends between 2 and 16 in this branch.
                if (hasBreastFeeding && !hasBottleFeedingBreastMilk && !hasBottleFeedingFormula && !hasBottleFeedingWater) {
                    type =2
                } else if (hasBottleFeedingBreastMilk && !hasBreastFeeding && !hasBottleFeedingFormula && !hasBottleFeedingWater) {
                    type =3
                } else if (hasBottleFeedingFormula && !hasBreastFeeding && !hasBottleFeedingBreastMilk && !hasBottleFeedingWater) {
                    type =4
                } else if (hasBottleFeedingWater && !hasBreastFeeding && !hasBottleFeedingBreastMilk && !hasBottleFeedingFormula) {
                    type =5
                } else if (hasBreastFeeding && hasBottleFeedingBreastMilk && !hasBottleFeedingFormula && !hasBottleFeedingWater) {
                    type =6
                } else if (hasBreastFeeding && hasBottleFeedingFormula && !hasBottleFeedingBreastMilk && !hasBottleFeedingWater) {
                    type =7
                } else if (hasBreastFeeding && hasBottleFeedingWater && !hasBottleFeedingBreastMilk && !hasBottleFeedingFormula) {
                    type =8
                } else if (hasBottleFeedingBreastMilk && hasBottleFeedingFormula && !hasBreastFeeding && !hasBottleFeedingWater) {
                    type =9
                } else if (hasBottleFeedingBreastMilk && hasBottleFeedingWater && !hasBreastFeeding && !hasBottleFeedingFormula) {
                    type =10
                } else if (hasBottleFeedingFormula && hasBottleFeedingWater && !hasBreastFeeding && !hasBottleFeedingBreastMilk) {
                    type =11
                } else if (hasBreastFeeding && hasBottleFeedingBreastMilk && hasBottleFeedingFormula && !hasBottleFeedingWater) {
                    type =12
                } else if (hasBreastFeeding && hasBottleFeedingBreastMilk && hasBottleFeedingWater && !hasBottleFeedingFormula) {
                    type =13
                } else if (hasBreastFeeding && hasBottleFeedingFormula && hasBottleFeedingWater && !hasBottleFeedingBreastMilk) {
                    type =14
                } else if (hasBottleFeedingBreastMilk && hasBottleFeedingFormula && hasBottleFeedingWater && !hasBreastFeeding) {
                    type =15
                } else if (hasBreastFeeding && hasBottleFeedingBreastMilk && hasBottleFeedingFormula && hasBottleFeedingWater) {
                    type =16
                }
            }
        }

        // 第52周后不显示建议标题和文本
        val week = selectedWeek ?: 0
        // After week 52, both advice titles and texts are hidden; otherwise they are filled and
        // shown. With no checked week, week is 0 and advice is looked up under key "1".
        if (week > 52) {
            binding.tvAdviceContent1.visibility = View.GONE
            binding.tvAdviceContent2.visibility = View.GONE
            binding.tvAdviceTitle1.visibility = View.GONE
            binding.tvAdviceTitle2.visibility = View.GONE
        } else {
            val currentWeek = selectedWeek
            val weekData = readAdviceFile()?.get(currentWeek?.toString() ?: "1")
            //通过type判断显示data1、data2还是data3

            val detail = when (type) {
                // The mapping follows one rule. Any combination with breastfeeding uses Data1.
                // Otherwise, a combination with bottled breast milk uses Data2. Formula or water,
                // alone or together, use Data3. Type 1, an empty week, also uses Data1.
                1 -> weekData?.Data1
                2 -> weekData?.Data1
                3 -> weekData?.Data2
                4 -> weekData?.Data3
                5 -> weekData?.Data3
                6 -> weekData?.Data1
                7 -> weekData?.Data1
                8 -> weekData?.Data1
                9 -> weekData?.Data2
                10 -> weekData?.Data2
                11 -> weekData?.Data3
                12 -> weekData?.Data1
                13 -> weekData?.Data1
                14 -> weekData?.Data1
                15 -> weekData?.Data2
                16 -> weekData?.Data1
                else -> null
            }
            binding.tvAdviceContent1.text = detail?.D1 ?: ""
            binding.tvAdviceContent2.text = detail?.D2 ?: ""
            binding.tvAdviceContent1.visibility = View.VISIBLE
            binding.tvAdviceContent2.visibility = View.VISIBLE
            binding.tvAdviceTitle1.visibility = View.VISIBLE
            binding.tvAdviceTitle2.visibility = View.VISIBLE
        }
    }


}
