package com.solnevik.babycarer.pages

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.AddRecordDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.OrderBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.nets.Repo
import org.greenrobot.eventbus.EventBus
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandIn
import java.io.File
import java.time.Duration

/** What the job tests share: a signed-in user with a baby, made through the app's own calls, and waiting on the UI. */
object Jobs {
    val server = StandIn.shared

    /** Signs a new phone user in as the login screen does and gives it a baby, returning the server's user. */
    fun signedInWithBaby(phone: String, baby: String = "大宝", birthday: String = "2026-01-02 00:00:00"): server.User = runBlocking {
        ApiHelper.userApi.getCode(GetCodeBody(phone, "86"))
        val login = ApiHelper.userApi.phoneLogin(PhoneLoginBody("86", phone, server.sms.lastCode(phone)!!))
        unnamed.saveUser(login.data)
        ApiHelper.babyApi.createBaby(CreateBabyBody(arrayListOf(BabyBodyItem(null, baby, 1, birthday))))
        server.store.users[login.data!!.id]!!
    }

    /** Runs the main looper until [cond] holds; the app's calls finish on OkHttp's threads. */
    /** Pays for a membership at the server stand-in and lets the app hear of it, as the VIP page does. */
    fun becomeVip() {
        val order = runBlocking { ApiHelper.vipApi.createOrder(OrderBody(2, 2, "test")) }.data!!
        server.api.content.markPaid(order.orderNo)
        Repo.refreshUserInfo { EventBus.getDefault().post(OpenVipEvent()) }
    }

    fun until(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** [until], running the frames that lay out lists and pagers: the paused clock runs none by itself. */
    fun untilDrawn(what: String, cond: () -> Boolean) = until(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        cond()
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

    /** The app drops a tap within 500 ms of the last one on the same view, timed by the real clock, not Robolectric's. */
    fun waitOutTapThrottle() = Thread.sleep(510)

    /** Opens a record form as the main screen's "+" sheet does: tap "+", then the item. */
    fun MainActivity.openFromSheet(name: String) {
        waitOutTapThrottle()
        findViewById<View>(R.id.viewAdd).performClick()
        until("sheet") { find<AddRecordDialog>()?.view != null }
        find<AddRecordDialog>()!!.requireView().tapRow(R.id.recyclerView, name)
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun all(fs: List<Fragment>): List<Fragment> = fs + fs.flatMap { all(it.childFragmentManager.fragments) }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        all(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    fun Activity.findText(text: String): View? = window.decorView.findText(text)

    /** The first shown TextView under this view whose text is [text]. */
    fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** Clicks the nearest clickable view holding [this], as a finger on it would. */
    fun View.tap() {
        var v: View = this
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** [text] in the topmost open dialog holding it. */
    fun FragmentActivity.dialogText(text: String): View {
        fun find() = all(supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
            .lastOrNull { it.view?.findText(text) != null }?.view?.findText(text)
        untilDrawn("dialog with $text") { find() != null }
        return find()!!
    }

    /** A picked image file holding [content], as PictureSelector hands it back. */
    fun photo(content: String): LocalMedia {
        val file = File.createTempFile("pick", ".jpg").apply { writeText(content); deleteOnExit() }
        return LocalMedia.generateLocalMedia(file.path, "image/jpeg")
    }

    /** Taps [add] and hands [media] to the picker's result callback, as PictureSelector does once the user has chosen. */
    fun pick(add: View, vararg media: LocalMedia) {
        // The picker drops a tap within 600 ms of its last one as a double click; that time is a static, so it outlives
        // a test while the clock starts anew with each.
        val last = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        last.setLong(null, SystemClock.elapsedRealtime() - 1000)
        add.tap()
        last.setLong(null, 0)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
    }
}
