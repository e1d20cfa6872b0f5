/*
 * Checks the feed and all-types pages of NewFeedDataFragment against records written through
 * ApiHelper.recordApi, so data goes from an app request to the server store and back to the page.
 * A test signs in with a baby born a chosen number of days ago and may add records at offsets from
 * the start of today. tabPage then reloads the baby data, hosts the fragment and waits until the
 * wanted page shows. Checks read texts and the FeedVolumeView and FeedTrendView2 columns each
 * RecyclerView has attached, so only laid-out columns are seen.
 */
package com.solnevik.babycarer.pages

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.data.AllFeedFragment
import com.solnevik.babycarer.pages.data.FeedFragment
import com.solnevik.babycarer.pages.main.NewFeedDataFragment
import com.solnevik.babycarer.views.feed.FeedTrendView2
import com.solnevik.babycarer.views.feed.FeedVolumeView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.UserStore
import java.time.LocalDate
import java.util.TimeZone

/** The newer feeding-data tab's feed page, from feeds stored through the app's calls. */
@RunWith(RobolectricTestRunner::class)
class NewFeedDataJobsTest {
    private val today get() = CalendarHelper.startOfToday().timeInMillis

    /** The pages and the server cut days at UTC+8, as for a phone in China; the app's requests tell the server their zone once. */
    @Before
    fun inChina() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))

    /**
     * Sends the items as one AddRecordBody and blocks until the suspend call returns, so they are
     * stored before any page loads.
     */
    private fun add(vararg items: RecordBodyItem) = runBlocking { ApiHelper.recordApi.addRecord(AddRecordBody(items.toList())) }

    /**
     * Midnight of the date daysAgo days before today; for example, born(20) gives that date
     * followed by 00:00:00.
     */
    private fun born(daysAgo: Long) = "${LocalDate.now().minusDays(daysAgo)} 00:00:00"

    /** The newer feeding-data tab, hosted as nothing in the app hosts it, on its page [tab] once that page has its view. */
    private inline fun <reified T : Fragment> tabPage(tab: Int): View {
        // Cleared first so that the wait below ends only on data loaded for this test's user, not
        // on a value left by an earlier test.
        BabyDataHelper.babyData = null
        Repo.getMainTop()
        Repo.refreshUserInfo {}
        until("baby") { BabyDataHelper.babyData != null && UserStore.haveBaby() }
        // commitNow adds the fragment at once, so requireView works on the next line.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val frame = NewFeedDataFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, frame).commitNow()
        frame.requireView().findViewById<View>(tab).performClick()
        // The pager scrolls smoothly to the tapped page; Robolectric runs no frames of that scroll, so it is settled there.
        frame.requireView().findViewById<ViewPager2>(R.id.viewPager).run { setCurrentItem(currentItem, false) }
        untilDrawn("page") { host.find<T>()?.view?.isShown == true }
        return host.find<T>()!!.requireView()
    }

    /**
     * Attached children only, cast to T; columns scrolled out of view are not among them.
     */
    private inline fun <reified T : View> RecyclerView.columns(): List<T> = (0 until childCount).mapNotNull { getChildAt(it) as? T }

    @Test
    fun feedPageShowsTodayAndTheWeekFromTheServer() {
        signedInWithBaby("13900120001", birthday = born(20))
        // Offsets from midnight: 60_000 is 00:01, 120_000 is 00:02 and 1_800_000 is 00:30, all
        // today.
        add(RecordBodyItem(120.0, today + 60_000, 102))
        add(RecordBodyItem(60.0, today + 120_000, 101))
        add(RecordBodyItem(600.0, today + 1_800_000, 201), RecordBodyItem(300.0, today + 1_800_000, 202))
        val page = tabPage<FeedFragment>(R.id.feedTab)
        // 180 is the sum of the 120 and 60 amounts; the 600 and 300 of the two-item record do not
        // count here.
        until("today") { page.text(R.id.milkCountText) == "180" }
        assertEquals(listOf("1次", "1次（60ml）", "1次（120ml）"),
            listOf(R.id.breastfeedingTime, R.id.bottleBreastMilkTime, R.id.bottleFormulaMilkTime).map { page.text(it) })
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.bottleWaterTimeEmpty).visibility)
        // With records on today only, the seven-day average reads 180 rather than 180 / 7.
        until("average") { page.text(R.id.averageText) == "过去7天平均每天180ml" }

        // Today's columns are the newest, scrolled into view and highlighted.
        val volume = page.findViewById<RecyclerView>(R.id.volumeRecycler)
        untilDrawn("volume") { volume.columns<FeedVolumeView>().any { it.highlighted && it.feedDetails.isNotEmpty() } }
        val day = volume.columns<FeedVolumeView>().single { it.highlighted }
        // One each for 101, 102 and 201, no entry for 202, and 103 listed at zero.
        assertEquals(mapOf(201 to 1.0, 101 to 1.0, 102 to 1.0, 103 to 0.0), day.feedDetails.associate { it.type to it.num })
        val trend = page.findViewById<RecyclerView>(R.id.trendRecycler)
        untilDrawn("trend") { trend.columns<FeedTrendView2>().any { it.showHighlight && it.trendItem!!.withHourList.isNotEmpty() } }
        val column = trend.columns<FeedTrendView2>().single { it.showHighlight }
        assertEquals(listOf(101, 102, 201), column.trendItem!!.withHourList.map { it.base.type }.sorted())
        // Drawing both onto a 200 by 1400 bitmap runs their drawing code on real data; the test
        // fails here only if that throws.
        val canvas = Canvas(Bitmap.createBitmap(200, 1400, Bitmap.Config.ARGB_8888))
        day.draw(canvas)
        column.draw(canvas)
    }

    @Test
    fun anOlderBabysChartStartsEightWeeksBackAndPagesToTheBirthDate() {
        signedInWithBaby("13900120002", birthday = born(80))
        val page = tabPage<FeedFragment>(R.id.feedTab)
        val trend = page.findViewById<RecyclerView>(R.id.trendRecycler)
        val volume = page.findViewById<RecyclerView>(R.id.volumeRecycler)
        // 56 days up to today, and the closing strip of the trend chart.
        assertEquals(57 to 56, trend.adapter!!.itemCount to volume.adapter!!.itemCount)
        page.findViewById<View>(R.id.trendSwitchButton).performClick()
        // The earlier block stops at the birth date: 25 more days, and no further.
        assertEquals(82 to 81, trend.adapter!!.itemCount to volume.adapter!!.itemCount)
        // Without this wait the second tap could be dropped; with it, the count holding at 82
        // shows that nothing is added past the birth date.
        Jobs.waitOutTapThrottle()
        page.findViewById<View>(R.id.trendSwitchButton).performClick()
        assertEquals(82, trend.adapter!!.itemCount)
    }

    @Test
    fun aSleepAcrossMidnightShowsOnBothDaysOfTheAllChart() {
        signedInWithBaby("13900120003", birthday = born(20))
        // The time is 01:00 today and the sleep lasts 7200 s. The expected 3600 s on each day
        // means the time is taken as the end, so the sleep runs from 23:00 to 01:00.
        add(RecordBodyItem(7200.0, today + 3_600_000, 401))
        val page = tabPage<AllFeedFragment>(R.id.allTab)
        val trend = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Keys each attached column by the first ten characters of its date, the yyyy-MM-dd form
        // that LocalDate prints.
        fun parts() = trend.columns<FeedTrendView2>().associate { c -> c.trendItem!!.dateStr.take(10) to c.trendItem!!.withHourList.map { it.base.duration } }
        untilDrawn("sleep") { parts()[LocalDate.now().toString()].orEmpty().isNotEmpty() }
        assertEquals(listOf(3600.0), parts()[LocalDate.now().minusDays(1).toString()])
        assertEquals(listOf(3600.0), parts()[LocalDate.now().toString()])
    }

    @Test
    fun theAllChartAddsTheDaysBeforeItsFirstDayWhenScrolledToTheLeftEnd() {
        signedInWithBaby("13900120005", birthday = born(80))
        val page = tabPage<AllFeedFragment>(R.id.allTab)
        val trend = page.findViewById<RecyclerView>(R.id.recyclerView)
        fun days() = (trend.adapter as MultiTypeAdapter).items.filterIsInstance<TrendViewItem>().map { LocalDate.parse(it.dateStr.take(10)) }
        // The first block starts 55 days back, which with today makes 56 days.
        assertEquals(LocalDate.now().minusDays(55), days().first())
        // Reaching the left end is what starts loading the earlier days.
        trend.scrollToPosition(0)
        untilDrawn("earlier days") { days().size > 56 }
        // Each day once, oldest at the left, up to today.
        val days = days()
        // At least seven days were added before the first: 55 + 7 = 62.
        assertTrue(days.first() <= LocalDate.now().minusDays(62))
        assertEquals(days.indices.map { days.first().plusDays(it.toLong()) }, days)
        assertEquals(LocalDate.now(), days.last())
    }
}
