package com.solnevik.babycarer.pages

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.fragments.FeederNurseFragment
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.openFromSheet
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.until
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Records
import unnamed.findDetailData

/** The record forms of the "+" sheet, saved through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordFormsTest {
    private val server = Jobs.server

    @Test
    fun formsFromTheSheetStoreWhatWasEntered() {
        val user = signedInWithBaby("13900020001")
        val baby = server.store.baby(user)
        val main = Jobs.mainScreen()
        until("record options") { findDetailData(601) != null }
        fun stored(type: Int) = server.store.recordsOf(baby.id).firstOrNull { Records.mainType(it.items) == type }

        // Bottle: formula, 120 ml; the volume is remembered for the next bottle.
        main.openFromSheet("喂奶")
        until("bottle form") { main.find<FeederNurseFragment>()?.view != null }
        val bottle = main.find<FeederNurseFragment>()!!.requireView()
        bottle.tapRow(R.id.typeList, "奶粉")
        bottle.findViewById<TextPickerView>(R.id.amountPicker).selectItem("120ml")
        bottle.findViewById<View>(R.id.btnSure).performClick()
        until("bottle stored") { stored(102) != null }
        assertEquals(120.0, Records.value(stored(102)!!), 0.0)
        until("bottle closed") { main.find<NurseDialog>() == null }

        // Diaper with notifications off: 便便 with its first options, then the prompt to turn them on.
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).setNotificationsEnabled(false)
        main.openFromSheet("换尿布")
        until("diaper form") { main.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ChangeDiaperDialog" && it.view != null } }
        val diaper = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "ChangeDiaperDialog" } as DialogFragment
        diaper.requireView().tapRow(R.id.rvType, "便便")
        diaper.requireView().findViewById<View>(R.id.btnSure).performClick()
        until("diaper stored") { stored(302) != null }
        assertEquals(listOf("黄色", "稀"), Records.optionNames(stored(302)!!, server.store))
        until("notification prompt") { main.find<BottomAlertDialog>()?.view != null }
        shadowOf(nm).setNotificationsEnabled(true)
    }
}
