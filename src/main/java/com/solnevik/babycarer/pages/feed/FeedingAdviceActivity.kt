/*
 * Hosts a three-page screen (milk, sleep and diaper pages) in a ViewPager2 that changes page only
 * through the custom tab views, recoloring the background and the tab highlights on every page
 * change. initView sets up insets, the pager and its callback, then opens at the page index passed
 * through start. initData collects the week-data view model's flows, turning each result into
 * weekGroups, a sorted map from the baby's week number to that week's records, and swaps pager and
 * progress bar on the loading flow. Login and VIP events from EventBus reload the same week data.
 * createBinding builds the view binding by hand and throws if any required child view is missing.
 */
package com.solnevik.babycarer.pages.feed

import adapter.BaseFragmentAdapter
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import com.bytedance.common.wschannel.server.d_2
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.LoginSuccessEvent
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.resp.TodayData
import com.solnevik.babycarer.pages.data.DiaperFragment
import com.solnevik.babycarer.pages.data.SleepFragment
import unnamed.setupStatusBar
import com.solnevik.babycarer.viewmodel.FeedingAdviceViewModel
import com.solnevik.babycarer.viewmodel.FeedingWeekDataViewModel
import com.solnevik.babycarer.views.tv.AppMediumTextView
import databinding.ActivityFeedingAdviceBinding
import unnamed.registerSafely as registerWithLifecycle
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import com.solnevik.babycarer.helpers.CalendarHelper as DateUtils
import unnamed.ViewUtils

class FeedingAdviceActivity : ViewBindingActivity<ActivityFeedingAdviceBinding>() {
    companion object {
        /**
         * Launches the activity on the requested page; initView reads "extra_page_index" back and
         * falls back to DEFAULT_PAGE_INDEX. The index is not checked against the adapter's three
         * pages.
         */
        fun start(activity: FragmentActivity, pageIndex: Int = DEFAULT_PAGE_INDEX) {
            val intent = Intent(activity, FeedingAdviceActivity::class.java)
            intent.putExtra("extra_track", null as String?)
            intent.putExtra("extra_page_index", pageIndex)
            activity.startActivity(intent)
        }

        const val DEFAULT_PAGE_INDEX = 0
    }

