package com.solnevik.babycarer.pages

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.solnevik.babycarer.R
import com.solnevik.babycarer.dialogs.AddMilkPowderDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.dialogs.BreastUseDialog
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.Jobs.dialogText
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.Jobs.photo
import com.solnevik.babycarer.pages.Jobs.pick
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.tapRow
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.waitOutTapThrottle
import com.solnevik.babycarer.pages.Jobs.untilDrawn
import com.solnevik.babycarer.pages.breastmilk.BreastAndMilkActivity
import com.solnevik.babycarer.pages.breastmilk.BreastMilkFragment
import com.solnevik.babycarer.pages.breastmilk.MilkPowderFragment
import com.solnevik.babycarer.pages.breastmilk.fragments.FreezeFragment
import com.solnevik.babycarer.pages.breastmilk.fragments.RefrigerateFragment
import com.solnevik.babycarer.pages.main.BreastAndMilkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.findDetailData
import me.simple.picker.widget.TextPickerView

/** Breast milk pumped into the fridge or the freezer, and formula tins, on the stock page against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MilkStockJobsTest {
    private val server = Jobs.server

    @Test
    fun pumpedMilkShowsUnderItsStorageTypeAndInTheSummaryAndUseLowersBoth() {
        val user = signedInWithBaby("13900082010")
        val baby = server.store.baby(user)
        Repo.getExtraOption() // the pump form's storage choice is a record option
        // The options arrive in the background; findDetailData(601) turns non-null once they are
        // in.
        until("options") { findDetailData(601) != null }
        val activity = Robolectric.buildActivity(BreastAndMilkActivity::class.java).setup().get()
        untilDrawn("stock page") { activity.find<BreastMilkFragment>()?.view != null }
        val milk = activity.find<BreastMilkFragment>()!!
        // Read fresh on each call; the summary follows the tab on show, 120ml on the fridge tab
        // and 90ml once the freezer tab is picked.
        fun summary() = milk.binding.tvRemaining.text.toString()
        val add = activity.find<BreastAndMilkFragment>()!!.requireView().findViewById<View>(R.id.ivAddMilkPowder)
        // One pump record: set the amount wheel, tap a storage row if one is given, press c, then
        // wait until the form has closed.
        fun pump(amount: String, storage: String?) {
            add.performClick()
            untilDrawn("pump form") { activity.find<BreastPumpDialog>()?.view != null }
            val form = activity.find<BreastPumpDialog>()!!.requireView()
            form.findViewById<TextPickerView>(R.id.amountPicker).selectItem(amount)
            if (storage != null) form.tapRow(R.id.rvMethod, storage)
            form.findViewById<View>(R.id.c).performClick()
            until("pump saved") { activity.find<BreastPumpDialog>() == null }
        }

        pump("120ml", null) // the stock page's form comes with the fridge chosen
        untilDrawn("fridge") { summary() == "剩余:120ml" }
        // The second pump taps the same add button, which the app would otherwise drop.
        waitOutTapThrottle()
        pump("90ml", "冷冻")
        val fridge = activity.find<RefrigerateFragment>()!!.requireView()
        untilDrawn("fridge list") { fridge.findText("120ml") != null }
        // The server holds both portions, the default choice with storage 1 and 冷冻 with 2, each
        // with the total picked.
        assertEquals(listOf(1 to 120.0, 2 to 90.0), server.store.stock.values.filter { it.babyId == baby.id }.map { it.storage to it.total })
        assertEquals("剩余:120ml", summary())
        val refresh = activity.find<RefrigerateFragment>()!!.binding.refreshLayout
        refresh.autoLoadMore() // pulled up past the last page
        // With one portion there is nothing more to load: the layout returns to idle, shows its
        // no-more-data footer and the list keeps one item.
        untilDrawn("no more data") { refresh.state == RefreshState.None && refresh.findText("No More Data") != null }
        assertEquals(1, fridge.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)

        milk.binding.indicatorView2.performClick()
        untilDrawn("freezer") { activity.find<FreezeFragment>()?.view?.findText("90ml") != null && summary() == "剩余:90ml" }
        assertNull(activity.find<FreezeFragment>()!!.requireView().findText("120ml"))
        assertNull(fridge.findText("90ml"))
        val freezer = activity.find<FreezeFragment>()!!.requireView()
        // ivMore opens the portion's menu; 丢弃 leads to a second dialog whose 删除 confirms, and
        // dialogText finds each text in the topmost dialog holding it.
        freezer.findViewById<View>(R.id.ivMore).tap()
        activity.dialogText("丢弃").tap()
        activity.dialogText("删除").tap()
        untilDrawn("freezer empty") { freezer.findText("暂时还没有冷冻母乳记录哦~")?.isShown == true }

        milk.binding.indicatorView1.performClick()
        fridge.findViewById<View>(R.id.ivMore).tap()
        activity.dialogText("消耗").tap()
        untilDrawn("use form") { activity.find<BreastUseDialog>()?.view != null }
        val use = activity.find<BreastUseDialog>()!!.requireView()
        // The use form starts at the portion's whole 120ml; taking 50ml leaves 120 − 50 = 70,
        // checked both in the summary and in the server's remaining.
        val amount = use.findViewById<TextPickerView>(R.id.amountPicker)
        untilDrawn("the whole portion offered") { amount.getSelectedItem() == "120ml" }
        amount.selectItem("50ml")
        use.findViewById<View>(R.id.c).performClick()
        untilDrawn("used") { summary() == "剩余:70ml" }
        assertEquals(70.0, server.store.stock.values.single { it.babyId == baby.id && it.storage == 1 }.remaining, 0.0)
    }

    @Test
    fun formulaTinIsAddedWithAPhotoEditedAndDeleted() {
        val user = signedInWithBaby("13900082011")
        val baby = server.store.baby(user)
        val activity = Robolectric.buildActivity(BreastAndMilkActivity::class.java).setup().get()
        untilDrawn("stock page") { activity.find<BreastAndMilkFragment>()?.view != null }
        val host = activity.find<BreastAndMilkFragment>()!!.requireView()
        host.findViewById<View>(R.id.indicatorView2).performClick()
        untilDrawn("formula page") { activity.find<MilkPowderFragment>()?.view?.findText("暂时还没有奶粉记录哦~") != null }
        val page = activity.find<MilkPowderFragment>()!!.requireView()

        host.findViewById<View>(R.id.ivAddMilkPowder).performClick()
        untilDrawn("tin form") { activity.find<AddMilkPowderDialog>()?.view != null }
        val form = activity.find<AddMilkPowderDialog>()!!.contentBinding
        // A name of only spaces is refused with a toast before anything is sent.
        form.etName.setText("  ")
        activity.dialogText("确定添加").tap()
        assertEquals("请输入奶粉名称", ShadowToast.getTextOfLatestToast())
        form.etName.setText("飞鹤星飞帆")
        // ivAddCover opens the photo choice; pick taps 从相册选取 and hands the picker's callback a
        // temp file holding the text tin.
        form.ivAddCover.performClick()
        pick(activity.dialogText("从相册选取"), photo("tin"))
        // The form's add button was tapped moments ago, so the throttle must pass first.
        waitOutTapThrottle()
        activity.dialogText("确定添加").tap()
        untilDrawn("added") { page.findText("飞鹤星飞帆") != null }
        val tin = server.store.tins.values.single { it.babyId == baby.id }
        // The uploaded bytes are stored under the last path segment of the tin's picture URL, and
        // must match the picked file.
        assertEquals("tin", String(server.store.files[tin.picture!!.substringAfterLast('/')]!!))

        page.findViewById<View>(R.id.ivMore).performClick()
        activity.dialogText("编辑").tap()
        // The edit form is ready once its name field shows the saved name.
        until("edit form") { activity.find<AddMilkPowderDialog>()?.contentBinding?.etName?.text?.toString() == "飞鹤星飞帆" }
        activity.find<AddMilkPowderDialog>()!!.contentBinding.etName.setText("飞鹤星飞帆 2段")
        activity.dialogText("确定添加").tap()
        untilDrawn("edited") { page.findText("飞鹤星飞帆 2段") != null }
        // Editing changes only the name; the picture URL stays, and no second tin appears.
        assertEquals(listOf("飞鹤星飞帆 2段" to tin.picture), server.store.tins.values.filter { it.babyId == baby.id }.map { it.name to it.picture })

        waitOutTapThrottle()
        page.findViewById<View>(R.id.ivMore).performClick()
        activity.dialogText("删除").tap()
        untilDrawn("confirm") { activity.find<BottomAlertDialog>()?.view != null }
        // The confirm dialog has its own 删除, tapped here.
        activity.find<BottomAlertDialog>()!!.requireView().findText("删除")!!.tap()
        untilDrawn("deleted") { page.findText("暂时还没有奶粉记录哦~") != null }
        assertTrue(server.store.tins.values.none { it.babyId == baby.id })
    }
}
