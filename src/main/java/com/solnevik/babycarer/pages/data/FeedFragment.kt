/*
 * Shows a baby's feeding statistics: today's feeding counts by kind, plus two horizontally
 * scrolling day-by-day charts (hourly trend and volume) that run from the birth date, or from the
 * last 56 days, up to today. initData resets both item lists and builds the day columns through
 * loadTrendData. It then starts two collectors: one fills today's counts from the advice view
 * model, the other spreads the week data's records over the day items already in the lists.
 * loadEarlier prepends older blocks of up to 56 days and moves startDate back until it reaches the
 * birth date. Login, VIP and saved-baby-data events rerun initData on the main thread.
 */
package com.solnevik.babycarer.pages.data

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseFragment as BaseSwimmingFragment
import binders.ChartItemViewBinder
import binders.FootTrendViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.SaveBabyDataEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.item.FeedVolumeItem
import com.solnevik.babycarer.beans.item.FootTrendViewItem
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.resp.toWithHour
import com.solnevik.babycarer.pages.feed.TrendViewBinder
import com.solnevik.babycarer.viewmodel.FeedingAdviceViewModel
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel
import com.solnevik.babycarer.views.feed.FeedVolumeView
import databinding.FragmentFeedBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import kotlinx.coroutines.Job
import unnamed.Analytics
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import unnamed.UserStore

/**
 * The suppression covers the launchWhenCreated calls that start the collectors in initData.
 */
@Suppress("DEPRECATION")
class FeedFragment : BaseSwimmingFragment<FragmentFeedBinding>() {

    /**
     * Both view models are scoped to the host activity, so they outlive this fragment's view and
     * loadTrendData can read their flows' current values synchronously.
     */
    private val adviceViewModel: FeedingAdviceViewModel by activityViewModels()
    private val weekDataViewModel: FeedingWeekDataViewModel by activityViewModels()

    /**
     * Earliest date currently shown in the charts; loadEarlier moves it back and compares it with
     * birthDate to decide whether more can be loaded.
     */
    private var startDate: LocalDate? = null
    private var birthDate: LocalDate? = null
    /**
     * Guards loadEarlier against reentry; because loadTrendData runs synchronously, it is only
     * true during that call.
     */
    private var isLoading: Boolean = false
    /**
     * The collector jobs are kept so that initData can cancel them before starting new ones.
     */
    private var adviceJob: Job? = null
    private var weekDataJob: Job? = null

    /**
     * 一次加载几天
     */
    private val maxDays = 56
    /**
     * Becomes false once startDate has reached birthDate; with maxDays at 56, the first window
     * covers today and the 55 days before it, and each loadEarlier adds up to 56 more.
     */
    private var canLoadMore = true

    /**
     * Backing lists handed to the adapters; they are changed in place and each change is followed
     * by a notify call, and the trend list ends in a single FootTrendViewItem.
     */
    private val trendItems = arrayListOf<Any>()
    private val volumeItems = arrayListOf<Any>()

    private val trendAdapter = MultiTypeAdapter(trendItems)
    private val volumeAdapter = MultiTypeAdapter(volumeItems)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentFeedBinding =
        FragmentFeedBinding.inflate(inflater, parent, false)

