/*
 * Exercises the first tab of MainActivity under Robolectric, with records added straight through
 * ApiHelper and read back from the server store. Helpers find RecordListFragment once it has a
 * view and read its DetailData rows. They also open a row's more sheet after the tap throttle,
 * search a view tree for shown text, and drag a view with touch events. Tests cover switching days
 * on the week strip, a running sleep row, editing and deleting from the sheet, reopening other
 * forms filled in, and the guide showing once per user.
 */
package com.solnevik.babycarer.pages

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddBodyRecordBody
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.BodyRecordBodyItem
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.req.RecordBodyItem.ExtraOption
import com.solnevik.babycarer.beans.req.RecordBodyItem.ExtraOption.CompleteSelected
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.dialogs.BodyDataNewDialog
import com.solnevik.babycarer.dialogs.FeedFoodNewDialog
import com.solnevik.babycarer.dialogs.MedicationRecordDialog
import com.solnevik.babycarer.dialogs.TemperatureRecordDialog
import com.solnevik.babycarer.fragments.FeederNurseFragment
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.dialogText
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.openFromSheet
import com.solnevik.babycarer.pages.Jobs.server
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.waitOutTapThrottle
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.record.RecordListFragment
import com.solnevik.babycarer.pages.sleep.SleepActivity
import com.solnevik.babycarer.pages.sleep.TimerFragment
import com.solnevik.babycarer.views.guide.GuideDialog
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import me.simple.picker.widget.TextPickerView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Records
import unnamed.currentUser
import unnamed.findDetailData

