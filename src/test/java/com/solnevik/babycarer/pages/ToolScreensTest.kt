package com.solnevik.babycarer.pages

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddBodyRecordBody
import com.solnevik.babycarer.beans.req.BodyRecordBodyItem
import com.solnevik.babycarer.beans.resp.CanEatListResult
import com.solnevik.babycarer.beans.resp.KnowledgeListResult
import com.solnevik.babycarer.beans.resp.RecipeListResult
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.QRCode.QRCodeActivity
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.growth.GrowthRecordListFragment
import com.solnevik.babycarer.pages.growth.GrowthTrendActivity
import com.solnevik.babycarer.pages.knowledge.KnowledgeListActivity
import com.solnevik.babycarer.pages.knowledge.KnowledgeListFragment
import com.solnevik.babycarer.pages.recipe.CanEatActivity
import com.solnevik.babycarer.pages.recipe.CanEatFragment
import com.solnevik.babycarer.pages.recipe.MontherCookBookActivity
import com.solnevik.babycarer.pages.recipe.RecipeListFragment
import com.solnevik.babycarer.pages.tools.AllToolsActivity
import com.solnevik.babycarer.pages.vaccine.VaccineActivity
import com.solnevik.babycarer.pages.vaccine.VaccineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandIn
import java.time.Duration

