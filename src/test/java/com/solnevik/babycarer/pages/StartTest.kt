/*
 * Walks through the app's first start in Robolectric: consent on the splash screen, sign-in with a
 * phone code, baby check-in, and finally the main screen. Each screen is built from the intent
 * that the previous one started. Between steps, settle runs the main looper while the server
 * answers in the background.
 */
package com.solnevik.babycarer.pages

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity
import com.solnevik.babycarer.pages.main.DailyRecordFragment
import com.solnevik.babycarer.pages.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandIn
import unnamed.currentUser
import unnamed.saveUser

/** The start: consent, phone sign-in, baby check-in and the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val server = StandIn.shared

    /**
     * Idles the main looper every 20 ms until until returns true or 10 seconds pass; called with
     * no argument, it always runs the full 10 seconds. It never fails on its own, so a timeout
     * shows up in the assertion that follows it.
     */
    private fun settle(until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Clicks a view inside the dialog of the last DialogFragment on the activity; it throws if
     * there is no such fragment or if its dialog is null.
     */
    private fun FragmentActivity.tapInDialog(id: Int) =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .dialog!!.findViewById<View>(id).performClick()

    @Test
    fun consentOpensLogin() {
        saveUser(null) // a fresh install: the job tests before this one leave their user signed in
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the consent dialog come up before its button is tapped.
        settle()
        splash.tapInDialog(R.id.btnSure)
        settle()
        assertTrue(AppConfig.isAgreeProtocol())
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aRefusedCodeRequestLetsTheCorrectedNumberGetItsCode() {
        val phone = "13900000011"
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        // Four digits are refused as a phone number, which the toast below shows.
        login.findViewById<EditText>(R.id.etPhone).setText("1390")
        login.findViewById<View>(R.id.tvGetCode).performClick()
        settle { ShadowToast.getTextOfLatestToast() == "请输入正确的手机号" }
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        // The second tap comes right after the first, so Jobs.waitOutTapThrottle lets the tap
        // interval pass first.
        Jobs.waitOutTapThrottle()
        login.findViewById<View>(R.id.tvGetCode).performClick()
        // The code counts as sent once the server's SMS record holds one for this number.
        settle { server.sms.lastCode(phone) != null }
        assertTrue(server.sms.lastCode(phone) != null)
    }

    @Test
    fun phoneSignInChecksInABabyAndOpensTheMainScreen() {
        val phone = "13900000010"
        val login = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etPhone).setText(phone)
        login.findViewById<View>(R.id.tvGetCode).performClick()
        settle { server.sms.lastCode(phone) != null }
        // The code is read back from the server, much as a user would read it from the SMS.
        login.findViewById<EditText>(R.id.etCode).setText(server.sms.lastCode(phone))
        login.findViewById<View>(R.id.btnLogin).performClick()
        // peek leaves the intent in place for the nextStartedActivity call below.
        settle { shadowOf(login).peekNextStartedActivity() != null }
        val toCheckIn = shadowOf(login).nextStartedActivity
        assertEquals(BabyCheckInActivity::class.java.name, toCheckIn.component?.className)

        val checkIn = Robolectric.buildActivity(BabyCheckInActivity::class.java, toCheckIn).setup().get()
        settle()
        val row = checkIn.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        row.findViewById<EditText>(R.id.etName).setText("小米")
        // Opens the birthday dialog, whose confirm button is then tapped through tapInDialog.
        row.findViewById<View>(R.id.viewBirthday).performClick()
        settle()
        checkIn.tapInDialog(R.id.btnSure)
        settle()
        checkIn.findViewById<View>(R.id.btnEnter).performClick()
        settle { shadowOf(checkIn).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(checkIn).nextStartedActivity.component?.className)
        // The user is found by the token saved on the device and must own exactly one baby, the
        // one named in the form.
        val user = server.store.userByToken(currentUser()?.token)!!
        assertEquals(listOf("小米"), server.store.babiesOf(user).map { it.name })

        // Built without an intent, so the main screen opens on its default page.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { main.supportFragmentManager.fragments.any { it is DailyRecordFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is DailyRecordFragment })
    }
}
