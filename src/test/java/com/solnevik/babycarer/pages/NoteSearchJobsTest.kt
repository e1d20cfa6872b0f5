/*
 * Saves a note through NoteActivity, then finds it on NoteSearchActivity, whose three
 * NoteSearchFragment tabs each list results. noteSaved posts the note, waits for the screen to
 * finish and returns the baby's id for store checks. searched waits for all three tab views before
 * typing the keyword and firing the search action. One test opens a result; the other deletes it.
 */
package com.solnevik.babycarer.pages

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.solnevik.babycarer.R
import com.solnevik.babycarer.pages.Jobs.all
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.milestone.MilestoneActivity
import com.solnevik.babycarer.pages.note.NoteActivity
import com.solnevik.babycarer.pages.note.NoteSearchActivity
import com.solnevik.babycarer.pages.note.NoteSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandIn

/** The note search screen, from a signed-in user with a saved note, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoteSearchJobsTest {
    private val server = StandIn.shared

    private fun noteSaved(phone: String, text: String): Long {
        val user = signedInWithBaby(phone)
        val note = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        note.binding.etNote.setText(text)
        note.binding.btnPost.performClick()
        // Finishing marks the save as done, so the record exists before any search.
        untilDrawn("posted") { note.isFinishing }
        return server.store.baby(user).id
    }

    /** The search screen as its intent starts it, with [keyword] typed and the keyboard's search pressed; its three tabs. */
    private fun searched(keyword: String): Pair<NoteSearchActivity, List<NoteSearchFragment>> {
        val intent = Intent(RuntimeEnvironment.getApplication(), NoteSearchActivity::class.java)
        val search = Robolectric.buildActivity(NoteSearchActivity::class.java, intent).setup().get()
        fun tabs() = all(search.supportFragmentManager.fragments).filterIsInstance<NoteSearchFragment>()
        // All three tabs need their views before the search, so each one can show the results.
        untilDrawn("tabs") { tabs().size == 3 && tabs().all { it.view != null } }
        search.binding.etSearch.setText(keyword)
        // The editor action plays the part of the keyboard's search key.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return search to tabs()
    }

    @Test
    fun keywordListsTheMatchingNoteInEveryTabAndItsRowOpensIt() {
        noteSaved("13900150001", "宝宝会翻身了")
        val (search, tabs) = searched("翻身")
        // The note matches in all three tabs.
        untilDrawn("found") { tabs.all { it.requireView().findText("宝宝会翻身了") != null } }
        tabs[0].requireView().findText("宝宝会翻身了")!!.tap()
        // The started intent is read from the shadow, not launched.
        val opened = shadowOf(search).nextStartedActivity
        assertEquals(MilestoneActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun deletingAResultRemovesItOnTheServerAndLeavesThePlaceholder() {
        val babyId = noteSaved("13900150002", "今天去公园")
        val (_, tabs) = searched("公园")
        val tab = tabs[0].requireView()
        untilDrawn("found") { tab.findText("今天去公园") != null }
        // Here the more button deletes at once: no confirm step comes before the placeholder.
        tab.findViewById<View>(R.id.ivMore).performClick()
        untilDrawn("deleted") { tab.findText("暂时还没有记录哦~") != null }
        assertTrue(server.store.recordsOf(babyId).isEmpty())
    }
}
