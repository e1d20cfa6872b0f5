/*
 * Checks the ways into the app that come from outside its own screens: home-screen widgets, the
 * push client id, an openweb deep link with its web page's JavaScript bridge, and the tracker SDK.
 * Each test signs in its own user, then drives the entry point through Robolectric shadows. It
 * reads the intents the app starts and builds the next screen from them. Values that are filled in
 * the background are awaited with until.
 */
package com.solnevik.babycarer.pages

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JsPromptResult
import android.widget.TextView
import com.aliyun.sls.android.producer.LogProducerClient
import com.igexin.sdk.PushManager
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.GetCodeBody
import com.solnevik.babycarer.beans.req.PhoneLoginBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.sleep.SleepActivity
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.web.WebActivity
import com.solnevik.babycarer.widget.BabyDataAppWidgetProvider
import com.solnevik.yftracker.YfTrackerSdk
import com.solnevik.yftracker.asdk.ASDKManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import android.os.Looper
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.pages.Jobs.becomeVip
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.widget.WidgetCustomListActivity
import com.solnevik.babycarer.widget.FourTwoQuickAddWidget
import com.solnevik.babycarer.widget.WidgetItemRepo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import unnamed.UserStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn
import unnamed.cachedBabyData

/** The entry points the system hands in: the widget, push, the openweb deep link, the web page's bridge, the tracker. */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    private val server = StandIn.shared
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun widgetShowsTheBabysLastFeedAndItsButtonOpensTheBottleForm() {
        signedInWithBaby("13900008001", "小葵")
        // Stores a 120 ml feed, timed now, through the app's own API so the widget has something
        // to show.
        runBlocking { ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(120.0, System.currentTimeMillis(), 101)))) }
        // Cleared so the wait below sees data loaded for this user, not a value left over from an
        // earlier test.
        cachedBabyData = null
        Repo.updateBabyWidgetData()
        until("widget data") { cachedBabyData != null }

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Creating the widget runs the provider and renders its layout into a view that the shadow
        // can hand back.
        val id = widgets.createWidget(BabyDataAppWidgetProvider::class.java, R.layout.widget_baby_data)
        val view = widgets.getViewFor(id)
        assertEquals("小葵", view.findViewById<TextView>(R.id.textBabyName).text.toString())
        assertEquals("120ml", view.findViewById<TextView>(R.id.btnRecentParentTime).text.toString())

        // The bottle button starts an intent, which is read from the application because no
        // activity is open.
        view.findViewById<View>(R.id.mLlMilkBottle).performClick()
        val open = shadowOf(app).nextStartedActivity
        // The intent must carry 1 as extra_main_type for the main screen to read.
        assertEquals(1, open.getIntExtra("extra_main_type", 0))
        // Built with the widget's intent, the main screen must open the bottle form on its own.
        val main = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        until("bottle form") { main.find<NurseDialog>() != null }
    }

    @Test
    fun widgetSleepButtonOpensTheSleepPage() {
        signedInWithBaby("13900008004")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val view = widgets.getViewFor(widgets.createWidget(BabyDataAppWidgetProvider::class.java, R.layout.widget_baby_data))
        view.findViewById<View>(R.id.mLlMark).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Drains, in order, every intent the main screen started until none is left.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(true, SleepActivity::class.java.name in opened)
    }

    @Test
    fun widgetOfAUserWithoutABabyOpensTheBabyCheckIn() {
        val phone = "13900008005"
        runBlocking {
            ApiHelper.userApi.getCode(GetCodeBody(phone, "86"))
            // Signs in through the API with the code the server sent, without checking in a baby.
            unnamed.saveUser(ApiHelper.userApi.phoneLogin(PhoneLoginBody("86", phone, server.sms.lastCode(phone)!!)).data)
        }
        cachedBabyData = null
        Repo.updateBabyWidgetData()
        until("widget data") { cachedBabyData != null }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val view = widgets.getViewFor(widgets.createWidget(BabyDataAppWidgetProvider::class.java, R.layout.widget_baby_data))
        // A user with no baby gets the go-to-input button instead of baby data.
        assertEquals("前往录入", view.findViewById<TextView>(R.id.btnGotoInput_text).text.toString())
        view.findViewById<View>(R.id.btnGotoInput).performClick()
        assertEquals(BabyCheckInActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun pushClientIdReachesTheServer() {
        val user = signedInWithBaby("13900008002")
        App.AppHelper.initSdks()
        // The client id the SDK reports after start-up; the user's pushId must come to equal it.
        val cid = PushManager.getInstance().getClientid(app)
        until("push id bound") { user.pushId == cid }
    }

    @Test
    fun openwebLinkOpensTheAppsWebPageWhoseBridgeGivesTheUser() {
        val user = signedInWithBaby("13900008003")
        // Builds an openweb deep link that carries the page URL, encoded as a query value.
        fun link(page: String) = Intent(Intent.ACTION_VIEW, Uri.parse("babycarer://app/openweb?uri=" + Uri.encode(page)))
        val elsewhere = Robolectric.buildActivity(MainActivity::class.java, link("https://elsewhere.example/help")).setup().get()
        // A page on another host must start no WebActivity.
        assertTrue(generateSequence { shadowOf(elsewhere).nextStartedActivity }.none { it.component?.className == WebActivity::class.java.name })
        val main = Robolectric.buildActivity(MainActivity::class.java, link("https://app.example/help")).setup().get()
        val toWeb = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, toWeb.component?.className)

        val web = Robolectric.buildActivity(WebActivity::class.java, toWeb).setup().get()
        val webView = web.webView
        // The web page must load the URL from the link unchanged.
        assertEquals("https://app.example/help", shadowOf(webView).lastLoadedUrl)
        var answer: String? = null
        // Captures the string with which the bridge confirms the prompt.
        val result = JsPromptResult(object : android.webkit.JsResult.ResultReceiver {
            override fun onJsResultComplete(r: android.webkit.JsResult) { answer = (r as JsPromptResult).stringResult }
        })
        // The bridge is reached through a JavaScript prompt whose message is __invoke__ followed
        // by a JSON command.
        shadowOf(webView).webChromeClient!!.onJsPrompt(webView, null, "__invoke__{\"cmd\":\"fetchUserInfo\"}", "", result)
        val info = JSONObject(answer!!)
        // userId is compared as text, so either a JSON number or a JSON string matches.
        assertEquals(user.id, info.get("userId").toString())
        assertEquals(user.token, info.getString("token"))

        // A share that fails (no app to share to here) lets go of the page again.
        shadowOf(webView).webChromeClient!!.onJsPrompt(webView, null, "__invoke__{\"cmd\":\"shareImg\",\"args\":{\"platform\":\"wx\",\"image\":\"https://app.example/a.png\"}}", "", result)
        shadowOf(Looper.getMainLooper()).idle()
        // After the failed share, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun quickAddWidgetTakesAFourthItemThatAMemberSaves() {
        signedInWithBaby("13900008006")
        becomeVip()
        // Membership is reported asynchronously, so the test waits for UserStore to show it.
        until("member") { UserStore.isVip() }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(FourTwoQuickAddWidget::class.java, R.layout.layout_widget_4x2)
        widgets.getViewFor(id).findViewById<View>(R.id.icon_more).performClick()
        val page = Robolectric.buildActivity(WidgetCustomListActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The name of the fourth of the four quick-add items for this widget, which the page must
        // offer.
        val fourth = AddRecordItem.getName(WidgetItemRepo.getQuickAddItems(id, 4)[3].type)
        until("cells") { page.findText(fourth) != null }
        page.findText(fourth)!!.performClick()
        assertEquals(3, WidgetItemRepo.getItems(id).size) // kept only once saved
        page.findViewById<View>(R.id.btnLogout).performClick() // the bar holding 保存
        // Saving raises the widget's item count to four.
        assertEquals(4, WidgetItemRepo.getItems(id).size)
    }

    @Test
    fun trackerStartedWithTheSdksRecordsAnEvent() {
        App.AppHelper.initSdks()
        YfTrackerSdk.create().trackEvent("widget_open")
        // Reads the private client field of ASDKManager.INSTANCE by reflection to get at its logs.
        val client = ASDKManager::class.java.getDeclaredField("client").apply { isAccessible = true }
            .get(ASDKManager.INSTANCE) as LogProducerClient
        // Holds the logs' monitor while scanning them for an entry whose #event_name is
        // widget_open.
        until("event logged") { synchronized(client.logs) { client.logs.any { it.getContent()["#event_name"] == "widget_open" } } }
    }
}
