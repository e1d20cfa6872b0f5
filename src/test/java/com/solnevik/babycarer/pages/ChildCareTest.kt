/*
 * Opens ChildCareActivity for a signed-in user whose baby is forty days old and reads its Compose
 * screen through the semantics tree. It waits for the tip and reading texts and checks the growth
 * figures. It then taps the batch-switch text and a tool entry, and checks which activity was
 * started.
 */
package com.solnevik.babycarer.pages

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.main.childcare.ChildCareActivity
import com.solnevik.babycarer.pages.recipe.RecipeListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The childcare helper (育儿管家), started by its intent: tips by the baby's age, today's reading, tools. */
@RunWith(RobolectricTestRunner::class)
class ChildCareTest {
    /**
     * Flattens the semantics tree depth-first, each parent before its children, so text searches
     * cover every node.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun showsTheTipOfTheBabysAgeAndTodaysReadingAndAToolOpensItsScreen() {
        signedInWithBaby("13900084000", birthday = "${LocalDate.now().minusDays(40)} 00:00:00")
        Repo.getMainTop()
        // Waits for the main-top load to fill BabyDataHelper.babyData before the activity is
        // built.
        until("current baby") { BabyDataHelper.babyData != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), ChildCareActivity::class.java)
        val activity = Robolectric.buildActivity(ChildCareActivity::class.java, intent).setup().get()
        // The content view's first child is a ViewGroup whose own first child is cast to
        // ViewRootForTest, to reach its semantics owner.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        fun nodes() = root.semanticsOwner.rootSemanticsNode.all()
        fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // tap invokes the OnClick action of the first node whose text equals the given string
        // exactly. It fails if no node matches or if the matching node has no click action.
        fun tap(text: String) = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // A 40-day-old baby is in the 1月 tips (30-59 days); the first batch of reading is the first three articles.
        untilDrawn("tips and reading") { "会注视人脸，趴着时能短暂抬头，多和宝宝说话。" in texts() && "新生儿每天睡多久" in texts() }
        // The boy's height, weight and head of that age.
        assertTrue(texts().containsAll(listOf("54.7", "4.5", "37.3")))

        tap("换一批")
        // The next batch must show a new article and no longer show the first batch's article.
        untilDrawn("next batch") { "按需喂养" in texts() && "新生儿每天睡多久" !in texts() }

        tap("宝宝辅食")
        // Tapping the tool does not open a screen in this test; the check only reads the intent
        // that was recorded.
        assertEquals(RecipeListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