    /**
     * Rebuilds the whole screen from scratch so it can be rerun on events: it cancels the
     * collectors, empties both lists and resets paging before adding any new items.
     */
    override fun initData() {
        // The logged-in content and the login prompts are toggled as opposites from the login
        // state.
        val isLoggedIn = UserStore.isLoggedIn()
        binding.loggedInContent.isVisible = isLoggedIn
        binding.loggedInLayout.isVisible = UserStore.isLoggedIn()
        binding.loginPrompt.isVisible = !UserStore.isLoggedIn()
        binding.loginPromptAlt.isVisible = !UserStore.isLoggedIn()
        // Without this cancel, every rerun would add another collector writing into the same views
        // and lists.
        adviceJob?.cancel()
        weekDataJob?.cancel()
        trendItems.clear()
        volumeItems.clear()
        trendAdapter.notifyDataSetChanged()
        volumeAdapter.notifyDataSetChanged()
        isLoading = false
        canLoadMore = true
        // Added before any day items; since loadTrendData always inserts at index 0, this footer
        // item stays at the end of the trend list.
        trendItems.add(FootTrendViewItem(1))
        trendAdapter.notifyItemRangeInserted(0, trendItems.size)
        //加载婴儿数据
        val babyData = BabyInfoHolder.babyData()
        val birthDateStr = babyData?.birthday
        // The birthday is stored with a time part; only its date is kept, and the also block
        // copies it into the birthDate field that loadEarlier and loadTrendData read.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val birthDate = (if (birthDateStr.isNullOrEmpty()) {
            null
        } else {
            LocalDateTime.parse(birthDateStr, formatter).toLocalDate()
        }).also { birthDate = it }
        // With no birthday, seven columns starting tomorrow are shown, and no collector is started
        // because of the early return.
        if (birthDate == null) {
            val tomorrow = LocalDate.now().plusDays(1)
            loadTrendData(tomorrow, tomorrow.plusDays(6))
            return
        }
        val today = LocalDate.now()
        // Days from birth to today. A baby born 100 days ago gives 100, which is above 56, so the
        // window starts at today minus 55 and spans 56 days including today; a baby born 30 days
        // ago starts at the birth date.
        val days = birthDate?.until(today, ChronoUnit.DAYS)?.toInt() ?: 0
        startDate = if (days > maxDays) {
            today.minusDays((maxDays - 1).toLong())
        } else {
            birthDate
        }
        // True only when the window was cut short of the birth date, as in the 100-day case; false
        // when it begins at birth.
        canLoadMore = startDate?.isAfter(birthDate ?: startDate!!) ?: false
        val end = startDate
        val start = today
        // Loads startDate through today and places those days before the footer.
        if (end != null) {
            loadTrendData(end, start)
        }
        // Scrolls both charts to the last column so the newest day is visible first.
        binding.trendRecycler.scrollToPosition(trendItems.size - 1)
        binding.volumeRecycler.scrollToPosition(volumeItems.size - 1)
        // Today's summary: the total volume goes to milkCountText, and each of the first four
        // multipleData entries fills one row by its position; any further entries are ignored.
        adviceJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adviceViewModel.adviceDataFlow.collect { taday ->
                val milkData = taday?.milkData
                // dataNum is truncated to a whole number for display, and shows "0" when there is
                // no data.
                val sum = milkData?.dataNum?.toInt()?.toString() ?: "0"
                binding.milkCountText.text = sum
                val multipleData = milkData?.multipleData
                // A null or empty breakdown puts the empty placeholder on all four rows.
                if (multipleData.isNullOrEmpty()) {
                    binding.breastfeedingTime.isVisible = false
                    binding.breastfeedingEmpty.isVisible = true
                    binding.bottleBreastMilkTime.isVisible = false
                    binding.bottleBreastMilkEmpty.isVisible = true
                    binding.bottleFormulaMilkTime.isVisible = false
                    binding.bottleFormulaMilkEmpty.isVisible = true
                    binding.bottleWaterTime.isVisible = false
                    binding.bottleWaterTimeEmpty.isVisible = true
                    return@collect
                }
                if (milkData == null) {
                    return@collect
                }
                multipleData.forEachIndexed { index, data ->
                    when (index) {
                        0 -> {
                            //母乳
                            if (data.num == 0) {
                                binding.breastfeedingTime.isVisible = false
                                binding.breastfeedingEmpty.isVisible = true
                            } else {
                                binding.breastfeedingTime.isVisible = true
                                binding.breastfeedingEmpty.isVisible = false
                                binding.breastfeedingTime.text = "${data.num}次"
                            }
                        }

                        1 -> {
                            //母乳瓶喂
                            if (data.num == 0) {
                                binding.bottleBreastMilkTime.isVisible = false
                                binding.bottleBreastMilkEmpty.isVisible = true
                            } else {
                                binding.bottleBreastMilkTime.isVisible = true
                                binding.bottleBreastMilkEmpty.isVisible = false
                                binding.bottleBreastMilkTime.text = "${data.num}次（${data.dataNum.toInt()}ml）"
                            }
                        }

                        2 -> {
                            //配方奶
                            if (data.num == 0) {
                                binding.bottleFormulaMilkTime.isVisible = false
                                binding.bottleFormulaMilkEmpty.isVisible = true
                            } else {
                                binding.bottleFormulaMilkTime.isVisible = true
                                binding.bottleFormulaMilkEmpty.isVisible = false
                                binding.bottleFormulaMilkTime.text = "${data.num}次（${data.dataNum.toInt()}ml）"
                            }
                        }

                        3 -> {
                            //水
                            if (data.num == 0) {
                                binding.bottleWaterTime.isVisible = false
                                binding.bottleWaterTimeEmpty.isVisible = true
                            } else {
                                binding.bottleWaterTime.isVisible = true
                                binding.bottleWaterTimeEmpty.isVisible = false
                                binding.bottleWaterTime.text = "${data.num}次（${data.dataNum.toInt()}ml）"
                            }
                        }
                    }
                }
            }
        }
        // On each week-data emission, the records are spread over the day items already in the
        // lists rather than over newly built ones, so older blocks that were loaded earlier keep
        // their columns.
        weekDataJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            weekDataViewModel.weekDataFlow.collect {
                // Clearing first keeps records from an earlier emission from staying behind.
                val typeList: List<TrendViewItem> = trendItems.filterIsInstance<TrendViewItem>()
                typeList.forEach { item ->
                    item.withHourList.clear()
                }
                // maxValue is set on the FeedVolumeView class rather than on one view, so it is
                // shared by every instance; it is 0.0 when the emission is null.
                FeedVolumeView.maxValue = it?.maxDataNum ?: 0.0
                val volumeTypeList: List<FeedVolumeItem> = volumeItems.filterIsInstance<FeedVolumeItem>()
                volumeTypeList.forEach { item ->
                    item.list.clear()
                }
                it?.allTodayDataFromSelectedCategories?.map { todayData ->
                    todayData.toWithHour()
                }?.forEach { item ->
                    val dateStr = item.base.timeStr.substring(0, 10)
                    val trendViewItem = trendItems.firstOrNull { typeListItem ->
                        typeListItem is TrendViewItem && typeListItem.dateStr.contains(dateStr)
                    }
                    if (trendViewItem is TrendViewItem) {
                        trendViewItem.withHourList.add(item)
                    }
                }
                trendAdapter.notifyDataSetChanged()
                it?.allDataFromSelectedCategories?.forEach { feedDetailData ->
                    val dataStr = feedDetailData.yearTime.substring(0, 10)
                    val volumeViewItem = volumeItems.firstOrNull { typeListItem ->
                        typeListItem is FeedVolumeItem && (typeListItem.dateStr.contains(dataStr))
                    } as? FeedVolumeItem
                    volumeViewItem?.list?.add(feedDetailData)
                }
                volumeAdapter.notifyDataSetChanged()
                // Zero, including a null emission, shows "--" in place of a number.
                val avgData = it?.allDataFromSelectedLast7 ?: 0
                binding.averageText.text = if (avgData == 0) {
                    "过去7天平均每天--ml"
                } else {
                    "过去7天平均每天${avgData}ml"
                }
            }
        }
    }

    override fun initListeners() {
        com.bytedance.common.wschannel.server.d_2.P0(binding.trendSwitchButton) {
            loadEarlier()
        }
        com.bytedance.common.wschannel.server.d_2.P0(binding.loginPrompt) {
        }
        com.bytedance.common.wschannel.server.d_2.P0(binding.loginPromptAlt) {
        }
        binding.scrollView.setOnScrollChangeListener { _, _, _, _, _ -> }
    }

    /**
     * Prepends the block of up to 56 days that ends the day before startDate, clamped to the birth
     * date. For example, with startDate at today minus 55 and birth at today minus 100, the first
     * candidate is today minus 111, which is before birth, so today minus 100 through today minus
     * 56 are loaded, startDate becomes the birth date and canLoadMore turns false.
     */
    fun loadEarlier() {
        if (isLoading || !canLoadMore) return
        isLoading = true
        val enDate = startDate?.minusDays(maxDays.toLong())
        // This local shadows the field; it is the day before the current earliest column, so the
        // blocks never overlap.
        val startDate = startDate?.minusDays(1)
        val loadEndDate = if (enDate?.isBefore(birthDate ?: enDate) == true) {
            birthDate
        } else {
            enDate
        }
        loadTrendData(loadEndDate, startDate)
        // The field moves back only after the insert, so the next call starts before this block.
        this@FeedFragment.startDate = loadEndDate
        //没有到达边界
        canLoadMore = this@FeedFragment.startDate != birthDate
        isLoading = false
    }


    /**
     * Registers for events, shows the light-mode view according to the night-mode bits, and sets
     * up both charts as horizontal lists; the trend adapter takes day items and the footer, and
     * the volume adapter takes day items only.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        binding.lightModeView.isVisible =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
        trendAdapter.register(TrendViewItem::class.java, TrendViewBinder(true, 1))
        trendAdapter.register(FootTrendViewItem::class.java, FootTrendViewBinder(true, 2))
        volumeAdapter.register(FeedVolumeItem::class.java, ChartItemViewBinder(true, 1))

        val trendLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.trendRecycler.apply {
            layoutManager = trendLayoutManager
            adapter = trendAdapter
        }
        val adviceLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.volumeRecycler.apply {
            layoutManager = adviceLayoutManager
            adapter = volumeAdapter
        }
        // Both scroll listeners receive this fragment.
        val feedTrendScrollListener = TrendScrollListener(this)
        binding.trendRecycler.addOnScrollListener(feedTrendScrollListener)
        binding.volumeRecycler.addOnScrollListener(VolumeScrollListener(this))
    }

    /**
     * Builds one TrendViewItem and one FeedVolumeItem per day from start through end inclusive,
     * each keyed by "yyyy-MM-dd 00:00:00", fills them from the view model's current value, and
     * inserts them all at index 0 of both lists. It returns without changes if either date is
     * null.
     */
    fun loadTrendData(start: LocalDate?, end: LocalDate?) {
        val startTemp = start
        val endTemp = end
        if (startTemp == null || endTemp == null) return

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val moreTrendItems = arrayListOf<TrendViewItem>()
        val moreVolumeItems = arrayListOf<FeedVolumeItem>()

        // Reads the flow's current value instead of collecting it, so only data already loaded is
        // attached; later emissions are handled by the collector in initData.
        val allTodayData = weekDataViewModel.weekDataFlow.value?.allTodayDataFromSelectedCategories?.map { todayData ->
            todayData.toWithHour()
        }?.filter {
            val dateStr = it.base.timeStr.substring(0, 10)
            // A record is kept when its date lies within start..end inclusive; the parse throws if
            // the first 10 characters are not an ISO date.
            val localDate = LocalDate.parse(dateStr, DateTimeFormatter.ISO_LOCAL_DATE)
            !localDate.isBefore(start) && !localDate.isAfter(end)
        } ?: emptyList()

        val feedDetailDataList = weekDataViewModel.weekDataFlow.value?.allDataFromSelectedCategories?.filter {
            val dateStr = it.yearTime.substring(0, 10)
            val localDate = LocalDate.parse(dateStr, DateTimeFormatter.ISO_LOCAL_DATE)
            !localDate.isBefore(start) && !localDate.isAfter(end)
        } ?: emptyList()

        var currentDate: LocalDate? = startTemp
        while (currentDate != null && !currentDate.isAfter(endTemp)) {
            val date = LocalDateTime.of(currentDate, LocalTime.MIDNIGHT)
            val timeStr = formatter.format(date)
            val trendViewItem = TrendViewItem(1, timeStr)
            val volumeItem = FeedVolumeItem(dateStr = timeStr)
            trendViewItem.withHourList.addAll(allTodayData.filter {
                it.base.timeStr.contains(timeStr.substring(0, 10))
            })
            volumeItem.list.addAll(feedDetailDataList.filter {
                it.yearTime.contains(timeStr.substring(0, 10))
            })
            moreTrendItems.add(trendViewItem)
            moreVolumeItems.add(volumeItem)
            currentDate = currentDate.plusDays(1)
        }
        // Counts the columns from the birth date (or from start) through end, inclusive. A baby
        // born 3 days ago with end at today gives 4, so 3 columns for the following days are
        // appended after end to make seven.
        val nowDay = (birthDate ?: startTemp).until(endTemp, ChronoUnit.DAYS).toInt() + 1
        if (nowDay < 7) {
            var loadDate = endTemp.plusDays(1)
            val addDay = 7 - nowDay
            for (i in 0 until addDay) {
                val date = LocalDateTime.of(loadDate, LocalTime.MIDNIGHT)
                val timeStr = formatter.format(date)
                val trendViewItem = TrendViewItem(1, timeStr)
                val volumeItem = FeedVolumeItem(dateStr = timeStr)
                moreTrendItems.add(trendViewItem)
                moreVolumeItems.add(volumeItem)
                loadDate = loadDate.plusDays(1)
            }
        }
        // Inserting at index 0 puts older blocks to the left of those already shown and keeps the
        // footer last.
        trendItems.addAll(0, moreTrendItems)
        volumeItems.addAll(0, moreVolumeItems)
        trendAdapter.notifyItemRangeInserted(0, moreTrendItems.size)
        volumeAdapter.notifyItemRangeInserted(0, moreVolumeItems.size)
    }

    /**
     * VIP, login and saved-baby-data events all rebuild the screen through initData on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        initData()
    }

    override fun onResume() {
        super.onResume()
        // A page view is recorded every time the fragment resumes, not only on first display.
        Analytics.trackPageView("喂奶统计页", null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveBabyDataEvent(event: SaveBabyDataEvent) {
        initData()
    }
}
