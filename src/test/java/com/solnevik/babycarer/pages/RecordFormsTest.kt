/*
 * Drives each form on the main screen's add sheet through Robolectric, filling it in the way a
 * user would and then checking what the server's store keeps. Every test first signs in a new user
 * with a baby under its own phone number. Records are then told apart by the babyId that
 * mainWithBaby sets and that stored reads. Forms open and save asynchronously, so each step polls
 * with until for the form to appear, for the record to be stored and for the form to close before
 * the next form opens. Records are matched by the main type of their items, and durations come
 * back as seconds.
 */
package com.solnevik.babycarer.pages

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.dialogs.ActivityRecordDialog
import com.solnevik.babycarer.dialogs.AddRecordDialog
import com.solnevik.babycarer.dialogs.BodyDataNewDialog
import com.solnevik.babycarer.dialogs.BodyRecordDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.dialogs.ChangeDiaperDialog
import com.solnevik.babycarer.dialogs.DosageChoiceDialog
import com.solnevik.babycarer.dialogs.FeedFoodDosageDialog
import com.solnevik.babycarer.dialogs.FeedFoodNewDialog
import com.solnevik.babycarer.dialogs.MedicationRecordDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.dialogs.TemperatureRecordDialog
import com.solnevik.babycarer.dialogs.TopicNewDialog
import com.solnevik.babycarer.fragments.BreastFeedingFragment
import com.solnevik.babycarer.fragments.FeederNurseFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.openFromSheet
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.Jobs.waitOutTapThrottle
import com.solnevik.babycarer.pages.sleep.HandInputFragment
import com.solnevik.babycarer.pages.sleep.SleepActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Records
import server.arr
import server.d
import server.s
import unnamed.findDetailData
import yanzhikai.ruler.BooheeRuler
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The record forms of the "+" sheet, saved through the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordFormsTest {
    /**
     * Its store is always searched for one baby's records, so records of users from other tests
     * never match.
     */
    private val server = Jobs.server
    /**
     * Set by mainWithBaby and read by stored, so each test must call mainWithBaby first; it stays
     * zero until then.
     */
    private var babyId = 0L

    /** The main screen of a new user with a baby, once the record options have come. */
    private fun mainWithBaby(phone: String): MainActivity {
        // signedInWithBaby signs the phone number in and returns the user, whose baby the store
        // then looks up; a new number per test gives a user with no earlier records.
        babyId = server.store.baby(signedInWithBaby(phone)).id
        // Blocks until findDetailData(901) returns non-null, so no form is opened before that
        // option data has arrived.
        return Jobs.mainScreen().also { until("record options") { findDetailData(901) != null } }
    }

    /**
     * Returns the first of this baby's records whose items have the given main type, or null while
     * none is stored; the until polls below rely on that null. If two records share a type, only
     * the first in recordsOf order is seen, which is why the edit step reads the updated record by
     * its code instead.
     */
    private fun stored(type: Int) = server.store.recordsOf(babyId).firstOrNull { Records.mainType(it.items) == type }

    @Test
    fun formsFromTheSheetStoreWhatWasEntered() {
        val main = mainWithBaby("13900020001")

        // Bottle: formula, 120 ml.
        main.openFromSheet("喂奶")
        // The sheet opens the form asynchronously, and waiting for the fragment's view keeps
        // requireView from throwing.
        until("bottle form") { main.find<FeederNurseFragment>()?.view != null }
        val bottle = main.find<FeederNurseFragment>()!!.requireView()
        // tapRow picks the row of the type list that shows this label.
        bottle.tapRow(R.id.typeList, "奶粉")
        bottle.findViewById<TextPickerView>(R.id.amountPicker).selectItem("120ml")
        bottle.findViewById<View>(R.id.btnSure).performClick()
        until("bottle stored") { stored(102) != null }
        // The amount picked on the wheel must come back as 120.0 exactly, with zero tolerance.
        assertEquals(120.0, Records.value(stored(102)!!), 0.0)
        // Closing is judged by the NurseDialog leaving the fragment manager, so the next
        // openFromSheet cannot find the old form.
        until("bottle closed") { main.find<NurseDialog>() == null }

        // Opened again for editing, as a record's edit does: filled in, and saved over the same record.
        val code = stored(102)!!.code
        // The detail is read through the app's own API, so the edit receives the same data a
        // record's edit gets; runBlocking makes the test thread wait, and null data fails the test
        // here.
        val detail = runBlocking { ApiHelper.recordApi.getRecordDetail(code) }.data!!.detailData
        TypeConfig.onEditClick(detail.type, detail, main.supportFragmentManager)
        until("bottle edit") { main.find<FeederNurseFragment>()?.view != null }
        val edit = main.find<FeederNurseFragment>()!!.requireView()
        val amount = edit.findViewById<TextPickerView>(R.id.amountPicker)
        // The form is filled only after it appears, so the wheel is polled until it shows the
        // stored 120ml.
        until("stored volume shown") { amount.getSelectedItem() == "120ml" }
        // When editing, the confirm button shows the modify label instead of the plain one.
        assertEquals("确定修改", edit.findViewById<TextView>(R.id.btnSure).text)
        amount.selectItem("150ml")
        edit.findViewById<View>(R.id.btnSure).performClick()
        // The record is read by its code rather than through stored: if the save had created a new
        // record, this one would keep 120 and the wait would never succeed.
        until("bottle updated") { Records.value(server.store.records[code]!!) == 150.0 }
        until("edit closed") { main.find<NurseDialog>() == null }

        // Diaper with notifications off: 便便 with its first options, then the prompt to turn them on.
        val nm = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // With notifications reported off, saving the diaper is expected to bring up the prompt
        // that is checked below.
        shadowOf(nm).setNotificationsEnabled(false)
        main.openFromSheet("换尿布")
        until("diaper form") { main.find<ChangeDiaperDialog>()?.view != null }
        val diaper = main.find<ChangeDiaperDialog>()!!.requireView()
        diaper.tapRow(R.id.rvType, "便便")
        diaper.findViewById<View>(R.id.btnSure).performClick()
        until("diaper stored") { stored(302) != null }
        // optionNames resolves the stored options through the store; choosing 便便 alone must keep
        // its two preselected options, in this order.
        assertEquals(listOf("黄色", "稀"), Records.optionNames(stored(302)!!, server.store))
        until("notification prompt") { main.find<BottomAlertDialog>()?.view != null }
        // Notifications are turned back on before view b of the prompt is clicked, after which the
        // diaper form must close.
        shadowOf(nm).setNotificationsEnabled(true)
        main.find<BottomAlertDialog>()!!.requireView().findViewById<View>(R.id.b).performClick()
        until("diaper closed") { main.find<ChangeDiaperDialog>() == null }

        // Pump, 90 ml kept frozen: the milk goes into the breast-milk stock.
        main.openFromSheet("吸奶器")
        until("pump form") { main.find<BreastPumpDialog>()?.view != null }
        val pump = main.find<BreastPumpDialog>()!!.requireView()
        pump.findViewById<TextPickerView>(R.id.amountPicker).selectItem("90ml")
        pump.tapRow(R.id.rvMethod, "冷冻")
        // The pump form is saved through its view c, and the result is checked in the stock rather
        // than through stored.
        pump.findViewById<View>(R.id.c).performClick()
        until("pump stored in the stock") { server.store.stock.values.any { it.babyId == babyId } }
        // There must be exactly one stock entry for this baby, with storage 2 and total 90.0, so
        // the 90ml pick is neither split nor doubled.
        assertEquals(listOf(2 to 90.0), server.store.stock.values.filter { it.babyId == babyId }.map { it.storage to it.total })

        // Sleep by hand: the screen opens on the last three hours.
        main.openFromSheet("睡觉")
        // The sleep entry starts an activity, which Robolectric only records, so the test builds
        // the activity from the recorded intent and sets it up by hand.
        val sleep = Robolectric.buildActivity(SleepActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Switches the sleep screen over to hand input.
        sleep.findViewById<View>(R.id.viewSwitch).performClick()
        until("manual sleep") { sleep.find<HandInputFragment>()?.view != null }
        // Saved without touching the times, so the range the screen opens on is what gets stored.
        sleep.find<HandInputFragment>()!!.requireView().findViewById<View>(R.id.btnSave).performClick()
        until("sleep stored") { stored(401) != null }
        // Durations are kept in seconds, so three hours is 3 times 3600, which is 10800.0.
        assertEquals(3 * 3600.0, Records.value(stored(401)!!), 0.0)
        // The sleep form is an activity, not a dialog, so its closing shows as the activity
        // finishing.
        until("sleep closed") { sleep.isFinishing }
    }

    @Test
    fun theOtherFormsStoreWhatWasEntered() {
        val main = mainWithBaby("13900083000")
        // Maps each item's type to its dataNum; for breastfeeding, 5 minutes left gives 201 to
        // 300.0 and 3 minutes right gives 202 to 180.0.
        fun values(type: Int) = stored(type)!!.items.associate { Records.type(it) to it.d("dataNum") }
        // Flattens the selected entries of every extraOption in the record's detail into name,
        // number and unit, so 小米粥 at 2.5 勺 reads 小米粥 2.5勺; dataNum is a Double, so a picked 1
        // prints as 1.0.
        fun chosen(type: Int) = Records.detail(stored(type)!!, server.store).arr("extraOption")
            .flatMap { it.jsonObject.arr("selected") }.map { it.jsonObject.run { "${s("name")} ${d("dataNum")}${s("unit")}" } }
        // Searches every fragment that Jobs.all yields from the main screen's fragment manager and
        // returns the view of the first one of the given class, or null while none is shown.
        fun shown(type: Class<out Fragment>) = Jobs.all(main.supportFragmentManager.fragments).firstOrNull { type.isInstance(it) }?.view
        // Opens an entry of the sheet and returns its form's view once it is shown.
        fun form(name: String, type: Class<out Fragment>): View {
            main.openFromSheet(name)
            until("$name form") { shown(type) != null }
            return shown(type)!!
        }
        // Clicks view c of the form and waits until a record of the type exists; each type is
        // saved only once in this test, so stored finds it.
        fun save(form: View, type: Int) {
            form.findViewById<View>(R.id.c).performClick()
            until("$type stored") { stored(type) != null }
        }
        // The first row of a medicine-like list: its name typed (or left as its chip put it), its dosage picked.
        fun View.row(list: Int, name: String?, dosage: Class<out Fragment>, vararg wheels: String) {
            // Waits for the list to lay out a row, then works only on its first child.
            val row = findViewById<RecyclerView>(list).also { l -> until("rows") { l.childCount > 0 } }.getChildAt(0)
            // A null name keeps whatever text the row already holds, as it is after a chip tap.
            name?.let { row.findViewById<EditText>(R.id.etMedicine).setText(it) }
            row.findViewById<View>(R.id.viewDosage).performClick()
            until("dosage wheels") { shown(dosage) != null }
            val d = shown(dosage)!!
            listOf(R.id.wheelInteger, R.id.wheelFraction, R.id.wheelUnit).zip(wheels) { id, w -> d.findViewById<TextPickerView>(id).selectItem(w) }
            // Confirms the dosage wheels through view c of the dosage form.
            d.findViewById<View>(R.id.c).performClick()
        }

        // Breastfeeding by hand: 5 minutes left, 3 right.
        main.openFromSheet("亲喂")
        until("breastfeeding form") { main.find<BreastFeedingFragment.HandInputFragment>()?.view != null }
        val hand = main.find<BreastFeedingFragment.HandInputFragment>()!!.requireView()
        hand.findViewById<TextPickerView>(R.id.leftPickerView).selectItem("05")
        hand.findViewById<TextPickerView>(R.id.rightPickerView).selectItem("03")
        // The confirm button belongs to the parent breastfeeding fragment, not to the hand-input
        // fragment that holds the wheels.
        main.find<BreastFeedingFragment>()!!.requireView().findViewById<View>(R.id.btnSure).performClick()
        until("breastfeeding stored") { stored(201) != null }
        assertEquals(mapOf(201 to 300.0, 202 to 180.0), values(201))
        until("breastfeeding closed") { main.find<NurseDialog>() == null }

        // Solid food of the user's own, 2.5 勺: kept among the foods offered next time.
        val food = form("辅食", FeedFoodNewDialog::class.java)
        food.row(R.id.rvTopic, "小米粥", FeedFoodDosageDialog::class.java, "2", ".5", "勺")
        save(food, 705)
        assertEquals(listOf("小米粥 2.5勺"), chosen(705))
        // A food typed in by hand must be kept in KVConfig's custom food list as well as in the
        // record.
        assertEquals(listOf("小米粥"), KVConfig.getCustomFoodList())

        // Height 75 cm and weight 8.5 kg on the rulers; the head left empty.
        val body = form("身高", BodyDataNewDialog::class.java)
        // The two rulers scale differently: 75f must come back as 75.0, while 85f comes back as
        // 8.5, a tenth of the scale.
        for ((row, scale) in listOf("身高记录" to 75f, "体重记录" to 85f)) {
            body.tapRow(R.id.brv, row)
            until("ruler") { shown(BodyRecordDialog::class.java) != null }
            shown(BodyRecordDialog::class.java)!!.findViewById<BooheeRuler>(R.id.ruler).currentScale = scale
            shown(BodyRecordDialog::class.java)!!.findViewById<View>(R.id.c).performClick()
            // Waits for each ruler to close, because shown returns the first match and could
            // otherwise hand the next row the old ruler.
            until("ruler closed") { shown(BodyRecordDialog::class.java) == null }
        }
        // The head row is never opened, and the stored items must hold only the height and weight
        // types.
        save(body, 501)
        assertEquals(mapOf(501 to 75.0, 502 to 8.5), values(501))

        // Supplement: the chip D3, one 粒.
        val topic = form("营养补剂", TopicNewDialog::class.java)
        // Tapping the chip fills in the first row, which is why row is then given a null name.
        topic.tapRow(R.id.rvFamiliar, "D3")
        topic.row(R.id.rvTopic, null, DosageChoiceDialog::class.java, "1", ".0", "粒")
        save(topic, 804)
        assertEquals(listOf("D3 1.0粒"), chosen(804))

        // Medication with a remark and a photo: the photo is uploaded and stored beside the record.
        val medicine = form("用药", MedicationRecordDialog::class.java)
        medicine.row(R.id.rvMedicine, "布洛芬", DosageChoiceDialog::class.java, "2", ".5", "毫升")
        medicine.findViewById<EditText>(R.id.etRemark).setText("饭后")
        // Jobs.pick hands the image view a photo whose content is the bytes of p1.
        Jobs.pick(medicine.findViewById(R.id.addImageView), Jobs.photo("p1"))
        save(medicine, 901)
        assertEquals(listOf("布洛芬 2.5毫升"), chosen(901))
        val items = stored(901)!!.items
        // The remark is stored as the content of the item typed 901, next to the medicine option.
        assertEquals("饭后", items.first { Records.type(it) == 901 }.s("content"))
        // The photo item's content is a path whose last segment keys the store's files; reading
        // those bytes back as p1 shows the upload reached the store.
        assertEquals("p1", String(server.store.files[items.first { Records.type(it) == 902 }.s("content")!!.substringAfterLast('/')]!!))

        // Temperature 38.5 on its ruler.
        val temperature = form("体温", TemperatureRecordDialog::class.java)
        // A scale of 385f on the degree ruler must come back as 38.5, a tenth of the scale.
        temperature.findViewById<BooheeRuler>(R.id.bbRulerDegree).currentScale = 385f
        save(temperature, 1001)
        assertEquals(mapOf(1001 to 38.5), values(1001))

        // The small activity has no sheet entry: the main screen opens it for item 13, 30 minutes.
        waitOutTapThrottle()
        main.findViewById<View>(R.id.viewAdd).performClick()
        until("sheet") { main.find<AddRecordDialog>()?.view != null }
        // Item 13 has no row in the sheet, so its selection callback is invoked directly; the !!
        // fails the test if no callback is set.
        main.find<AddRecordDialog>()!!.onItemSelected!!(13)
        until("activity form") { shown(ActivityRecordDialog::class.java) != null }
        val activity = shown(ActivityRecordDialog::class.java)!!
        activity.findViewById<TextPickerView>(R.id.amountPicker).selectItem("30分钟")
        save(activity, 1101)
        // Thirty minutes are stored as 30 times 60, which is 1800.0 seconds.
        assertEquals(mapOf(1101 to 1800.0), values(1101))
    }

    @Test
    fun supplementChipsPastTheirTwoLinesAreLeftOut() {
        val main = mainWithBaby("13900020012")
        // Supplements typed in on earlier saves come first among the chips.
        KVConfig.mmkv.putStringSet("custom_topic", (1..20).map { "自选补剂$it" }.toSet()).apply()
        main.openFromSheet("营养补剂")
        until("supplement form") { main.find<TopicNewDialog>()?.view != null }
        val chips = main.find<TopicNewDialog>()!!.requireView().findViewById<RecyclerView>(R.id.rvFamiliar)
        // untilDrawn waits for layout, since a view's width stays zero until it has been laid out.
        untilDrawn("chips") { chips.childCount > 0 }
        // Every child the list holds must have a width, so chips past the limit must be left out
        // rather than laid out empty.
        assertTrue((0 until chips.childCount).all { chips.getChildAt(it).width > 0 })
    }

    @Test
    fun aDiaperSwitchedFromPoopToPeeStoresOnlyThePeeOption() {
        val main = mainWithBaby("13900020011")
        main.openFromSheet("换尿布")
        until("diaper form") { main.find<ChangeDiaperDialog>()?.view != null }
        val diaper = main.find<ChangeDiaperDialog>()!!.requireView()
        diaper.tapRow(R.id.rvType, "便便")
        // Switching to 尿尿 after 便便 must hide the colour row and drop the options that 便便 had
        // picked.
        diaper.tapRow(R.id.rvType, "尿尿")
        assertEquals(View.GONE, diaper.findViewById<View>(R.id.rvExtraColor).visibility)
        diaper.findViewById<View>(R.id.btnSure).performClick()
        until("diaper stored") { stored(301) != null }
        // Only the option 少 may be stored, with none of the options picked before the switch.
        assertEquals(listOf("少"), Records.optionNames(stored(301)!!, server.store))
    }

    @Test
    fun theTimeWheelsHandBackTheDayWithItsYear() {
        val main = mainWithBaby("13900020010")
        // Two bottle feeds, their time from the wheels: left on the day they open on (today), then moved back a day.
        for (back in 0..1) {
            main.openFromSheet("喂奶")
            until("bottle form") { main.find<FeederNurseFragment>()?.view != null }
            val bottle = main.find<FeederNurseFragment>()!!.requireView()
            bottle.findViewById<View>(R.id.viewTime).performClick()
            until("time wheels") { main.find<ChoiceTimeDialog>()?.view != null }
            val wheels = main.find<ChoiceTimeDialog>()!!
            // The last position of days is today, so with ten days listed, back 0 picks position 9
            // and back 1 picks position 8.
            wheels.binding.days.selectPosition(wheels.days.size - 1 - back)
            // Waits for the hour wheel to be filled after the day changes, before the time is
            // confirmed.
            until("hour") { wheels.binding.hours.getSelectedItem().isNotEmpty() }
            wheels.binding.btnSure.performClick()
            until("time set") { main.find<ChoiceTimeDialog>() == null }
            bottle.findViewById<View>(R.id.btnSure).performClick()
            until("bottle closed") { main.find<NurseDialog>() == null }
        }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Today and yesterday, each formatted with its year.
        val expected = (0..1).map { day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -it) }.time) }
        // The records are sorted newest first, so today's feed comes first; comparing whole dates
        // including the year checks that the wheels hand back the year, not just the month and
        // day.
        assertEquals(expected, server.store.recordsOf(babyId).sortedByDescending { it.time }.map { day.format(Date(it.time)) })
    }
}
