/*
 * Drives three record forms into their refusal paths and then checks that none of them put
 * anything in the server's store. One signed-in user with a baby is set up first. The sleep form
 * runs in its own activity, while the breastfeeding and body forms are opened from the main
 * screen's sheet. Each refusal is recognised by its toast text through refused. The closing
 * assertion reads the baby's records straight from the store, so any save that got through would
 * show there.
 */
package com.solnevik.babycarer.pages

import android.view.View
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.BodyDataNewDialog
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.fragments.BreastFeedingFragment
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.openFromSheet
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.sleep.HandInputFragment
import com.solnevik.babycarer.pages.sleep.SleepActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** What the record forms refuse before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class RecordRulesTest {
    private val server = Jobs.server

    /**
     * Waits until the latest toast equals message, then resets the toast record; without the
     * reset, a later call could pass on the previous form's toast.
     */
    private fun refused(message: String) {
        until("toast $message") { ShadowToast.getTextOfLatestToast() == message }
        ShadowToast.reset()
    }

    @Test
    fun sleepOverADayBreastfeedingUnderAMinuteAndEmptyBodyAreRefused() {
        val user = signedInWithBaby("13900020002")
        val baby = server.store.baby(user)

        // Sleep by hand from three days ago until now.
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        sleep.findViewById<View>(R.id.viewSwitch).performClick()
        // The hand-input fragment appears only after the switch is clicked, so the test waits for
        // its view before using it.
        until("manual sleep") { sleep.find<HandInputFragment>()?.view != null }
        val hand = sleep.find<HandInputFragment>()!!.requireView()
        hand.findViewById<View>(R.id.viewStartTime).performClick()
        until("time wheels") { sleep.find<ChoiceTimeDialog>()?.view != null }
        val time = sleep.find<ChoiceTimeDialog>()!!
        // Three days back puts the start well past the 24-hour limit named in the expected toast,
        // with the end left at now.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }
        time.binding.days.h(CalendarHelper.formatCalendar(day, CalendarHelper.slashYearDateFormat))
        // The hour wheel fills only after a day is chosen, so the confirm tap waits for it.
        until("day picked") { time.binding.hours.getSelectedItem().isNotEmpty() }
        time.binding.btnSure.performClick()
        until("time set") { sleep.find<ChoiceTimeDialog>() == null }
        hand.findViewById<View>(R.id.btnSave).performClick()
        refused("记时超过24小时，不可记录数据哦")

        // Breastfeeding by hand with no minutes on either side.
        val main = Jobs.mainScreen()
        // Opened from the main screen's sheet by its label, not by building a separate activity.
        main.openFromSheet("亲喂")
        until("breastfeeding form") { main.find<BreastFeedingFragment.HandInputFragment>()?.view != null }
        main.find<BreastFeedingFragment>()!!.requireView().findViewById<View>(R.id.btnSure).performClick()
        refused("计时未满1分钟，不可记录数据哦")

        // Height, weight and head all left empty.
        main.openFromSheet("身高")
        until("body form") { main.find<BodyDataNewDialog>()?.view != null }
        val body = main.find<BodyDataNewDialog>()!!.requireView()
        // Tapped with height, weight and head all still blank.
        body.findViewById<View>(R.id.c).performClick()
        refused("请至少输入一项数据后再记录")

        // An empty list means that none of the three refused forms reached the store.
        assertEquals(emptyList<Any>(), server.store.recordsOf(baby.id))
    }
}
