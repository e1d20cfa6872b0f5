package com.solnevik.babycarer.pages

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.record.RecordListFragment
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Tab 0: the day list and its week strip. */
@RunWith(RobolectricTestRunner::class)
class RecordJobsTest {
    private fun add(type: Int, amount: Double, time: Long) = runBlocking {
        ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(amount, time, type))))
    }

    private fun shown(list: RecordListFragment) = list.items.filterIsInstance<MainDataResult.DetailData>()

    private fun text(view: View, text: String): View? = when {
        view.isShown && view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it), text) }
        else -> null
    }

    private fun MainActivity.list() = find<RecordListFragment>()?.takeIf { it.view != null }

    @Test
    fun dayListShowsThatDaysRecordsAndTheWeekStripChangesTheDay() {
        signedInWithBaby("13900010001")
        val now = System.currentTimeMillis()
        add(101, 120.0, now)
        add(301, 0.0, now - 86_400_000L)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until("today's list") { activity.list()?.let { shown(it).isNotEmpty() } == true }
        assertEquals(listOf(101), shown(activity.list()!!).map { it.type })

        // On a Monday yesterday is on the strip's previous week.
        val strip = activity.findViewById<ViewPager2>(R.id.vpWeek)
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) strip.setCurrentItem(strip.currentItem - 1, false)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.get(Calendar.DAY_OF_MONTH).toString()
        var day: View? = null
        until("yesterday on the strip") { day = text(strip, yesterday); day != null }
        generateSequence(day) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        until("yesterday's list") { activity.list()?.let { l -> shown(l).map { it.type } == listOf(301) } == true }
    }
}
