package com.solnevik.babycarer.pages

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.dialogs.ChangeDiaperDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.fragments.FeederNurseFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.openFromSheet
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.sleep.HandInputFragment
import com.solnevik.babycarer.pages.sleep.SleepActivity
import kotlinx.coroutines.runBlocking
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

        // Bottle: formula, 120 ml.
        main.openFromSheet("喂奶")
        until("bottle form") { main.find<FeederNurseFragment>()?.view != null }
        val bottle = main.find<FeederNurseFragment>()!!.requireView()
        bottle.tapRow(R.id.typeList, "奶粉")
        bottle.findViewById<TextPickerView>(R.id.amountPicker).selectItem("120ml")
        bottle.findViewById<View>(R.id.btnSure).performClick()
        until("bottle stored") { stored(102) != null }
        assertEquals(120.0, Records.value(stored(102)!!), 0.0)
        until("bottle closed") { main.find<NurseDialog>() == null }

        // Opened again for editing, as a record's edit does: filled in, and saved over the same record.
        val code = stored(102)!!.code
        val detail = runBlocking { ApiHelper.recordApi.getRecordDetail(code) }.data!!.detailData
        TypeConfig.onEditClick(detail.type, detail, main.supportFragmentManager)
        until("bottle edit") { main.find<FeederNurseFragment>()?.view != null }
        val edit = main.find<FeederNurseFragment>()!!.requireView()
        val amount = edit.findViewById<TextPickerView>(R.id.amountPicker)
        until("stored volume shown") { amount.getSelectedItem() == "120ml" }
        assertEquals("确定修改", edit.findViewById<TextView>(R.id.btnSure).text)
        amount.selectItem("150ml")
        edit.findViewById<View>(R.id.btnSure).performClick()
        until("bottle updated") { Records.value(server.store.records[code]!!) == 150.0 }
        until("edit closed") { main.find<NurseDialog>() == null }

        // Diaper with notifications off: 便便 with its first options, then the prompt to turn them on.
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(nm).setNotificationsEnabled(false)
        main.openFromSheet("换尿布")
        until("diaper form") { main.find<ChangeDiaperDialog>()?.view != null }
        val diaper = main.find<ChangeDiaperDialog>()!!.requireView()
        diaper.tapRow(R.id.rvType, "便便")
        diaper.findViewById<View>(R.id.btnSure).performClick()
        until("diaper stored") { stored(302) != null }
        assertEquals(listOf("黄色", "稀"), Records.optionNames(stored(302)!!, server.store))
        until("notification prompt") { main.find<BottomAlertDialog>()?.view != null }
        shadowOf(nm).setNotificationsEnabled(true)
        main.find<BottomAlertDialog>()!!.requireView().findViewById<View>(R.id.b).performClick()
        until("diaper closed") { main.find<ChangeDiaperDialog>() == null }

        // Pump, 90 ml kept frozen: the milk goes into the breast-milk stock.
        main.openFromSheet("吸奶器")
        until("pump form") { main.find<BreastPumpDialog>()?.view != null }
        val pump = main.find<BreastPumpDialog>()!!.requireView()
        pump.findViewById<TextPickerView>(R.id.amountPicker).selectItem("90ml")
        pump.tapRow(R.id.rvMethod, "冷冻")
        pump.findViewById<View>(R.id.c).performClick()
        until("pump stored in the stock") { server.store.stock.values.any { it.babyId == baby.id } }
        assertEquals(listOf(2 to 90.0), server.store.stock.values.filter { it.babyId == baby.id }.map { it.storage to it.total })

        // Sleep by hand: the screen opens on the last three hours.
        main.openFromSheet("睡觉")
        val sleep = Robolectric.buildActivity(SleepActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        sleep.findViewById<View>(R.id.viewSwitch).performClick()
        until("manual sleep") { sleep.find<HandInputFragment>()?.view != null }
        sleep.find<HandInputFragment>()!!.requireView().findViewById<View>(R.id.btnSave).performClick()
        until("sleep stored") { stored(401) != null }
        assertEquals(3 * 3600.0, Records.value(stored(401)!!), 0.0)
        until("sleep closed") { sleep.isFinishing }
    }
}