    /**
     * Positions 0, 1 and 2 must keep the same order as the tab clicks in initListeners, the colors
     * in onPageSelected and the lists tabIcons and tabTitles; any other position falls back to the
     * milk page.
     */
    private class PagerAdapter(activity: FragmentActivity) : BaseFragmentAdapter(activity) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> FeedingMilkFragment()
            1 -> SleepFragment()
            2 -> DiaperFragment()
            else -> FeedingMilkFragment()
        }
    }

    /**
     * Both are scoped to this activity by viewModels(), so fragments that ask for activity-scoped
     * instances of these classes get these same objects.
     */
    private val viewModel: FeedingWeekDataViewModel by viewModels()
    private val adviceViewModel: FeedingAdviceViewModel by viewModels()

    override fun initView() {
        // Registration must come before any event can reach onLoginSuccessEvent or onOpenVipEvent
        // below.
        EventBus.getDefault().registerWithLifecycle(this)
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_feeding_advice))
        setupStatusBar()
        // Sets the title bar's top padding to the status bar height while keeping its other
        // padding, and returns the insets unchanged so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, statusBars.top, view.paddingRight, view.paddingBottom)
            insets
        }

        binding.progress.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.mRed))

        // creates the view model before the pages are attached
        viewModel
        val adapter = PagerAdapter(this)
        binding.viewPager.run {
            this.adapter = adapter
            // With swiping off, the page changes only through the tab clicks or the initial
            // setCurrentItem call.
            isUserInputEnabled = false
            // A limit of 2 with three pages keeps every page created next to the current one.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    updateTabs(position)
                    val colorRes = when (position) {
                        0 -> R.color.bg_feeding_advice
                        1 -> R.color.bg_sleep_advice
                        2 -> R.color.mBgDiaperAdvice
                        else -> R.color.bg_feeding_advice
                    }
                    binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(this@FeedingAdviceActivity, colorRes)
                    )
                }
            })
        }
        val initialPage = intent.getIntExtra("extra_page_index", DEFAULT_PAGE_INDEX)
        // Jumps without animation; updateTabs is also called directly so the tabs match
        // initialPage even before the pager reports a selection.
        binding.viewPager.setCurrentItem(initialPage, false)
        updateTabs(initialPage)
    }

    /**
     * Looks up each required child in a fixed order, and missingId always holds the id being
     * looked up; when any lookup returns null, the nested checks fall through to the exception
     * below, which names that id. The root is cast without a check, so a root of another type
     * fails with a ClassCastException instead.
     */
    override fun createBinding(): ActivityFeedingAdviceBinding {
        val view = layoutInflater.inflate(R.layout.activity_feeding_advice, null, false)
        var missingId = 2131296830
        val tabFirst = ViewUtils.findChildViewById(2131296830, view) as LinearLayoutCompat?
        if (tabFirst != null) {
            missingId = 2131296831
            val tabSecond = ViewUtils.findChildViewById(2131296831, view) as LinearLayoutCompat?
            if (tabSecond != null) {
                missingId = 2131296832
                val tabThird = ViewUtils.findChildViewById(2131296832, view) as LinearLayoutCompat?
                if (tabThird != null) {
                    missingId = 2131296903
                    val indicatorFirst = ViewUtils.findChildViewById(2131296903, view) as ImageView?
                    if (indicatorFirst != null) {
                        missingId = 2131296904
                        val indicatorSecond = ViewUtils.findChildViewById(2131296904, view) as ImageView?
                        if (indicatorSecond != null) {
                            missingId = 2131296905
                            val indicatorThird = ViewUtils.findChildViewById(2131296905, view) as ImageView?
                            if (indicatorThird != null) {
                                val rootLayout = view as ConstraintLayout
                                missingId = 2131297131
                                val progress = ViewUtils.findChildViewById(2131297131, view) as ProgressBar?
                                if (progress != null) {
                                    missingId = 2131297463
                                    val ivBack = ViewUtils.findChildViewById(2131297463, view) as ImageView?
                                    if (ivBack != null) {
                                        missingId = 2131297464
                                        val titleBar =
                                            ViewUtils.findChildViewById(2131297464, view) as ConstraintLayout?
                                        if (titleBar != null) {
                                            missingId = 2131297571
                                            val titleFirst =
                                                ViewUtils.findChildViewById(2131297571, view) as AppMediumTextView?
                                            if (titleFirst != null) {
                                                missingId = 2131297572
                                                val titleSecond =
                                                    ViewUtils.findChildViewById(2131297572, view) as AppMediumTextView?
                                                if (titleSecond != null) {
                                                    missingId = 2131297573
                                                    val titleThird =
                                                        ViewUtils.findChildViewById(2131297573, view) as AppMediumTextView?
                                                    if (titleThird != null) {
                                                        missingId = 2131297788
                                                        val viewPager =
                                                            ViewUtils.findChildViewById(2131297788, view) as ViewPager2?
                                                        if (viewPager != null) {
                                                            return ActivityFeedingAdviceBinding(
                                                                rootLayout, tabFirst, tabSecond, tabThird,
                                                                indicatorFirst, indicatorSecond, indicatorThird,
                                                                progress, ivBack, titleBar, titleFirst,
                                                                titleSecond, titleThird, viewPager
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
        lifecycleScope.launch {
            // At CREATED both collectors keep running while the activity is in the background,
            // until it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.weekDataFlow.collect { result ->
                        result?.let {
                            // Only records with these six type codes are kept; 401 is the one code
                            // handled specially below.
                            val todayDataList = result.getTodayDataByTypes(
                                listOf(101, 102, 103, 201, 301, 401)
                            )
                            if (!todayDataList.isNullOrEmpty()) {
                                todayDataList.let {
                                    val babyData = BabyInfoHolder.babyData()
                                    val babyBirthday = babyData?.birthday
                                    // With no baby data or no birthday, weekGroups becomes an
                                    // empty map.
                                    weekGroups = if (babyData != null && babyBirthday != null) {
                                        // The birthday must match "yyyy-MM-dd HH:mm:ss", otherwise
                                        // parse throws inside the collector.
                                        val babyBirthday1 = LocalDateTime.parse(
                                            babyBirthday, dateTimeFormatter
                                        ).toLocalDate()

                                        val itemGroups = arrayListOf<TodayData>().apply {
                                            for (item in it) {
                                                // A type 401 record with both times set is split
                                                // when its begin day, read at UTC+8, is earlier than
                                                // the day in timeStr. Both are yyyy-MM-dd strings,
                                                // so string order equals date order. Example with
                                                // the device zone at UTC+8: beginTime 23:00 on day
                                                // one, endTime 07:00 on day two, timeStr on day two;
                                                // the first part gets dataNum 3600, the second
                                                // 25200, both in seconds.
                                                if (item.type == 401 && item.endTime > 0 && item.beginTime > 0) {
                                                    val epochMilliStr = LocalDateTime.ofEpochSecond(
                                                        item.beginTime / 1000, 0, ZoneOffset.ofHoursMinutesSeconds(8, 0, 0)
                                                    ).toLocalDate().toString()
                                                    // Takes the yyyy-MM-dd prefix; a timeStr shorter
                                                    // than ten characters throws here.
                                                    val dateStr = item.timeStr.substring(0, 10)
                                                    if (epochMilliStr < dateStr) {
                                                        // Midnight at the start of timeStr's day in the
                                                        // device zone, converted to epoch milliseconds, the
                                                        // unit of beginTime and endTime.
                                                        val zoneOffset0AtStandardTime =
                                                            ZonedDateTime.ofLocal(
                                                                LocalDateTime.parse(
                                                                    "$dateStr 00:00:00",
                                                                    dateTimeFormatter
                                                                ),
                                                                ZoneId.systemDefault(),
                                                                null
                                                            ).toEpochSecond() * 1000
                                                        // The first part runs from beginTime to midnight and
                                                        // is dated at the begin day, so it is grouped under
                                                        // that day's week.
                                                        add(
                                                            item.copy(
                                                                dataNum = (zoneOffset0AtStandardTime - item.beginTime).toDouble() / 1000,
                                                                beginTime = item.beginTime,
                                                                endTime = zoneOffset0AtStandardTime,
                                                                timeStr = "$epochMilliStr 00:00:00"
                                                            )
                                                        )
                                                        // The second part runs from midnight to the original
                                                        // endTime and keeps the original timeStr.
                                                        add(
                                                            item.copy(
                                                                dataNum = (item.endTime - zoneOffset0AtStandardTime).toDouble() / 1000,
                                                                beginTime = zoneOffset0AtStandardTime
                                                            )
                                                        )
                                                    } else {
                                                        add(item)
                                                    }
                                                } else {
                                                    add(item)
                                                }
                                            }
                                        }
                                        // Records that DateUtils.isFuture reports as being in the
                                        // future are dropped before grouping, split parts
                                        // included.
                                        itemGroups.filter {
                                            !DateUtils.isFuture(it.timeStr)
                                        }.groupBy {
                                            // Parsing with the full date-time formatter and
                                            // keeping only the date needs timeStr in the full
                                            // "yyyy-MM-dd HH:mm:ss" form.
                                            val itemDate = LocalDate.parse(
                                                it.timeStr,
                                                dateTimeFormatter
                                            )
                                            val day = babyBirthday1.until(itemDate, ChronoUnit.DAYS)
                                            // Week is whole days since birth divided by 7, plus 1:
                                            // day 0 to 6 gives week 1, day 13 gives 13 / 7 + 1 =
                                            // 2. Integer division truncates toward zero, so days
                                            // -1 to -6 also give week 1 and day -7 gives 0.
                                            // toSortedMap orders the weeks ascending.
                                            day.toInt() / 7 + 1
                                        }.toSortedMap()
                                    } else {
                                        emptyMap()
                                    }
                                }
                            }
                        }
                    }
                }

                // While loading, the pager is hidden and the progress bar shown; when loading ends
                // this is reversed.
                launch {
                    viewModel.loadingFlow.collect { loading ->
                        binding.viewPager.visibility = if (!loading) View.VISIBLE else View.GONE
                        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
                    }
                }
            }
        }
        // Starts the week-data load whose results and loading state arrive through the flows
        // collected above.
        viewModel.loadAdviceData()
        // The sleep and diaper pages read today's advice from this activity, as from their other host.
        adviceViewModel.loadAdviceData()
    }

    override fun initListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Each tab sets the pager index that matches its PagerAdapter position; the page change
        // then reaches onPageSelected, which updates the tabs and the background.
        d_2.h0(binding.tabFirst) {
            binding.viewPager.currentItem = 0
        }

        d_2.h0(binding.tabSecond) {
            binding.viewPager.currentItem = 1
        }

        d_2.h0(binding.tabThird) {
            binding.viewPager.currentItem = 2
        }

    }

    /**
     * Both handlers run on the main thread and reload only the week data; adviceViewModel is not
     * reloaded by either event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
        viewModel.loadAdviceData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenVipEvent(event: OpenVipEvent) {
        viewModel.loadAdviceData()
    }

    /**
     * Lazy, so binding is first read on the first updateTabs call; the order must match the pager
     * positions.
     */
    private val tabIcons: List<ImageView> by lazy {
        listOf(binding.indicatorFirst, binding.indicatorSecond, binding.indicatorThird)
    }

    private val tabTitles: List<AppMediumTextView> by lazy {
        listOf(binding.titleFirst, binding.titleSecond, binding.titleThird)
    }

    /**
     * Replaced as a whole on each usable result; readers see an empty map until then, and
     * afterwards a map keyed by week number in ascending order.
     */
    var weekGroups = mapOf<Int, List<TodayData>>()

    /**
     * The getter builds a new formatter on every access instead of keeping one.
     */
    private val dateTimeFormatter: DateTimeFormatter
        get() = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /**
     * First resets all three icons and sets every title to gray, then highlights only the selected
     * icon and title in red. selected must be 0 to 2, or the list lookups throw
     * IndexOutOfBoundsException, for example with an out-of-range page index passed to start.
     */
    private fun updateTabs(selected: Int) {
        // 重置所有选项
        tabIcons.forEach { d_2.A0(it) }
        tabTitles.forEach {
            it.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
        }

        d_2.S0(tabIcons[selected])
        tabTitles[selected].setTextColor(ContextCompat.getColor(this, R.color.mRed))
    }
}
