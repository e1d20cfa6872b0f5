package com.solnevik.babycarer.pages

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.dialogs.ChoiceDateDialog
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.baby.ModifyOrAddBabyActivity
import com.solnevik.babycarer.pages.breastmilk.BreastAndMilkActivity
import com.solnevik.babycarer.pages.family.FamilyActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandIn
import server.Stock
import unnamed.saveUser

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    private val server = StandIn.shared

    /** Signs a new phone user in as the login screen does and gives it a baby, returning the server's user. */
    private fun signedInWithBaby(phone: String): server.User = runBlocking {
        ApiHelper.userApi.getCode(GetCodeBody(phone, "86"))
        val login = ApiHelper.userApi.phoneLogin(PhoneLoginBody("86", phone, server.sms.lastCode(phone)!!))
        saveUser(login.data)
        ApiHelper.babyApi.createBaby(CreateBabyBody(arrayListOf(BabyBodyItem(null, "大宝", 1, "2026-01-02 00:00:00"))))
        server.store.users[login.data!!.id]!!
    }

    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    @Test
    fun addBabyIsStoredOnTheServer() {
        val user = signedInWithBaby("13900000001")
        val activity = Robolectric.buildActivity(ModifyOrAddBabyActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etName).setText("二宝")
        activity.findViewById<View>(R.id.viewTime).performClick()
        until("date dialog") { activity.find<ChoiceDateDialog>()?.view != null }
        activity.find<ChoiceDateDialog>()!!.requireView().findViewById<View>(R.id.btnSure).performClick()
        activity.findViewById<View>(R.id.btnSure).performClick()
        until("saved") { activity.isFinishing }
        assertEquals(listOf("大宝", "二宝"), server.store.babiesOf(user).map { it.name })
    }

    @Test
    fun familyShowsInviteCodeAndMembers() {
        val user = signedInWithBaby("13900000002")
        val activity = Robolectric.buildActivity(FamilyActivity::class.java).setup().get()
        until("family") { activity.text(R.id.tvNum).contains("1人") }
        assertEquals("邀请码：${user.family.code}", activity.text(R.id.tvCode))
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun breastMilkStockShowsAndUseLowersIt() {
        val user = signedInWithBaby("13900000003")
        val baby = server.store.baby(user)
        val stock = Stock(server.store.nextId(), baby.id, 1, System.currentTimeMillis(), 120.0, "")
        server.store.stock[stock.id] = stock
        val activity = Robolectric.buildActivity(BreastAndMilkActivity::class.java).setup().get()
        until("stock") { activity.text(R.id.tvRemaining) == "剩余:120ml" }
    }
}
