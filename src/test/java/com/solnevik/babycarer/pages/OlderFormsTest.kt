/*
 * Shows FeedFoodDialog and NutritionTonicDialog on the main screen through showDialog, picks rows,
 * confirms, and reads back the item types stored for the baby. typesStored gives one list per
 * record, so the shape of the result shows how many records and items each save made. The second
 * test clears the preselected supplement and expects a toast and nothing stored.
 */
package com.solnevik.babycarer.pages

import android.view.View
import androidx.fragment.app.DialogFragment
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.FeedFoodDialog
import com.solnevik.babycarer.dialogs.NutritionTonicDialog
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.until
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.Records
import unnamed.showDialog

/** The older solid-food (by amount) and supplement forms, shown on the main screen and saved through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OlderFormsTest {
    private val server = Jobs.server

    /**
     * For example, [[703]] means one record holding one item.
     */
    private fun typesStored(babyId: Long) = server.store.recordsOf(babyId).map { r -> r.items.map { Records.type(it) } }

    /** Shows [dialog] on [main] as the app shows its dialogs and returns its view once made. */
    private inline fun <reified T : DialogFragment> shown(main: MainActivity, dialog: T): View {
        dialog.showDialog(main.supportFragmentManager)
        // The dialog's view is polled for, since it need not exist right after showDialog returns.
        until("${T::class.java.simpleName} shown") { main.find<T>()?.view != null }
        return main.find<T>()!!.requireView()
    }

    @Test
    fun eachFormSavesThePickedType() {
        val babyId = server.store.baby(signedInWithBaby("13900140001")).id
        val main = Jobs.mainScreen()

        val food = shown(main, FeedFoodDialog())
        food.tapRow(R.id.rvType, "半碗")
        food.findViewById<View>(R.id.btnSure).performClick()
        until("solid food stored") { typesStored(babyId).isNotEmpty() }
        assertEquals(listOf(listOf(703)), typesStored(babyId))
        // The food form must close before the next dialog is shown.
        until("solid food form closed") { main.find<FeedFoodDialog>() == null }

        // Supplements are picked together: AD starts picked, 益生菌 is added, each goes as its own item.
        val tonic = shown(main, NutritionTonicDialog())
        tonic.tapRow(R.id.rvType, "益生菌")
        tonic.findViewById<View>(R.id.btnSure).performClick()
        until("supplements stored") { typesStored(babyId).size == 2 }
        // first { 703 !in it } picks the supplement record whatever the order of records, and
        // sorted ignores the order of items.
        assertEquals(listOf(801, 803), typesStored(babyId).first { 703 !in it }.sorted())
    }

    @Test
    fun supplementFormWithNothingPickedSavesNothing() {
        val babyId = server.store.baby(signedInWithBaby("13900140002")).id
        val main = Jobs.mainScreen()
        val tonic = shown(main, NutritionTonicDialog())
        // Tapping the preselected AD clears it, so nothing is picked.
        tonic.tapRow(R.id.rvType, "AD")
        tonic.findViewById<View>(R.id.btnSure).performClick()
        until("toast") { ShadowToast.getTextOfLatestToast() == "未选择任何一项" }
        assertEquals(emptyList<List<Int>>(), typesStored(babyId))
    }
}
