/*
 * Drives two screens under Robolectric against the shared StandIn server: adding a baby in
 * ModifyOrAddBabyActivity, and reading FamilyActivity. Each test signs in with its own phone
 * number and one baby, then builds the screen and works its views. It polls with until before it
 * checks the store or the texts.
 */
package com.solnevik.babycarer.pages

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.ChoiceDateDialog
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.baby.ModifyOrAddBabyActivity
import com.solnevik.babycarer.pages.family.FamilyActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandIn

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val server = StandIn.shared

    @Test
    fun addBabyIsStoredOnTheServer() {
        // The baby that signedInWithBaby stores comes first in the expected list, so the new one
        // must come second.
        val user = signedInWithBaby("13900000001")
        val activity = Robolectric.buildActivity(ModifyOrAddBabyActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etName).setText("二宝")
        activity.findViewById<View>(R.id.viewTime).performClick()
        // The dialog's view is polled for because it is not yet there right after the click.
        until("date dialog") { activity.find<ChoiceDateDialog>()?.view != null }
        activity.find<ChoiceDateDialog>()!!.requireView().findViewById<View>(R.id.btnSure).performClick()
        activity.findViewById<View>(R.id.btnSure).performClick()
        // Finishing marks the end of the save; reading the store before that could miss the new
        // baby.
        until("saved") { activity.isFinishing }
        assertEquals(listOf("大宝", "二宝"), server.store.babiesOf(user).map { it.name })
    }

    @Test
    fun familyShowsInviteCodeAndMembers() {
        val user = signedInWithBaby("13900000002")
        val activity = Robolectric.buildActivity(FamilyActivity::class.java).setup().get()
        // The member count is polled because the screen fills in after loading; 1人 is the
        // signed-in user alone.
        until("family") { activity.text(R.id.tvNum).contains("1人") }
        assertEquals("邀请码：${user.family.code}", activity.text(R.id.tvCode))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
