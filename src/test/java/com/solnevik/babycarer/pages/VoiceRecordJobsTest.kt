package com.solnevik.babycarer.pages

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.solnevik.babycarer.R
import com.solnevik.babycarer.fragments.FeederNurseFragment
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.Jobs.server
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.tools.AllToolsActivity2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Records

/** J76/J77: the tools page with hold-to-talk, over the main screen; the sentence "heard" comes from the speech stand-in. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecordJobsTest {
    @After
    fun silence() {
        System.clearProperty("speech.asr.text")
    }

    private fun toolsOver(main: MainActivity) =
        Robolectric.buildActivity(AllToolsActivity2::class.java, Intent(main, AllToolsActivity2::class.java)).setup().get()

    private fun holdToTalk(tools: AllToolsActivity2) {
        val voice = tools.binding.llVoice
        // Down at 0 ms and up at 800 ms make a 0.8-second hold.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 800, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun spokenSentenceClosesTheToolsAndOpensItsFormWhichSavesTheRecord() {
        val user = signedInWithBaby("13900130001")
        val main = Jobs.mainScreen()
        System.setProperty("speech.asr.text", "宝宝喝了120毫升奶粉")
        val tools = toolsOver(main)
        untilDrawn("tools") { tools.findText("喂奶") != null }

        holdToTalk(tools)
        until("tools closed") { tools.isFinishing }
        untilDrawn("bottle form") { main.find<FeederNurseFragment>()?.view != null }
        main.find<FeederNurseFragment>()!!.requireView().findViewById<View>(R.id.btnSure).performClick()

        // Reads the baby's records while holding the store's lock.
        val records = { synchronized(server.store) { server.store.recordsOf(server.store.baby(user).id) } }
        until("saved") { records().isNotEmpty() }
        // Expects main type 102 and the value 120.0 taken from the spoken 120.
        assertEquals(102 to 120.0, records().single().let { Records.mainType(it.items) to Records.value(it) })
    }

    @Test
    fun withoutAnEngineOrWithASentenceTheServerCantReadTheToolsStayAndSayRecognitionFailed() {
        signedInWithBaby("13900130002")
        val main = Jobs.mainScreen()
        val tools = toolsOver(main)
        // No property is set here, so recognition has no sentence.
        holdToTalk(tools)
        until("no engine") { tools.binding.tvExample1.text.toString() == "识别失败了，去看看使用小贴士吧" }

        System.setProperty("speech.asr.text", "今天天气真好")
        // A fresh tools page over the same main screen, this time with a sentence set.
        val again = toolsOver(main)
        holdToTalk(again)
        until("server's answer") { ShadowToast.getTextOfLatestToast() == "没有听懂，请再说一遍" }
        assertEquals(false, again.isFinishing)
        assertEquals("识别失败了，去看看使用小贴士吧", again.binding.tvExample1.text.toString())
    }
}
