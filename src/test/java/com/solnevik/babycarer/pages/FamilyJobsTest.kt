package com.solnevik.babycarer.pages

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.dialogs.IdentitySwitchDialog
import com.solnevik.babycarer.dialogs.JoinFamilyDialog
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.waitOutTapThrottle
import com.solnevik.babycarer.pages.main.MineFragment
import com.solnevik.babycarer.pages.family.FamilyActivity
import com.solnevik.babycarer.pages.join.JoinGroupActivity
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.record.RecordListFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandIn

/** Family sharing: joining by code, roles, removing a member, and the parents' group page. */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest {
    private val server = StandIn.shared

    /** A phone user without a baby, signed in as the login screen does. */
    private fun signedIn(phone: String): server.User = runBlocking {
        ApiHelper.userApi.getCode(GetCodeBody(phone, "86"))
        val login = ApiHelper.userApi.phoneLogin(PhoneLoginBody("86", phone, server.sms.lastCode(phone)!!))
        unnamed.saveUser(login.data)
        server.store.users[login.data!!.id]!!
    }

    @Test
    fun secondUserJoinsByCodeAndSeesTheFamilysBabyAndRecords() {
        val first = signedInWithBaby("13900060011", "小满")
        // Adds one record of type 102 for the first family; this is the record the second user
        // must later see.
        runBlocking { ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(60.0, System.currentTimeMillis(), 102)))) }
        val second = signedIn("13900060012")

        val checkIn = Robolectric.buildActivity(BabyCheckInActivity::class.java).setup().get()
        checkIn.findViewById<View>(R.id.btnJoinFamily).performClick()
        until("join dialog") { checkIn.find<JoinFamilyDialog>()?.view != null }
        val dialog = checkIn.find<JoinFamilyDialog>()!!.requireView()
        // The code is typed in lower case, so this step passes only if the join accepts the code
        // regardless of case.
        dialog.findViewById<EditText>(R.id.etFamilyCode).setText(first.family.code.lowercase())
        dialog.findViewById<View>(R.id.btnSure).performClick()
        // Navigation follows the server's reply, so the test waits for a started activity before
        // checking which one it is.
        until("main page") { shadowOf(checkIn).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(checkIn).nextStartedActivity.component!!.className)
        assertEquals(first.family.id, second.family.id)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bmMine).performClick()
        until("family's record") {
            // Only MainDataResult.DetailData entries are records; other list items are filtered
            // out before the types are compared.
            main.find<RecordListFragment>()?.items?.filterIsInstance<MainDataResult.DetailData>()?.map { it.type } == listOf(102)
        }
        until("family's baby") { main.find<MineFragment>()?.view?.text(R.id.tvName) == "小满" }
    }

    @Test
    fun joinRefusesAnEmptyOrUnknownCode() {
        val user = signedIn("13900060016")
        val own = user.family.id
        val checkIn = Robolectric.buildActivity(BabyCheckInActivity::class.java).setup().get()
        checkIn.findViewById<View>(R.id.btnJoinFamily).performClick()
        until("join dialog") { checkIn.find<JoinFamilyDialog>()?.view != null }
        val dialog = checkIn.find<JoinFamilyDialog>()!!.requireView()
        // With the code field empty, the click is refused before any request is made, and the
        // toast is already shown, so no wait is needed.
        dialog.findViewById<View>(R.id.btnSure).performClick()
        assertEquals("共享码为空", ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etFamilyCode).setText("ZZZZZZ")
        // Without this pause the second click on btnSure could be taken as a repeat tap and
        // dropped.
        waitOutTapThrottle()
        dialog.findViewById<View>(R.id.btnSure).performClick()
        // An unknown code needs a server reply, so this check polls until that toast text appears.
        until("refused") { ShadowToast.getTextOfLatestToast() == "家庭邀请码不存在" }
        // No screen was started, and the assertion below confirms the user's own family was not
        // replaced.
        assertNull(shadowOf(checkIn).nextStartedActivity)
        assertEquals(own, user.family.id)
    }

    @Test
    fun roleIsChangedAndTheOwnerRemovesAMember() {
        val owner = signedInWithBaby("13900060013")
        val member = signedIn("13900060014")
        // The member joins through the API directly, so the screen opens with both users already
        // in one family.
        runBlocking { ApiHelper.familyApi.value.join(com.solnevik.babycarer.beans.req.FamilyCodeBody(owner.family.code)) }

        val asMember = Robolectric.buildActivity(FamilyActivity::class.java).setup().get()
        until("members") { asMember.text(R.id.tvNum).contains("2人") }
        assertEquals("我的身份：妈妈", asMember.text(R.id.tvRole))
        val memberRows = asMember.findViewById<RecyclerView>(R.id.recyclerView)
        until("rows") { memberRows.findViewHolderForAdapterPosition(0) != null }
        // On the member's page, the first row's delete icon is not shown.
        assertFalse(memberRows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDel).isShown)
        asMember.findViewById<View>(R.id.tvRole).performClick()
        until("roles") { asMember.find<IdentitySwitchDialog>()?.view != null }
        val roles = asMember.find<IdentitySwitchDialog>()!!.requireView()
        val list = roles.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until row 1 of the role list exists; clicking it selects the second role.
        until("role rows") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        roles.findViewById<View>(R.id.c).performClick()
        until("role saved") { member.familyRoles == "爸爸" }
        until("role shown") { asMember.text(R.id.tvRole).contains("爸爸") }

        // Logging in again with the owner's phone makes the owner the current user for the page
        // built next.
        signedIn("13900060013")
        val asOwner = Robolectric.buildActivity(FamilyActivity::class.java).setup().get()
        val rows = asOwner.findViewById<RecyclerView>(R.id.recyclerView)
        until("member row") { rows.findViewHolderForAdapterPosition(1) != null }
        // This click opens a confirmation AlertDialog; the member is removed only after its
        // positive button is pressed.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivDel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        until("removed") { asOwner.text(R.id.tvNum).contains("1人") }
        // The removed member ends up in a different family, and the owner's family then holds only
        // the owner.
        assertNotEquals(owner.family.id, member.family.id)
        assertEquals(listOf(owner.id), server.store.users.values.filter { it.family.id == owner.family.id }.map { it.id })
    }

    @Test
    fun groupPageShowsTheServersQrCode() {
        signedInWithBaby("13900060015")
        val activity = Robolectric.buildActivity(JoinGroupActivity::class.java).setup().get()
        // The test only waits for ivQrCode to hold a drawable; it does not compare the image
        // itself.
        until("QR code") { activity.findViewById<ImageView>(R.id.ivQrCode).drawable != null }
    }
}
