/*
 * Tests the feeding-advice screen under Robolectric against records posted through the app's own
 * record API before the screen opens. adviceScreen waits for the current baby, then starts
 * FeedingAdviceActivity on a chosen page; the checks poll with untilDrawn because the app's calls
 * finish off the main thread and layout needs frames. page finds the feeding, sleep or diaper
 * fragment wherever it is nested, and returns null until that fragment has a view.
 */
package com.solnevik.babycarer.pages

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.data.DiaperFragment
import com.solnevik.babycarer.pages.data.SleepFragment
import com.solnevik.babycarer.pages.feed.FeedingAdviceActivity
import com.solnevik.babycarer.pages.feed.FeedingMilkFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** The feeding-advice screen (another version's, started by its intent): feeding, sleep and diaper pages. */
@RunWith(RobolectricTestRunner::class)
class FeedingAdviceJobsTest {
    /**
     * Midnight at the start of today in epoch millis: the yesterday records below are placed
     * relative to it.
     */
    private val today = CalendarHelper.startOfToday().timeInMillis
    // Never in the future, never before today.
    private val now = maxOf(System.currentTimeMillis() - 300_000, today)

    /**
     * Blocks until the server has taken the records, so the screen built afterwards loads them.
     */
    private fun add(vararg items: RecordBodyItem) = runBlocking { ApiHelper.recordApi.addRecord(AddRecordBody(items.toList())) }

    private fun adviceScreen(page: Int = 0): FeedingAdviceActivity {
        // Loads the main data, and with it BabyDataHelper.babyData; the screen is only started
        // once that is non-null.
        Repo.getMainTop()
        Jobs.until("current baby") { BabyDataHelper.babyData != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), FeedingAdviceActivity::class.java)
            .putExtra("extra_page_index", page)
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached before polling starts.
        return Robolectric.buildActivity(FeedingAdviceActivity::class.java, intent).setup().get()
    }

    /**
     * Jobs.find searches child fragment managers too, so fragments inside the activity's pager are
     * found.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): View? = find<T>()?.view

    @Test
    fun feedingPageShowsTheWeekAndTheTabsShowSleepAndDiapers() {
        // Born 10 days ago, so the current feeding week is week 2 and the week-1 row in the next
        // test is a full earlier week.
        signedInWithBaby("13900110001", birthday = "${LocalDate.now().minusDays(10)} 00:00:00")
        // Five records in today, one second apart. 60 and 120 give the two per-kind averages, 600
        // seconds is the 10 minutes of sleep, and the two typed 301 and 302 are the diaper page's
        // count of 2.
        add(RecordBodyItem(60.0, now, 101))
        add(RecordBodyItem(120.0, now + 1_000, 102))
        add(RecordBodyItem(1.0, now + 2_000, 301))
        add(RecordBodyItem(1.0, now + 3_000, 302))
        add(RecordBodyItem(600.0, now + 4_000, 401))
        add(RecordBodyItem(5400.0, today - 12 * 3_600_000L, 401))
        val screen = adviceScreen()

        // Day 10 of life is in week 2; the week's bottles are one of breast milk and one of formula.
        untilDrawn("week summary") { screen.page<FeedingMilkFragment>()?.text(R.id.tvWeekSummary) == "本周共记录2次喂奶" }
        val feeding = screen.page<FeedingMilkFragment>()!!
        assertEquals("次均奶量60ml", feeding.text(R.id.tvBottleMilkAverage))
        assertEquals("次均奶量120ml", feeding.text(R.id.tvFormulaAverage))
        assertEquals(View.GONE, feeding.findViewById<View>(R.id.layoutBreast).visibility)

        // The second tab swaps the pager to SleepFragment; the wait covers the load and the frames
        // that draw it.
        screen.findViewById<View>(R.id.tabSecond).performClick()
        // Today's sleep from the day's advice; the average of the days before today from the week data.
        untilDrawn("sleep page") { screen.page<SleepFragment>()?.text(R.id.sleepTotalText) == "10min" }
        assertEquals("过去7天平均每天1小时30分钟", screen.page<SleepFragment>()!!.text(R.id.adviceText))

        // The view with this id is the one whose click brings up DiaperFragment, as the wait below
        // shows.
        screen.findViewById<View>(R.id.openVipView).performClick()
        untilDrawn("diaper page") { screen.page<DiaperFragment>()?.text(R.id.diaperCount) == "2" }
        assertEquals("过去7天平均每天2次", screen.page<DiaperFragment>()!!.text(R.id.averageText))
    }

    @Test
    fun anEarlierWeekWithoutFeedsShowsItsRangeAndNoCards() {
        val birth = LocalDate.now().minusDays(10)
        signedInWithBaby("13900110002", birthday = "$birth 00:00:00")
        add(RecordBodyItem(60.0, now, 101))
        val feeding = adviceScreen().let { s ->
            untilDrawn("week summary") { s.page<FeedingMilkFragment>()?.text(R.id.tvWeekSummary) == "本周共记录1次喂奶" }
            s.page<FeedingMilkFragment>()!!
        }

        // The week list's row for week 1, which has no records, because the only feed is today, in
        // week 2.
        feeding.tapRow(R.id.rvWeeks, "第1周")
        untilDrawn("week 1") { feeding.text(R.id.tvWeekSummary) == "本周暂未记录喂奶" }
        // Week 1 spans the birth day and the six days after it: born on the 1st of a month, it
        // ends on the 7th.
        val end = birth.plusDays(6)
        assertEquals("宝宝第1周（出生日-%02d月%02d日）".format(end.monthValue, end.dayOfMonth), feeding.text(R.id.tvWeekRange))
        assertEquals(View.GONE, feeding.findViewById<View>(R.id.layoutBottleMilk).visibility)
    }

    @Test
    fun theSleepAverageCoversOnlyThePastSevenDays() {
        signedInWithBaby("13900110003", birthday = "${LocalDate.now().minusDays(20)} 00:00:00")
        // Noon ten days ago, then noon yesterday.
        add(RecordBodyItem(5400.0, today - 9 * 86_400_000L - 12 * 3_600_000L, 401))
        // Yesterday's 3600 s alone averages 1 hour. Counting the record from ten days ago would
        // give (5400+3600)/2 = 4500 s, 1 h 15 min.
        add(RecordBodyItem(3600.0, today - 12 * 3_600_000L, 401))
        val screen = adviceScreen(1)
        untilDrawn("sleep average") { screen.page<SleepFragment>()?.text(R.id.adviceText)?.startsWith("过去7天平均每天1小时") == true }
        assertEquals("过去7天平均每天1小时", screen.page<SleepFragment>()!!.text(R.id.adviceText))
    }
}
