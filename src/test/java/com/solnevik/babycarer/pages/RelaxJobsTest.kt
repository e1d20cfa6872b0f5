/*
 * Exercises the sleep-sound tab of the main screen against the test server: mixing two sounds, a
 * classical queue with next, saving and deleting a mix, the auto-stop timer and a VIP audition.
 * Each test signs in its own user through relaxTab, which also keeps the activity controller in
 * main so stopSounds can tear it down. The players and the sleep timer are shared objects that
 * outlive an activity, so stopSounds releases them after every test; without that, one test's
 * tracks and timer would carry into the next. Playback is judged from Player state and the media
 * item's URI, compared with the cache proxy's URL for the server's sound file.
 */
package com.solnevik.babycarer.pages

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import com.lzf.easyfloat.EasyFloat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.AudioMixerDialog
import com.solnevik.babycarer.dialogs.AutoCloseDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.SaveMyCollectDialog
import com.solnevik.babycarer.dialogs.ToAuditionDialog
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.relax.BabyLoveFragment
import com.solnevik.babycarer.pages.relax.ClassicalFragment
import com.solnevik.babycarer.pages.relax.MyCollectFragment
import com.solnevik.babycarer.pages.relax.RelaxFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Tab 2, sleep sounds: the players report the URLs they were handed and whether they play; Robolectric plays no sound. */
@RunWith(RobolectricTestRunner::class)
class RelaxJobsTest {
    private val server = Jobs.server
    /**
     * Set by relaxTab; nullable so stopSounds still runs when a test failed before any activity
     * was built.
     */
    private var main: ActivityController<MainActivity>? = null

    @After
    fun stopSounds() {
        // Pause, stop, destroy in lifecycle order; the ?. chain skips all three when no activity
        // was built.
        main?.pause()?.stop()?.destroy()
        MixerAudioPlayer.release()
        ExoAudioPlayer.stop()
        // Cancelled and then cleared, so the next test starts with no timer.
        AudioPlayerHelper.sleepTimer?.cancel()
        AudioPlayerHelper.sleepTimer = null
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals t exactly; null
     * when nothing matches.
     */
    private fun View.withText(t: String): View? = when {
        this is TextView && text.toString() == t -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.withText(t) }
        else -> null
    }

    /** Taps, in the list row of [page] that shows [name], its view [id]. */
    private fun tapRow(page: Fragment, name: String, id: Int) {
        // Rows may load after the page is attached, so it waits for the text before tapping. The
        // row is taken to be the text view's parent, and id is looked up inside it.
        until(name) { page.view?.withText(name) != null }
        (page.requireView().withText(name)!!.parent as View).findViewById<View>(id).performClick()
    }

    /**
     * Searches the dialog's window, since dialog content is not under the fragment's own view;
     * throws if the dialog or the text is missing.
     */
    private fun DialogFragment.tap(text: String) = dialog!!.window!!.decorView.withText(text)!!.performClick()

    /**
     * For example id 11 gives baseUrl + "files/sounds/11.wav".
     */
    private fun sound(id: Int) = server.baseUrl + "files/sounds/$id.wav"

    /** Whether the player was handed [url] through the cache proxy: the proxy's URL, or its file once cached. */
    private fun Player.plays(url: String) = currentMediaItem!!.localConfiguration!!.uri.toString()
        .let { it == AudioPlayerHelper.cacheProxy.getProxyUrl(url, false) || it == AudioPlayerHelper.cacheProxy.getProxyUrl(url) }

    private fun relaxTab(phone: String): MainActivity {
        signedInWithBaby(phone)
        // The controller is stored before get() so stopSounds can clean up even if a later step
        // fails.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { this.main = it }.get()
        main.findViewById<View>(R.id.bmRelax).performClick()
        until("sounds") { main.find<BabyLoveFragment>()?.view != null }
        return main
    }

    /**
     * The page indicators and the player buttons are all looked up in RelaxFragment's view.
     */
    private fun MainActivity.relax(id: Int) = find<RelaxFragment>()!!.requireView().findViewById<View>(id).performClick()

    @Test
    fun aMixOfTwoSoundsPlaysBothAndTheMiniPlayerShowsAwayFromTheTab() {
        val main = relaxTab("13900050001")
        val page = main.find<BabyLoveFragment>()!!
        tapRow(page, "雨声", R.id.contentItem)
        tapRow(page, "海浪", R.id.contentItem)
        // tracks can hold empty slots, so filterNotNull keeps only the filled ones; two taps
        // should fill exactly two, in tap order (sound 11, then 12).
        val players = MixerAudioPlayer.mixer().tracks.filterNotNull()
        assertEquals(2, players.size)
        assertTrue(players[0].plays(sound(11)) && players[1].plays(sound(12)))
        // REPEAT_MODE_ONE means each mixed track loops on its own.
        assertTrue(players.all { it.playWhenReady && it.repeatMode == Player.REPEAT_MODE_ONE })
        // The play count reaches the store asynchronously, keyed by sound id 12.
        until("play counted") { (server.store.plays[12L] ?: 0) > 0 }

        // Leaving the tab should bring up the floating mini-player tagged "relax".
        main.findViewById<View>(R.id.bmFeedData).performClick()
        until("mini-player") { EasyFloat.isShow("relax") }
    }