/** The content and tool screens nothing in the app starts, each started by its intent. */
@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    /**
     * The shared server object; the growth test reads its store directly to see what the delete
     * left behind.
     */
    private val server = StandIn.shared

    /**
     * Reads the items behind a list; the cast throws ClassCastException unless the list's adapter
     * is a MultiTypeAdapter.
     */
    private fun RecyclerView.items() = (adapter as MultiTypeAdapter).items

    @Test
    fun knowledgeListShowsTheServersArticlesOfTheFirstAge() {
        signedInWithBaby("13900090001")
        val activity = Robolectric.buildActivity(KnowledgeListActivity::class.java).setup().get()
        // Built as a lambda so each poll reads the fragments as they are at that moment. Every
        // item is cast to DetailData, so an item of another type fails the test rather than being
        // skipped.
        val articles = {
            Jobs.all(activity.supportFragmentManager.fragments).filterIsInstance<KnowledgeListFragment>()
                .flatMap { f -> f.items.map { (it as KnowledgeListResult.DetailData).name } }
        }
        // The first tab is the age stages; its first age (0-3月) lists that age's articles.
        until("articles") {
            // Runs the paused main looper forward 20 ms on each poll, so posted and delayed work,
            // such as the reply arriving, gets to run before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            "新生儿每天睡多久" in articles()
        }
    }

    @Test
    fun cookbookListsOnlyMumsRecipesAndCanEatListsWhatMayBeEaten() {
        signedInWithBaby("13900090002")
        val cookbook = Robolectric.buildActivity(MontherCookBookActivity::class.java).setup().get()
        // Waits only until the list is non-empty; the exact-content check follows once the load
        // has landed.
        until("recipes") { cookbook.find<RecipeListFragment>()?.items?.isNotEmpty() == true }
        // The host asks for type 2 (宝妈精选); 宝宝辅食 are type 1.
        assertEquals(listOf("鲫鱼豆腐汤"), cookbook.find<RecipeListFragment>()!!.items.map { (it as RecipeListResult.DetailData).name })

        val canEat = Robolectric.buildActivity(CanEatActivity::class.java).setup().get()
        // orEmpty gives an empty list while the fragment, its view or the list is still missing,
        // so the wait keeps polling instead of failing.
        val list = { canEat.find<CanEatFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.items().orEmpty() }
        until("foods") { list().isNotEmpty() }
        // The first filter is an infant (period 4) and 能吃 (1).
        assertEquals(listOf("苹果"), list().map { (it as CanEatListResult.DetailData).name })
    }

    @Test
    fun growthTrendListsStoredRecordsAndDeletesOneOnLongPress() {
        val user = signedInWithBaby("13900090003")
        runBlocking {
            // One day in milliseconds. With i = 0 the height 60 is stored two days back, and with
            // i = 1 the height 64 is stored one day back, each in its own request.
            val day = 86400_000L
            for ((i, height) in listOf(60f, 64f).withIndex()) {
                val time = System.currentTimeMillis() - (2 - i) * day
                // Both records are stored through the app's API before the screen opens, so its
                // first load should show both.
                ApiHelper.recordApi.addBodyRecord(AddBodyRecordBody(listOf(BodyRecordBodyItem(height, time, 501))))
            }
        }
        val activity = Robolectric.buildActivity(GrowthTrendActivity::class.java).setup().get()
        // Waits for exactly two records, the ones just stored, before touching any row.
        until("records") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            activity.find<GrowthRecordListFragment>()?.records?.size == 2
        }
        val fragment = activity.find<GrowthRecordListFragment>()!!
        // The row as the list binds it (the pager's page isn't laid out here).
        val adapter = fragment.binding.recyclerView.adapter as MultiTypeAdapter
        // Creating and binding row 0 by hand gives a real row view with its listeners attached,
        // since nothing lays the list out here.
        val row = adapter.createViewHolder(fragment.binding.recyclerView, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        // Taken before the delete, so its code can still be checked against the store after the
        // list reloads.
        val first = fragment.records[0]
        row.itemView.performLongClick()
        until("alert") { activity.find<BottomAlertDialog>()?.view != null }
        // Clicking the dialog's view c is what the following wait expects to end in the record's
        // removal and a reload to one record.
        activity.find<BottomAlertDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
        until("deleted and reloaded") { fragment.records.size == 1 }
        // Reads the store itself, so the test checks that the delete reached the server and not
        // only the list on screen.
        val baby = server.store.baby(user)
        assertTrue(server.store.recordsOf(baby.id).none { it.code == first.code })
        assertEquals(1, server.store.recordsOf(baby.id).size)
    }

    @Test
    fun vaccineActivityShowsTheScheduleByMonthAge() {
        signedInWithBaby("13900090004")
        val activity = Robolectric.buildActivity(VaccineActivity::class.java).setup().get()
        // Re-reads the adapter items on every call; it is empty until the fragment's list exists
        // and is filled.
        val list = { activity.find<VaccineFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.items().orEmpty() }
        until("schedule") { list().isNotEmpty() }
        // The first group must be the birth-day stage. Its vaccine names are compared as a set, so
        // their order doesn't matter.
        val first = list().first() as VaccineResult.MonthAgeData
        assertEquals("出生当天", first.name)
        assertEquals(setOf("乙肝疫苗", "卡介苗"), first.detailData.map { it.name }.toSet())
        // Self-funded vaccines stay out of the schedule until added.
        assertTrue(list().none { g -> (g as VaccineResult.MonthAgeData).detailData.any { it.name == "13价肺炎疫苗" } })
    }

    @Test
    fun allToolsMovesAToolToTheChosenGridAndKeepsAtLeastFive() {
        signedInWithBaby("13900090010")
        val tools = Robolectric.buildActivity(AllToolsActivity::class.java).setup().get()
        val added = tools.findViewById<RecyclerView>(R.id.addedType)
        val unused = tools.findViewById<RecyclerView>(R.id.unusedType)
        fun names(rv: RecyclerView) = rv.items().map { (it as AddRecordItem).text }
        // Finds a cell by its name and taps that cell's action view. Each poll measures the list
        // and lays it out at 1080 by 4000, because only laid-out cells become children to search.
        fun tapAction(rv: RecyclerView, name: String) {
            until("cell $name") {
                rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
                (0 until rv.childCount).any { rv.getChildAt(it).findViewById<android.widget.TextView>(R.id.tvName).text == name }
            }
            (0 until rv.childCount).map { rv.getChildAt(it) }
                .first { it.findViewById<android.widget.TextView>(R.id.tvName).text == name }.findViewById<View>(R.id.tvAction).performClick()
        }
        // The page opens editing: the default tools are chosen, the three others wait below.
        assertEquals(listOf("身高体重", "疫苗", "体温"), names(unused))
        // Moving 体温 appends it to the end of the chosen grid and removes it from the waiting one.
        tapAction(unused, "体温")
        assertEquals("体温", names(added).last())
        assertEquals(listOf("身高体重", "疫苗"), names(unused))

        // Removes tools from the front until five remain. For example, with seven chosen, two taps
        // bring the count to five.
        while (names(added).size > 5) tapAction(added, names(added).first())
        // One more removal at five is refused: the count stays at five and the toast explains why.
        tapAction(added, names(added).first())
        assertEquals(5, names(added).size)
        assertEquals("至少保留5个~", ShadowToast.getTextOfLatestToast())
        // 完成 keeps the choice for the next visit.
        val chosen = names(added)
        // A fresh activity is built afterwards and must show the same list in the same order, so
        // the choice outlived the first activity.
        tools.findViewById<View>(R.id.addEdit).performClick()
        val again = Robolectric.buildActivity(AllToolsActivity::class.java).setup().get()
        assertEquals(chosen, names(again.findViewById(R.id.addedType)))
    }

    @Test
    fun scanPageAsksForTheCameraAndClosesWhenRefused() {
        val scan = Robolectric.buildActivity(QRCodeActivity::class.java).setup().get()
        assertEquals("扫码加入家庭", scan.text(R.id.tv_title_bar))
        // The camera request is made during setup; single() fails if any other permission was
        // asked for with it.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(scan).lastRequestedPermission.requestedPermissions.single())
        // The result is delivered by hand with -1, the value of PackageManager.PERMISSION_DENIED,
        // so the activity takes the refused path, shows its toast and finishes.
        scan.onRequestPermissionsResult(100, arrayOf(android.Manifest.permission.CAMERA), intArrayOf(-1))
        assertEquals("需要相机权限才能扫描二维码", ShadowToast.getTextOfLatestToast())
        assertTrue(scan.isFinishing)
    }
}
