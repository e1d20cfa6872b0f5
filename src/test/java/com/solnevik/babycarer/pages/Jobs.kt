package com.solnevik.babycarer.pages

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.AddRecordDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** What the job tests share: a signed-in user with a baby, made through the app's own calls, and waiting on the UI. */
object Jobs {
    val server = StandIn.shared

    /** Signs a new phone user in as the login screen does and gives it a baby, returning the server's user. */
    fun signedInWithBaby(phone: String, baby: String = "大宝"): server.User = runBlocking {
        ApiHelper.userApi.getCode(GetCodeBody(phone, "86"))
        val login = ApiHelper.userApi.phoneLogin(PhoneLoginBody("86", phone, server.sms.lastCode(phone)!!))
        unnamed.saveUser(login.data)
        ApiHelper.babyApi.createBaby(CreateBabyBody(arrayListOf(BabyBodyItem(null, baby, 1, "2026-01-02 00:00:00"))))
        server.store.users[login.data!!.id]!!
    }

    /** Runs the main looper until [cond] holds; the app's calls finish on OkHttp's threads. */
    fun until(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The main screen of the signed-in user, past the new-user guide. */
    fun mainScreen(): MainActivity {
        unnamed.saveUser(unnamed.currentUser()!!.apply { isGuide = true })
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps the row of list [rv] that shows [text], on the view of the row that listens for taps. */
    fun View.tapRow(rv: Int, text: String) {
        val list = findViewById<RecyclerView>(rv)
        until("row $text") { list.childCount > 0 }
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> r.tree().any { (it as? TextView)?.text?.toString() == text } }
        until("row $text shown") { row() != null || list.scrollBy(0, list.height).let { false } }
        row()!!.tree().first { it.hasOnClickListeners() }.performClick()
    }

    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } }.orEmpty())

    /** Opens a record form as the main screen's "+" sheet does: tap "+", then the item. */
    fun MainActivity.openFromSheet(name: String) {
        findViewById<View>(R.id.viewAdd).performClick()
        until("sheet") { find<AddRecordDialog>()?.view != null }
        find<AddRecordDialog>()!!.requireView().tapRow(R.id.recyclerView, name)
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()
}