    @Test
    fun aClassicalTrackPlaysAndNextMovesOn() {
        val main = relaxTab("13900050002")
        main.relax(R.id.indicatorView2)
        until("classical") { main.find<ClassicalFragment>()?.view != null }
        tapRow(main.find<ClassicalFragment>()!!, "摇篮曲", R.id.contentLayout)
        // Captured once, so the same player is followed across the next tap.
        val player = ExoAudioPlayer.player
        // The VIP track 小夜曲 is left out of a non-VIP user's queue.
        assertEquals(listOf("摇篮曲", "月光"), ExoAudioPlayer.playerQueue.map { it.name })
        assertTrue(player.plays(sound(31)))
        assertTrue(player.playWhenReady)

        main.relax(R.id.btnNext)
        // Index 1 is the second entry of the queue checked above, whose URL is checked next.
        until("next") { player.currentMediaItemIndex == 1 }
        assertTrue(player.plays(sound(33)))
        until("title") { main.find<RelaxFragment>()!!.requireView().findViewById<TextView>(R.id.titleView).text == "月光" }
    }

    @Test
    fun aSavedMixShowsAmongTheFavouritesAndIsDeleted() {
        val main = relaxTab("13900050003")
        // The user is looked up by the current token so the saved mix can be matched to them by
        // id.
        val user = server.store.userByToken(unnamed.currentUser()?.token)!!
        val page = main.find<BabyLoveFragment>()!!
        tapRow(page, "雨声", R.id.contentItem)
        tapRow(page, "吹风机", R.id.contentItem)
        main.relax(R.id.btnMixer)
        until("mixer") { main.find<AudioMixerDialog>()?.dialog != null }
        main.find<AudioMixerDialog>()!!.dialog!!.findViewById<View>(R.id.ivCollect).performClick()
        until("name") { main.find<SaveMyCollectDialog>()?.dialog != null }
        val save = main.find<SaveMyCollectDialog>()!!
        save.dialog!!.findViewById<EditText>(R.id.input).setText("午睡")
        save.tap("保存")
        until("saved") { server.store.mixes.values.any { it.userId == user.id } }
        val mix = server.store.mixes.values.single { it.userId == user.id }
        // Expected items pair sound ids 11 and 21, in tap order, each with 100.
        assertEquals("午睡" to listOf(11L to 100, 21L to 100), mix.name to mix.items)

        main.relax(R.id.indicatorView3)
        until("favourites") { main.find<MyCollectFragment>()?.view != null }
        val favourites = main.find<MyCollectFragment>()!!
        tapRow(favourites, "午睡", R.id.ivDel)
        until("confirm") { main.find<BottomAlertDialog>()?.dialog != null }
        main.find<BottomAlertDialog>()!!.tap("删除")
        until("deleted") { server.store.mixes.values.none { it.userId == user.id } }
        // The list refresh is checked separately from the deletion in the store.
        until("gone from the list") { favourites.requireView().withText("午睡") == null }
    }

    @Test
    fun autoStopStopsPlaybackAtTheChosenTime() {
        val main = relaxTab("13900050004")
        tapRow(main.find<BabyLoveFragment>()!!, "海浪", R.id.contentItem)
        val player = MixerAudioPlayer.mixer().tracks.filterNotNull().single()
        assertTrue(player.playWhenReady)
        main.relax(R.id.btnTimer)
        until("times") { main.find<AutoCloseDialog>()?.dialog?.window?.decorView?.withText("10分钟后") != null }
        (main.find<AutoCloseDialog>()!!.dialog!!.window!!.decorView.withText("10分钟后")!!.parent as View).performClick()
        assertEquals("10分钟后", AudioPlayerHelper.timerOffLabel)
        // lastSyncTime holds the stop deadline in epoch millis, so left must fall between 9 and 10
        // minutes.
        val left = KVConfig.lastSyncTime - System.currentTimeMillis()
        assertTrue(left in Duration.ofMinutes(9).toMillis()..Duration.ofMinutes(10).toMillis())

        // The countdown reads the wall clock: the deadline is moved to now, as if the ten minutes had passed.
        KVConfig.lastSyncTime = System.currentTimeMillis()
        // Moving the deadline must stop the player, then clear the timer, zero the deadline and
        // reset the label, as the checks below confirm.
        until("stopped") { !player.playWhenReady }
        assertNull(AudioPlayerHelper.sleepTimer)
        assertEquals(0L, KVConfig.lastSyncTime)
        assertEquals("不开启定时关闭", AudioPlayerHelper.timerOffLabel)
    }

    @Test
    fun aVipSoundOpensAnAuditionThatEndsAtItsLimit() {
        val main = relaxTab("13900050005")
        tapRow(main.find<BabyLoveFragment>()!!, "篝火", R.id.contentItem)
        until("audition") { main.find<ToAuditionDialog>()?.dialog != null }
        // The audition dialog opens before any track starts, so the mixer has no players yet.
        assertTrue(MixerAudioPlayer.players.isEmpty())
        val audition = main.find<ToAuditionDialog>()!!
        audition.dialog!!.findViewById<View>(R.id.viewProgress).performClick()
        // Exactly one slot is active, and its index picks the auditioned track.
        val track = MixerAudioPlayer.mixer().tracks[MixerAudioPlayer.activeIndices.single()]!!
        assertTrue(track.plays(sound(13)))
        assertTrue(track.playWhenReady)

        // Advancing the main looper 29 seconds runs past the audition's end without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        // Passes if the track is paused or idle.
        assertFalse(track.playWhenReady && track.playbackState != Player.STATE_IDLE)
        assertEquals("试听结束，开通会员收听完整版", audition.dialog!!.findViewById<TextView>(R.id.tvPlayHint).text.toString())
    }
}