/** Tab 0: the day list and its week strip, a record's "more" sheet, and the new-user guide. */
@RunWith(RobolectricTestRunner::class)
class RecordJobsTest {
    /**
     * Adds one record of one item and blocks until the call returns.
     */
    private fun add(type: Int, amount: Double, time: Long) = runBlocking {
        ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(amount, time, type))))
    }

    /**
     * Reads while holding the store object's lock, so the read does not run alongside other code
     * that locks the store.
     */
    private fun records(user: server.User) = synchronized(server.store) { server.store.recordsOf(server.store.baby(user).id) }

    /**
     * Only DetailData entries count as rows; other kinds of entry in items are left out.
     */
    private fun shown(list: RecordListFragment) = list.items.filterIsInstance<MainDataResult.DetailData>()

    /**
     * Depth-first search for the first shown TextView whose text equals [text]. A view inside a
     * hidden parent is not shown either, and null means there is no match.
     */
    private fun text(view: View, text: String): View? = when {
        view.isShown && view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Null until the fragment exists and has a view, so polls can call it early.
     */
    private fun MainActivity.list() = find<RecordListFragment>()?.takeIf { it.view != null }

    private fun MainActivity.more(at: Int = 0) {
        // Waiting first keeps this tap from falling within the throttle after an earlier one.
        waitOutTapThrottle()
        val rows = list()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls on each poll until the row at [at] is bound; the holder lookup is null for rows
        // that are not laid out.
        untilDrawn("row $at") { rows.scrollToPosition(at); rows.findViewHolderForAdapterPosition(at) != null }
        rows.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.ivMore).performClick()
    }

    /** Drags [view] by [dx] dp as a finger does, where it shows on the screen; it has to show there. */
    private fun drag(view: View, dx: Float) {
        val seen = Rect()
        // getGlobalVisibleRect fills seen and returns false while no part of the view is visible.
        untilDrawn("${view.resources.getResourceEntryName(view.id)} on the screen") { view.getGlobalVisibleRect(seen) }
        val t = SystemClock.uptimeMillis()
        val x = seen.exactCenterX()
        // Converts dp to pixels: at density 2, -100 dp ends 200 px to the left of the start.
        val to = x + dx * view.resources.displayMetrics.density
        // Down, move and up share one time stamp and sit at the centre's height. They are sent
        // from the root, so the touch is routed to the view under it.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to x, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, seen.exactCenterY(), 0))
    }

    @Test
    fun dayListShowsThatDaysRecordsAndTheWeekStripChangesTheDay() {
        signedInWithBaby("13900010001")
        val now = System.currentTimeMillis()
        // One record is added now and one exactly a day earlier, so each day's list holds a single
        // row.
        add(101, 120.0, now)
        add(301, 0.0, now - 86_400_000L)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("today's list") { activity.list()?.let { shown(it).isNotEmpty() } == true }
        assertEquals(listOf(101), shown(activity.list()!!).map { it.type })

        // On a Monday yesterday is on the strip's previous week.
        val strip = activity.findViewById<ViewPager2>(R.id.vpWeek)
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) strip.setCurrentItem(strip.currentItem - 1, false)
        // The day of the month as the strip shows it; for example, 14 when today is the 15th.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.get(Calendar.DAY_OF_MONTH).toString()
        var day: View? = null
        until("yesterday on the strip") { day = text(strip, yesterday); day != null }
        // The label itself may not be clickable, so its nearest ancestor with a click listener is
        // tapped.
        generateSequence(day) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until("yesterday's list") { activity.list()?.let { l -> shown(l).map { it.type } == listOf(301) } == true }
    }

    @Test
    fun runningSleepRowCountsOnWithTheSleepTimer() {
        signedInWithBaby("13900082001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("day list") { activity.list() != null }
        activity.openFromSheet("睡觉")
        // The sheet entry starts SleepActivity, which is built from that intent as the system
        // would.
        val sleep = Robolectric.buildActivity(SleepActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        until("timer page") { sleep.find<TimerFragment>()?.view != null }
        sleep.find<TimerFragment>()!!.requireView().findViewById<View>(R.id.viewStartSleep).performClick()
        // The row is read from the main screen's list, which was built before the sleep screen and
        // is still alive.
        val rows = activity.list()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Time text of the top row, or the string "null" while no row is bound, because toString
        // runs on the null text.
        fun slept() = rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvTime)?.text.toString()
        untilDrawn("sleeping row") { slept().endsWith("已睡 00:00") }
        // The row reads the wall clock, which the looper's clock doesn't move: a minute passes as the start moving back.
        AppTimer.startCal.add(Calendar.SECOND, -61)
        // Running the main looper for one second lets delayed work due in that time run, so the
        // row redraws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        untilDrawn("a minute slept") { slept().endsWith("已睡 00:01") }
    }

    @Test
    fun moreSheetEditsAndDeletesARecord() {
        val user = signedInWithBaby("13900081001")
        add(101, 120.0, System.currentTimeMillis())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("row") { activity.list()?.let { shown(it).isNotEmpty() } == true }

        activity.more()
        activity.dialogText("编辑").tap()
        until("bottle form") { activity.find<FeederNurseFragment>()?.view != null }
        val form = activity.find<FeederNurseFragment>()!!.requireView()
        // The form opens as an edit: its button reads 确定修改 and the stored 120 ml is preselected.
        assertEquals("确定修改", form.text(R.id.btnSure))
        assertEquals("120ml", form.findViewById<TextPickerView>(R.id.amountPicker).selectedItem)
        form.tapRow(R.id.typeList, "奶粉")
        form.findViewById<View>(R.id.btnSure).performClick()
        // Picking 奶粉 must change the stored item's type from 101 to 102; the store is polled
        // first, then the list.
        until("updated") { records(user).single().items.single().let { Records.type(it) } == 102 }
        until("list reloaded") { activity.list()?.let { l -> shown(l).map { it.type } == listOf(102) } == true }

        activity.more()
        activity.dialogText("删除").tap()
        // Deleting asks for confirmation, so 删除 is followed by 确认.
        activity.dialogText("确认").tap()
        until("deleted") { records(user).isEmpty() }
        until("row gone") { activity.list()?.let { shown(it).isEmpty() } == true }
    }

    @Test
    fun moreSheetReopensTheOtherFormsFilledIn() {
        signedInWithBaby("13900085001")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // findDetailData is null until the record options load; the extra option ids below come
        // from them.
        until("record options") { findDetailData(901) != null }
        val now = System.currentTimeMillis()
        // Each record uses its type's last extra option: the medicine has a name, dose and unit,
        // and the food has only a name.
        val medicine = ExtraOption(findDetailData(901)!!.extraOption.last().id, completeSelected = listOf(CompleteSelected(null, "布洛芬", 2.5, "毫升")))
        val food = ExtraOption(findDetailData(705)!!.extraOption.last().id, completeSelected = listOf(CompleteSelected(null, "南瓜泥", null, null)))
        runBlocking {
            ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(null, now, 901, listOf(medicine), "饭后"))))
            ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(37.6, now - 60_000, 1001))))
            ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(null, now - 90_000, 705, listOf(food)))))
            // The two body values share one time and go through addBodyRecord, not addRecord.
            ApiHelper.recordApi.addBodyRecord(AddBodyRecordBody(listOf(BodyRecordBodyItem(75f, now - 120_000, 501), BodyRecordBodyItem(8.5f, now - 120_000, 502))))
        }
        // The records were added after the list loaded; the event is posted so the list reloads.
        EventBus.getDefault().post(UpdateRecordEvent())
        // No 502 row is expected: the two body items are listed under 501.
        until("rows") { activity.list()?.let { l -> shown(l).map { it.type }.toSet() == setOf(901, 1001, 705, 501) } == true }
        fun <T : Fragment> edit(type: Int, form: Class<T>): View {
            // indexOfFirst runs over all items, not only DetailData, so the index is the row's
            // place among everything listed.
            activity.more(activity.list()!!.items.indexOfFirst { (it as? MainDataResult.DetailData)?.type == type })
            activity.dialogText("编辑").tap()
            var view: View? = null
            // The form is searched for by class among all the activity's fragments and polled
            // until it has a view.
            untilDrawn("${form.simpleName} filled in") { view = Jobs.all(activity.supportFragmentManager.fragments).firstOrNull { form.isInstance(it) }?.view; view != null }
            return view!!
        }

        // The medication row hands its "more" tap to the list like the others; its form comes back with medicine, dosage and remark.
        val medication = edit(901, MedicationRecordDialog::class.java)
        assertEquals(listOf("布洛芬", "2.5毫升", "饭后"), listOf(R.id.etMedicine, R.id.tvDosage, R.id.etRemark).map { medication.text(it) })
        activity.find<MedicationRecordDialog>()!!.dismiss()
        val temperature = edit(1001, TemperatureRecordDialog::class.java)
        // tvTemperature can still be empty when the form's view first exists, so it is polled.
        untilDrawn("ruler read") { temperature.text(R.id.tvTemperature).isNotEmpty() }
        assertEquals("37.6", temperature.text(R.id.tvTemperature))
        // Ten 0.1℃ ticks down on the ruler, saved: the row shows the new reading.
        drag(temperature.findViewById(R.id.bbRulerDegree), -100f)
        assertEquals("36.6", temperature.text(R.id.tvTemperature))
        temperature.findViewById<View>(R.id.c).performClick()
        // The new reading must appear among the list's shown views.
        untilDrawn("row shows 36.6") { activity.list()?.let { text(it.requireView(), "36.6") } != null }
        // A solid food saved without an amount opens with its name.
        assertEquals("南瓜泥", edit(705, FeedFoodNewDialog::class.java).text(R.id.etMedicine))
        activity.find<FeedFoodNewDialog>()!!.dismiss()
        val body = edit(501, BodyDataNewDialog::class.java).findViewById<RecyclerView>(R.id.brv)
        // Child 0 is skipped; the third value was never saved and reads 0.0cm.
        assertEquals(listOf("75cm", "8.5kg", "0.0cm"), (1 until body.childCount).map { body.getChildAt(it).text(R.id.tv_content) })
    }

    @Test
    fun guideRunsOnceForANewUser() {
        val user = signedInWithBaby("13900081002")
        // Building the main screen is enough to start the guide for a new user.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        fun guide() = ShadowDialog.getShownDialogs().filterIsInstance<GuideDialog>().lastOrNull { it.isShowing }
        until("guide") { guide() != null }
        guide()!!.findViewById<View>(R.id.btnNext).performClick()
        // The next step is recognised by tv_tips appearing in the guide dialog.
        until("sheet's guide step") { guide()?.findViewById<View>(R.id.tv_tips) != null }
        guide()!!.findViewById<View>(R.id.btnNext).performClick()
        // Completion must reach both the server's user and the app's current user.
        until("guide completed") { user.isGuide && currentUser()!!.isGuide }

        // The number of guide dialogs shown so far must not grow when the main screen is built
        // again.
        val guides = ShadowDialog.getShownDialogs().count { it is GuideDialog }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(guides, ShadowDialog.getShownDialogs().count { it is GuideDialog })
    }
}
