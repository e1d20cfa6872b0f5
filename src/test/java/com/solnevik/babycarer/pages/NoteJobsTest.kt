/*
 * Runs the note flow end to end against the StandIn store. NoteActivity posts text, two picked
 * photos and a milestone, and the record's items and uploaded bytes are checked. The note is then
 * found on the list and the milestone screens, edited from the milestone screen's menu and deleted
 * from the list. started catches the screens the app opens through Robolectric's shadow and builds
 * them from their intents. A second test shows that a whitespace-only note is refused with a
 * toast.
 */
package com.solnevik.babycarer.pages

import android.app.Activity
import android.content.Intent
import android.view.View
import com.solnevik.babycarer.R
import com.solnevik.babycarer.pages.Jobs.dialogText
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.Jobs.photo
import com.solnevik.babycarer.pages.Jobs.pick
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.milestone.MilestoneActivity
import com.solnevik.babycarer.pages.milestone.MilestoneNewActivity
import com.solnevik.babycarer.pages.milestone.MineMilestoneActivity
import com.solnevik.babycarer.pages.note.NoteActivity
import com.solnevik.babycarer.pages.note.NoteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.Records
import server.StandIn
import server.s

/** Notes with photos and milestones, from a signed-in user with a baby, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NoteJobsTest {
    private val server = StandIn.shared

    @Test
    fun noteWithPhotosAsMilestoneIsListedReachedOpenedEditedAndDeleted() {
        val user = signedInWithBaby("13900030001")
        val baby = server.store.baby(user)
        val note = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        note.binding.etNote.setText("会翻身了")
        // The photos carry the bytes of "a" and "b", which are read back from the store's files
        // further down.
        pick(note.binding.addImageView, photo("a"), photo("b"))
        // Four characters of text out of 200.
        assertEquals("4/200", note.binding.tvCount.text.toString())

        note.binding.btnAddMilestone.performClick()
        val picker = started<MilestoneNewActivity>(note)
        untilDrawn("milestones") { picker.findText("翻身") != null }
        picker.findText("翻身")!!.tap()
        // Choosing in the picker fills the note's milestone field.
        assertEquals("翻身", note.binding.tvMilestone.text.toString())
        note.binding.btnPost.performClick()
        untilDrawn("posted") { note.isFinishing }
        // single() fails unless the one post made exactly one record.
        val record = server.store.recordsOf(baby.id).single()
        // The first item holds the text, as the edit check reads it, and the two 1202 items are
        // the photos.
        assertEquals(listOf(1201, 1202, 1202, 1203), record.items.map { Records.type(it) })
        val urls = record.items.filter { Records.type(it) == 1202 }.map { it.s("content")!! }
        // Each photo's content is a URL whose last path segment keys its uploaded bytes in the
        // store's files.
        assertEquals(listOf("a", "b"), urls.map { String(server.store.files[it.substringAfterLast('/')]!!) })

        val list = Robolectric.buildActivity(NoteListActivity::class.java).setup().get()
        untilDrawn("listed") { list.findText("会翻身了") != null && list.findText("翻身") != null }

        val milestones = Robolectric.buildActivity(MineMilestoneActivity::class.java).setup().get()
        untilDrawn("reached") { milestones.binding.scrollView.findText("翻身") != null }
        milestones.binding.recyclerView.findText("翻身")!!.tap()
        val shown = started<MilestoneActivity>(milestones)
        assertEquals("会翻身了", shown.binding.contentText.text.toString())
        // One pager page for each of the two photos.
        assertEquals(2, shown.binding.viewPager.adapter!!.itemCount)

        shown.findViewById<View>(R.id.iv_title_more).performClick()
        shown.dialogText("编辑").tap()
        val edit = started<NoteActivity>(shown)
        // The edit screen opens with the stored URLs, and the later check shows they are kept
        // unchanged.
        assertEquals(urls, edit.binding.addImageView.items)
        edit.binding.etNote.setText("会翻身了，还会抬头")
        edit.binding.btnPost.performClick()
        untilDrawn("edited") { edit.isFinishing }
        val edited = server.store.recordsOf(baby.id).single()
        // The code is the same and there is still a single record, so the edit updates the note in
        // place.
        assertEquals(record.code, edited.code)
        assertEquals("会翻身了，还会抬头", edited.items.first().s("content"))
        assertEquals(urls, edited.items.filter { Records.type(it) == 1202 }.map { it.s("content") })
        // The list built earlier reloads on its own after the edit.
        untilDrawn("list reloaded") { list.findText("会翻身了，还会抬头") != null }

        list.findViewById<View>(R.id.ivMore).performClick()
        // The first 删除 is the sheet's entry; the second confirms it.
        list.dialogText("删除").tap()
        list.dialogText("删除").tap()
        untilDrawn("deleted") { list.findText("暂时还没有记录哦~") != null }
        assertTrue(server.store.recordsOf(baby.id).isEmpty())
        // Deleting the note also clears the baby's milestone unlocks.
        assertTrue(server.store.unlocks.none { it.babyId == baby.id })
    }

    @Test
    fun emptyNoteIsNotPosted() {
        val user = signedInWithBaby("13900030002")
        val note = Robolectric.buildActivity(NoteActivity::class.java).setup().get()
        // With no text and no photos, the post button is hidden.
        assertTrue(!note.binding.btnPost.isShown)
        // Whitespace shows the button (untrimmed length) but the post trims it away.
        note.binding.etNote.setText("   ")
        assertTrue(note.binding.btnPost.isShown)
        note.binding.btnPost.performClick()
        assertEquals("请添加内容或图片", ShadowToast.getTextOfLatestToast())
        // The screen stays open and no record is stored.
        assertTrue(!note.isFinishing)
        assertTrue(server.store.recordsOf(server.store.baby(user).id).isEmpty())
    }

    /** The screen [from] opens next (the picker's own screen passed over), brought up as the system would. */
    private inline fun <reified T : Activity> started(from: Activity): T {
        var intent: Intent? = null
        untilDrawn("${T::class.java.simpleName} started") {
            // Each poll takes the next intent off the shadow's queue, so intents for other classes
            // are dropped rather than kept for a later call.
            intent = shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == T::class.java.name }
            intent != null
        }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

}
