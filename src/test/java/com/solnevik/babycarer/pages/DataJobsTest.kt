/*
 * Drives MainActivity's feeding-data tab and the vaccine screens under Robolectric, against the
 * in-process StandIn server that the app's ApiHelper calls reach. Each test signs in a fresh phone
 * user with a baby, stores data through the calls the app itself makes, then opens a screen. It
 * then polls with until or untilDrawn, which idle the main looper between tries, until the views
 * show the expected values. The server is one shared object, so the checks pick out each test's
 * data by baby or user. The RecyclerView helpers measure and lay lists out by hand so that rows
 * exist to be read.
 */
package com.solnevik.babycarer.pages

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddBodyRecordBody
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.BodyRecordBodyItem
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.GrowthCurveResult
import com.solnevik.babycarer.dialogs.AddRecordDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.ChoiceDateDialog
import com.solnevik.babycarer.dialogs.DayTrendDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.dialogs.SectionCalendarDialog
import com.solnevik.babycarer.dialogs.TrendDetailDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.becomeVip
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.data.FeedStatFragment
import com.solnevik.babycarer.pages.data.FeedTrendFragment
import com.solnevik.babycarer.pages.data.GrowthCurveFragment
import com.solnevik.babycarer.pages.main.FeedDataFragment
import com.solnevik.babycarer.pages.vaccine.AddVaccineActivity
import com.solnevik.babycarer.pages.vaccine.VaccineFragment
import com.solnevik.babycarer.views.feed.FeedTrendView
import com.solnevik.babycarer.views.growth.GrowthCurveView
import com.solnevik.babycarer.views.highlight.HighLightView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import server.StandIn
import unnamed.AppUtils
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Locale

/** Tab 1: trend, statistics, growth curve and vaccines, from records stored through the app's calls. */
@RunWith(RobolectricTestRunner::class)
class DataJobsTest {
    /**
     * The same StandIn instance the app talks to, read directly to check what an action stored.
     */
    private val server = StandIn.shared
    /**
     * Midnight today in epoch millis; offsets such as 60_000 (00:01) and 7_200_000 (02:00) keep
     * every record on today.
     */
    private val today = CalendarHelper.startOfToday().timeInMillis

    /**
     * Blocks until the server has stored the records, so the screen's first load already sees
     * them.
     */
    private fun add(vararg items: RecordBodyItem) = runBlocking { ApiHelper.recordApi.addRecord(AddRecordBody(items.toList())) }

    /** The main screen on its feeding-data tab (the second bottom button). */
    private fun dataTab(activity: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java)): MainActivity {
        // setup() runs create, start and resume; a caller passes its own controller when it must
        // step the lifecycle later.
        val main = activity.setup().get()
        // The second bottom button switches tabs; the wait holds until FeedTrendFragment has a
        // view.
        main.findViewById<View>(R.id.bmDailyRecord).performClick()
        until("data tab") { main.find<FeedTrendFragment>()?.view != null }
        return main
    }

    /** A paid order, as only a test may make one, then the app's own refresh after payment. */
    private fun tap(view: View, x: Float, y: Float) {
        // The paused clock stands still: without a step, a second tap reads as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Both events share one down time read after the clock step, with the up 50 ms later,
        // giving a short tap at view-local x, y.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Clicks the given indicator inside FeedDataFragment to change its inner page; the !! fails if
     * that fragment is not yet attached.
     */
    private fun page(main: MainActivity, indicator: Int) =
        main.find<FeedDataFragment>()!!.requireView().findViewById<View>(indicator).performClick()

    /** The row at [position], scrolled into view; null until laid out. */
    private fun RecyclerView.at(position: Int): View? {
        // scrollToPosition only requests a layout; measuring at the current size and laying out
        // again runs it now, so the holder can be found.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(left, top, right, bottom)
        return findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Every dose name in a month-grouped vaccine list, row by row. */
    private fun RecyclerView.names(): List<String> = (0 until (adapter?.itemCount ?: 0)).flatMap { i ->
        at(i)?.findViewById<RecyclerView>(R.id.rvDetail)?.rows()?.map { it.text(R.id.tvName) }.orEmpty()
    }

    /**
     * Only attached children are read, so rows scrolled out of view are missing; names goes
     * through at for each position instead.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /** The dose rows shown in the schedule's month rows. */
    private fun RecyclerView.doses(): List<View> = rows().flatMap { it.findViewById<RecyclerView>(R.id.rvDetail).rows() }


    @Test
    fun trendShowsTheDayTotalsOnceVip() {
        signedInWithBaby("13900040001")
        // The amounts add up to the sheet's totals: 120 and 60 give 180 毫升, 600 and 300 give 900
        // seconds shown as 15 分钟, and 3600 reads 1小时0分钟.
        add(RecordBodyItem(120.0, today + 60_000, 102))
        add(RecordBodyItem(60.0, today + 120_000, 101))
        add(RecordBodyItem(600.0, today + 1_800_000, 201), RecordBodyItem(300.0, today + 1_800_000, 202))
        add(RecordBodyItem(1.0, today + 240_000, 301))
        add(RecordBodyItem(3600.0, today + 7_200_000, 401))
        // The controller is kept so the lifecycle can be stepped at the end.
        val activity = Robolectric.buildActivity(MainActivity::class.java)
        val main = dataTab(activity)
        val page = main.find<FeedTrendFragment>()!!.requireView()
        val chart = page.findViewById<FeedTrendView>(R.id.trendView)
        until("trend") { chart.trendResult != null }
        // Before payment the trend still loads, but it sits under the VIP mask.
        assertTrue(page.findViewById<View>(R.id.vipMaskView).isShown)

        becomeVip()
        // The mask lifts only once becomeVip's refresh has posted OpenVipEvent and the page has
        // reacted, so it is polled.
        until("mask lifted") { !page.findViewById<View>(R.id.vipMaskView).isShown }
        // Today is the last of the 16 columns; the evening is free of icons.
        tap(chart, chart.width - 10f, chart.height * 0.75f)
        until("day sheet") { main.find<DayTrendDialog>()?.view != null }
        val grid = main.find<DayTrendDialog>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until("totals") { grid.childCount > 0 }
        // Reads each attached cell's tvName in layout order, which the expected list follows.
        val totals = (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(listOf("瓶喂\n180毫升", "亲喂\n15分钟", "换尿布\n1次", "睡觉\n1小时0分钟"), totals)

        // The day's highlight, shown a second time, comes back when the app returns from the background.
        main.find<DayTrendDialog>()!!.dismiss()
        until("sheet closed") { main.find<DayTrendDialog>() == null }
        tap(chart, chart.width - 10f, chart.height * 0.75f)
        until("day sheet again") { main.find<DayTrendDialog>()?.view != null }
        // Pausing, stopping, starting and resuming stand in for a trip to the background; exactly
        // one HighLightView afterwards means the highlight is not doubled.
        activity.pause().stop().start().resume()
        assertEquals(1, (main.window.decorView as ViewGroup).children.count { it is HighLightView })
        // Closed, as this screen stays subscribed to the app's events in the tests that follow.
        main.find<DayTrendDialog>()!!.dismiss()
    }

    @Test
    fun trendEventOpensItsDetailEditAndDelete() {
        // The user is kept to look up the baby's records on the server at the end.
        val user = signedInWithBaby("13900040007")
        // Twelve hours after midnight, so the icon sits at noon on today's column.
        add(RecordBodyItem(120.0, today + 43_200_000, 102))
        val main = dataTab()
        becomeVip()
        val chart = main.find<FeedTrendFragment>()!!.requireView().findViewById<FeedTrendView>(R.id.trendView)
        // Waits until today's wy entry holds the one record, so its icon exists before drawing.
        until("trend") { chart.trendResult?.wy?.lastOrNull()?.detailData?.size == 1 }
        // Icons get their bounds when drawn; the bar beside today's noon icon is tapped.
        fun openDetail(): View {
            chart.draw(Canvas())
            // x = width − width/64 lies just inside the right edge, 630 on a 640-pixel chart; y is
            // the vertical middle.
            tap(chart, chart.width - chart.width / 64f, chart.height / 2f)
            // The detail list counts as ready at two items; item 1 carries the amount read below.
            until("detail") { main.find<TrendDetailDialog>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == 2 }
            return main.find<TrendDetailDialog>()!!.requireView()
        }
        val detail = openDetail()
        assertEquals("计量 120ml", detail.findViewById<RecyclerView>(R.id.recyclerView).at(1)!!.let { "${it.text(R.id.tvItemText)} ${it.text(R.id.tvRightText)}" })
        detail.findViewById<View>(R.id.ivEdit).performClick()
        // Editing must open the bottle form and close the detail sheet; both are awaited.
        until("bottle form") { main.find<NurseDialog>() != null && main.find<TrendDetailDialog>() == null }
        // dismissNow removes the form at once, so openDetail starts from a clear screen.
        main.find<NurseDialog>()!!.dismissNow()

        openDetail().findViewById<View>(R.id.ivDel).performClick()
        until("confirm") { main.find<BottomAlertDialog>()?.view != null }
        // After the alert's view c is clicked, the deletion must reach both the server store and
        // the reloaded chart.
        main.find<BottomAlertDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
        until("deleted") { server.store.recordsOf(server.store.baby(user).id).isEmpty() }
        until("trend reloaded") { chart.trendResult?.wy?.lastOrNull()?.detailData?.isEmpty() == true }
    }

    @Test
    fun trendRangeIsPickedOnTheMonthCalendar() {
        signedInWithBaby("13900040011")
        val main = dataTab()
        val page = main.find<FeedTrendFragment>()!!.requireView()
        page.findViewById<View>(R.id.viewCalendar).performClick()
        // The header the calendar must show for the current month, in the app's Chinese month
        // format.
        val month = CalendarHelper.formatCalendar(Calendar.getInstance(), CalendarHelper.chineseMonthFormat)
        // untilDrawn, since the month pager lays out only on frames.
        untilDrawn("calendar") { main.find<SectionCalendarDialog>()?.view?.text(R.id.tvMonth) == month }
        val sheet = main.find<SectionCalendarDialog>()!!.requireView()
        // The 10th of this month ends the range, which starts 15 days before it.
        sheet.findText("10")!!.tap()
        // Going one month back and then forward checks that the chosen end day survives leaving
        // its month.
        sheet.findViewById<View>(R.id.ivPreMonth).performClick()
        untilDrawn("month before") { sheet.text(R.id.tvMonth) != month }
        sheet.findViewById<View>(R.id.ivNextMonth).performClick()
        untilDrawn("month back") { sheet.text(R.id.tvMonth) == month }
        sheet.findViewById<View>(R.id.btnSure).performClick()
        // The expected range is rebuilt the same way: it ends on this month's 10th and starts 15
        // days earlier, the 25th when the month before has 30 days.
        val end = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10) }
        val start = (end.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -15) }
        // Each end is printed as month/day, and the two are joined by a hyphen.
        val slash = SimpleDateFormat("MM/dd", Locale.CHINA)
        until("range shown") { page.text(R.id.dateRangeText) == "${slash.format(start.time)}-${slash.format(end.time)}" }
    }

    @Test
    fun statisticsAddUpTodayAndTheWeek() {
        signedInWithBaby("13900040002")
        // The two feeds of 120 and 60 give 2次 and 180ml, the 600 and 300 pair gives 15分钟, and the
        // two records of 1.0 give the 2次 of 换尿布. The 5400 seconds give 1.5 on the sleep card and
        // 90分钟 once expanded.
        add(RecordBodyItem(120.0, today + 60_000, 102))
        add(RecordBodyItem(60.0, today + 120_000, 101))
        add(RecordBodyItem(600.0, today + 1_800_000, 201), RecordBodyItem(300.0, today + 1_800_000, 202))
        add(RecordBodyItem(1.0, today + 240_000, 301))
        add(RecordBodyItem(1.0, today + 300_000, 303))
        add(RecordBodyItem(5400.0, today + 7_200_000, 401))
        // Robolectric's phone has a network without internet: the stats would take the offline example.
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the page asks the server for this
        // user's numbers.
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val main = dataTab()
        becomeVip()
        // becomeVip's refresh runs in the background; the page opens only once AppUtils.isVip()
        // reads true.
        until("vip") { AppUtils.isVip() }
        page(main, R.id.indicatorView1)
        until("stat page") { main.find<FeedStatFragment>()?.view != null }
        val list = main.find<FeedStatFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Position 4 is the sleep card; 1.5 there shows the data has arrived before today's card
        // is read.
        until("sleep card") { list.at(4)?.text(R.id.tvTotal) == "1.5" }
        // The day card lays out its rows when the list does, so each try lays the list out again.
        fun today() = list.at(0)!!.findViewById<RecyclerView>(R.id.rvData)
        // Collapsed, today's card shows three rows.
        until("today") { today().childCount == 3 }
        val today = today()
        assertEquals(
            listOf("喂奶 2次 共180ml(母乳60ml/奶粉120ml)", "亲喂 1次 共15分钟", "换尿布 2次 尿尿1次/尿尿+便便1次"),
            today.rows().map { "${it.text(R.id.tvName)} ${it.text(R.id.tvNum)} ${it.text(R.id.tvDesc)}" },
        )
        // ivMore expands today's card to four rows, the fourth being sleep.
        list.at(0)!!.findViewById<View>(R.id.ivMore).performClick()
        until("today expanded") { today.adapter?.itemCount == 4 }
        assertEquals("睡眠 1次 共90分钟(睡眠90分钟)", today.at(3)!!.let { "${it.text(R.id.tvName)} ${it.text(R.id.tvNum)} ${it.text(R.id.tvDesc)}" })
        // The three week cards are compared as one list, so a single poll covers them all.
        until("week cards") {
            listOf(list.at(1)?.text(R.id.tvNum), list.at(2)?.text(R.id.tvTotal), list.at(3)?.text(R.id.tvNum)) == listOf("1", "60", "2")
        }
    }

    @Test
    fun statisticsOfflineShowTheExampleWeekBehindTheVipGate() {
        // No internet capability is added here, so the page shows its example week.
        signedInWithBaby("13900040006")
        val main = dataTab()
        page(main, R.id.indicatorView1)
        until("stat page") { main.find<FeedStatFragment>()?.view != null }
        val list = main.find<FeedStatFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // 97.0 and 55 come from the example data; this user has no records.
        until("example week") { list.at(4)?.text(R.id.tvTotal) == "97.0" }
        assertEquals("55", list.at(1)!!.text(R.id.tvNum))
        // Both the example label and the open-VIP prompt appear on the card.
        assertTrue(list.at(1)!!.findViewById<View>(R.id.tvExample).isShown)
        assertTrue(list.at(1)!!.findViewById<View>(R.id.openVipView).isShown)
    }

    @Test
    fun growthCurveShowsTheMeasuredMonth() {
        signedInWithBaby("13900040003")
        runBlocking {
            // Three body records in the same minute, the third with value 0.
            ApiHelper.recordApi.addBodyRecord(AddBodyRecordBody(listOf(
                BodyRecordBodyItem(70.5f, today + 60_000, 501), BodyRecordBodyItem(8.6f, today + 60_000, 502),
                BodyRecordBodyItem(0f, today + 60_000, 503),
            )))
        }
        // The baby's age in whole months, from the default birthday signedInWithBaby sets up to
        // today; the measured point must sit at that month.
        val age = Period.between(LocalDate.of(2026, 1, 2), LocalDate.now()).toTotalMonths().toInt()
        val main = dataTab()
        page(main, R.id.indicatorView2)
        until("growth page") { main.find<GrowthCurveFragment>()?.view != null }
        val view = main.find<GrowthCurveFragment>()!!.requireView()
        val curve = view.findViewById<GrowthCurveView>(R.id.curveView)
        // The chart's points sit in a private field, read by reflection.
        val points = GrowthCurveView::class.java.getDeclaredField("data").apply { isAccessible = true }
        // Points with dataNum 0 are dropped, leaving only measured values as month-to-value pairs.
        fun measured() = (points.get(curve) as List<*>).map { it as GrowthCurveResult.DetailData }
            .filter { it.dataNum > 0 }.map { it.month to it.dataNum }
        until("height") { measured() == listOf(age to 70.5f) }
        // The month list offers 13 entries.
        assertEquals(13, view.findViewById<RecyclerView>(R.id.rvMonth).adapter!!.itemCount)
        // The second type tab switches the curve, and 8.6 becomes the only measured point.
        view.findViewById<RecyclerView>(R.id.rvType).getChildAt(1).performClick()
        until("weight") { measured() == listOf(age to 8.6f) }
    }

    @Test
    fun vaccineMarkedGivenStaysGivenAfterReload() {
        val user = signedInWithBaby("13900040004")
        // The app stays on its first tab; the vaccine page is reached from the "+" sheet.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The "+" sheet's vaccine item opens the schedule.
        main.findViewById<View>(R.id.viewAdd).performClick()
        // Waits for the ninth item of the sheet's list; at lays the list out on every try.
        until("add sheet") { main.find<AddRecordDialog>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.at(8) != null }
        val item = main.find<AddRecordDialog>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView).at(8)!!
        assertEquals("疫苗", item.text(R.id.tvName))
        item.performClick()
        until("vaccine page") { main.find<VaccineFragment>()?.view != null }
        val list = main.find<VaccineFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until("schedule") { list.doses().isNotEmpty() }
        // A dose is known by its name plus its number, which survive a reload.
        val dose = list.doses().first()
        val name = dose.text(R.id.tvName) + dose.text(R.id.tvNum)
        // The checkbox is set pressed, as during a real touch, before the click.
        dose.findViewById<CheckBox>(R.id.checkBox).apply { isPressed = true; performClick() }
        until("date sheet") { main.find<ChoiceDateDialog>()?.view != null }
        // The date sheet is confirmed with its default, so the stored day is expected to be today.
        main.find<ChoiceDateDialog>()!!.requireView().findViewById<View>(R.id.btnSure).performClick()
        val day = LocalDate.now().toString()
        // vaccinesDone is keyed by pairs whose first part is the baby id; this baby must have
        // exactly one done dose, on today's ISO date.
        until("stored") { server.store.vaccinesDone.filterKeys { it.first == server.store.baby(user).id }.values.toList() == listOf(day) }

        // A second MainActivity reloads the schedule from the server, so the checked state comes
        // from storage.
        val again = dataTab()
        page(again, R.id.indicatorView4)
        until("vaccine page again") { again.find<VaccineFragment>()?.view != null }
        val reloaded = again.find<VaccineFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until("given after reload") {
            reloaded.doses().any { it.text(R.id.tvName) + it.text(R.id.tvNum) == name && it.findViewById<CheckBox>(R.id.checkBox).isChecked }
        }
        val given = reloaded.doses().first { it.text(R.id.tvName) + it.text(R.id.tvNum) == name }
        // The given dose shows the day it was actually given.
        assertEquals("实际接种时间:$day", given.text(R.id.tvTime))
    }

    @Test
    fun selfFundedVaccineAddedAndRemoved() {
        val user = signedInWithBaby("13900040005")
        // The baby id, to pick out this baby's entries in vaccinesAdded.
        val baby = server.store.baby(user).id
        val main = dataTab()
        page(main, R.id.indicatorView4)
        until("vaccine page") { main.find<VaccineFragment>()?.view != null }
        val schedule = main.find<VaccineFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until("schedule") { schedule.childCount > 0 }
        // Robolectric records the started intent without launching it, so the test builds
        // AddVaccineActivity from that intent.
        schedule.getChildAt(0).findViewById<View>(R.id.viewAddVaccine).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val add = Robolectric.buildActivity(AddVaccineActivity::class.java, intent).setup().get()
        val list = add.findViewById<RecyclerView>(R.id.recyclerView)
        until("self-funded list") { list.doses().isNotEmpty() }
        val row = list.doses().first()
        // Born 2026-01-02; the first self-funded vaccines start at two months.
        assertEquals("推荐接种时间:2026-03-02", row.text(R.id.tvInoculationTime))
        val name = row.text(R.id.tvName)
        row.findViewById<View>(R.id.btnAdd).performClick()
        // Adding must reach the server and turn the button into 移除. The first screen's schedule
        // must then list the name, read through at on every position.
        until("added") { server.store.vaccinesAdded.any { it.first == baby } && list.doses().first().text(R.id.btnAdd) == "移除" }
        until("in the schedule") { name in schedule.names() }

        // The same button now removes the dose behind a confirm dialog. Afterwards it reads 添加
        // again, and the name leaves the schedule.
        list.doses().first().findViewById<View>(R.id.btnAdd).performClick()
        until("confirm") { add.find<BottomAlertDialog>()?.view != null }
        add.find<BottomAlertDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
        until("removed") { server.store.vaccinesAdded.none { it.first == baby } && list.doses().first().text(R.id.btnAdd) == "添加" }
        until("off the schedule") { name !in schedule.names() }
    }
}
