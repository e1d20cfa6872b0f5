package com.solnevik.babycarer.pages

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.BabyBodyItem
import com.solnevik.babycarer.beans.req.CreateBabyBody
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.AvatarMoreDialog
import com.solnevik.babycarer.dialogs.BabyManageDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.VaccineNoticeTimeDialog
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.about.AboutUsActivity
import com.solnevik.babycarer.pages.account.AccountManageActivity
import com.solnevik.babycarer.pages.avatar.AvatarActivity
import com.solnevik.babycarer.pages.baby.ModifyOrAddBabyActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity
import com.solnevik.babycarer.pages.main.MineFragment
import com.solnevik.babycarer.pages.night.SetNightModelActivity
import com.solnevik.babycarer.pages.notice.NoticeSettingActivity
import com.solnevik.babycarer.pages.record.RecordListFragment
import com.solnevik.babycarer.web.WebActivity
import kotlinx.coroutines.runBlocking
import me.simple.ui.ImageCheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import server.StandIn
import server.obj
import unnamed.currentUser
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** Tab 3's jobs: baby switch, avatar, account, dark mode, reminders, update check and web pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MeTabJobsTest {
    /**
     * The same instance that Jobs.server holds, so users made by signedInWithBaby can be read here
     * from its store.
     */
    private val server = StandIn.shared

    /** Row [i], once laid out: lists built inside another list's row wait for the next frame. */
    private fun RecyclerView.row(i: Int): View {
        // A row far down the list has no view holder until it has been scrolled to and laid out.
        scrollToPosition(i)
        until("row $i") {
            // Robolectric's paused clock runs no frames by itself; advancing it 20 ms lets layout
            // bind the row, including lists nested inside other rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            findViewHolderForAdapterPosition(i) != null
        }
        // Returns the row's root view; callers either click it or look up views inside it.
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Shared by the edit, delete, unbind, logout and delete-account steps, all of which ask
     * through a BottomAlertDialog before acting.
     */
    private fun FragmentActivity.confirm() {
        // The dialog's fragment exists before its view does, so this waits for the view.
        until("alert") { find<BottomAlertDialog>()?.view != null }
        find<BottomAlertDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
    }

    @Test
    fun switchingTheBabyShowsItsRecordsInTheDailyTab() {
        val user = signedInWithBaby("13900060001")
        // The record is added while the second baby is current, and then the first baby is made
        // current again. The app therefore starts on the first baby, and only the second baby has
        // records.
        val second = runBlocking {
            ApiHelper.babyApi.createBaby(CreateBabyBody(arrayListOf(BabyBodyItem(null, "二宝", 2, "2026-03-04 00:00:00"))))
            val id = server.store.babiesOf(user).last().id
            ApiHelper.babyApi.switchBaby(IdBody(id))
            ApiHelper.recordApi.addRecord(AddRecordBody(listOf(RecordBodyItem(90.0, System.currentTimeMillis(), 102))))
            ApiHelper.babyApi.switchBaby(IdBody(server.store.babiesOf(user).first().id))
            id
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bmMine).performClick()
        // A lambda, so each poll reads the fragment's items afresh.
        val list = { main.find<RecordListFragment>()!!.items.filterIsInstance<MainDataResult.DetailData>() }
        // "大宝" is signedInWithBaby's default name for the first baby.
        until("mine tab") { main.find<MineFragment>()?.view?.text(R.id.tvName) == "大宝" }

        main.findViewById<View>(R.id.ivSwitch).performClick()
        // Waits until both babies are in the dialog's list, so row 1 exists.
        until("baby list") { main.find<BabyManageDialog>()?.babies?.size == 2 }
        val dialog = main.find<BabyManageDialog>()!!
        dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView).row(1).performClick()
        dialog.requireView().findViewById<View>(R.id.btnSure).performClick()
        // The sure button calls the server, so the wait is on the store's current baby, not on the
        // screen.
        until("switched") { server.store.currentBaby(user)?.id == second }
        main.findViewById<View>(R.id.bmFeedData).performClick()
        // The only record is the single one of type 102 added for the second baby.
        until("second baby's records") { list().map { it.type } == listOf(102) }
        assertEquals(listOf("大宝", "二宝"), server.store.babiesOf(user).map { it.name })
    }

    @Test
    fun babyIsEditedThenDeleted() {
        val user = signedInWithBaby("13900060008")
        // The editor is started with the server's data for the only baby.
        val data = runBlocking { ApiHelper.babyApi.getBabyList() }.data!!.detailData!!.first()
        // A bare host activity, used only to capture the intent that the launcher starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call launches a new editor from the same baby data; it is used once to edit and
        // once to delete.
        val open = {
            ModifyOrAddBabyActivity.Launcher.start(host, data)
            Robolectric.buildActivity(ModifyOrAddBabyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        }
        val edit = open()
        edit.findViewById<EditText>(R.id.etName).setText("小名")
        // signedInWithBaby creates the baby with sex 1, so the store holding 2 afterwards shows
        // that this tap was saved.
        edit.findViewById<View>(R.id.viewGirl).performClick()
        edit.findViewById<View>(R.id.btnSure).performClick()
        until("saved") { edit.isFinishing }
        assertEquals("小名" to 2, server.store.baby(user).let { it.name to it.sex })

        val delete = open()
        delete.findViewById<View>(R.id.btnDel).performClick()
        delete.confirm()
        until("deleted") { delete.isFinishing }
        // The baby created by signedInWithBaby is gone, and no other baby was made.
        assertTrue(server.store.babiesOf(user).isEmpty())
    }

    @Test
    fun pickedPhotoBecomesTheBabysAvatar() {
        val user = signedInWithBaby("13900060002")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bmMine).performClick()
        until("header") { main.find<MineFragment>()?.view?.text(R.id.tvName) == "大宝" }
        main.findViewById<View>(R.id.ivAvatar).performClick()
        val activity = Robolectric.buildActivity(AvatarActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.ivMore).performClick()
        until("sheet") { activity.find<AvatarMoreDialog>()?.view != null }
        // The picker ignores a second open within 600 ms of the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // Row 1 of the sheet starts the picker; the intent is only resolved, not run.
        activity.find<AvatarMoreDialog>()!!.requireView().findViewById<RecyclerView>(R.id.brv).row(1).performClick()
        val picker = activity.packageManager.resolveActivity(shadowOf(activity).nextStartedActivity, 0)
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker?.activityInfo?.name)

        val photo = File.createTempFile("avatar", ".png").apply { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", this) }
        // Hands the file to the result listener as the picker would on a choice, so no picker
        // activity has to run.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
            arrayListOf(LocalMedia().apply { path = photo.path; realPath = photo.path })
        )
        until("avatar saved") { server.store.baby(user).headimgurl.isNotEmpty() }
        // The stored file's key is the last path segment of the baby's new avatar URL.
        val name = server.store.baby(user).headimgurl.substringAfterLast("/")
        assertTrue(server.store.files[name]!!.contentEquals(photo.readBytes()))

        // Reloads the main data so that BabyDataHelper holds the new avatar URL before a fresh
        // AvatarActivity opens without extras.
        Repo.getMainTop()
        until("current baby's avatar") { BabyDataHelper.babyData?.headImgUrl?.isNotEmpty() == true }
        val again = Robolectric.buildActivity(AvatarActivity::class.java).setup().get()
        until("server's avatar shown") { again.findViewById<ImageView>(R.id.photoView).drawable != null }
    }

    @Test
    fun accountBindsAndUnbindsPhoneAndWeChatThenLogsOut() {
        val user = signedInWithBaby("13900060003")
        System.setProperty("umshare.weixin.openid", "open-60003")
        System.setProperty("umshare.weixin.unionid", "union-60003")
        val activity = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Looks the row up on every call, so each read sees the row's current binding.
        val subtitle = { i: Int -> rows.row(i).findViewById<android.widget.TextView>(R.id.txtSubTitle).text.toString() }
        assertEquals("13900060003", subtitle(1))
        // Row 0's copy icon puts the user's id on the clipboard.
        rows.row(0).findViewById<View>(R.id.ivCopy).performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(user.id, clip.getItemAt(0).text.toString())

        // The phone is the only way in until WeChat is bound: the server refuses and the row keeps it.
        rows.row(1).performClick()
        // Confirms the unbind; the server refuses it while the phone is the only binding.
        activity.confirm()
        until("refused") { ShadowToast.getTextOfLatestToast() == "请先绑定微信，再解绑手机号" }
        assertEquals("13900060003", subtitle(1))

        rows.row(2).performClick()
        until("WeChat bound") { subtitle(2) == "已绑定" }
        assertEquals("union-60003", user.unionId)

        // WeChat is now bound, so the same unbind is accepted this time.
        rows.row(1).performClick()
        activity.confirm()
        until("phone unbound") { subtitle(1) == "未绑定" }
        // user is the store's own object, so the server-side change is visible here without a
        // fetch.
        assertNull(user.phone)

        // With no phone bound, row 1 starts the phone screen in bind mode instead of unbinding.
        rows.row(1).performClick()
        val bind = shadowOf(activity).nextStartedActivity
        assertTrue(bind.getBooleanExtra("extra_is_bind", false))
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java, bind).setup().get()
        phone.findViewById<EditText>(R.id.etPhone).setText("13900060004")
        phone.findViewById<View>(R.id.tvGetCode).performClick()
        until("code sent") { server.sms.lastCode("13900060004") != null }
        phone.findViewById<EditText>(R.id.etCode).setText(server.sms.lastCode("13900060004"))
        phone.findViewById<View>(R.id.btnLogin).performClick()
        until("phone bound") { subtitle(1) == "13900060004" }
        assertEquals("13900060004", user.phone)

        // Logging out clears the token on the server and the user saved on the device, and starts
        // LoginActivity.
        activity.findViewById<View>(R.id.btnLogout).performClick()
        activity.confirm()
        until("logged out") { activity.isFinishing }
        assertNull(user.token)
        assertNull(currentUser())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletedAccountCannotUseItsOldToken() {
        val user = signedInWithBaby("13900060005")
        // Both are kept before deletion so the old token can be tried afterwards.
        val token = user.token
        val signedIn = currentUser()
        val activity = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.delUser).performClick()
        activity.confirm()
        until("deleted") { activity.isFinishing }
        assertNull(server.store.users[user.id])
        assertNull(server.store.userByToken(token))
        // Puts the deleted user back on the device, so the next call carries the old token.
        unnamed.saveUser(signedIn)
        // Status -1 shows that the server refuses the old token.
        assertEquals(-1, runBlocking { ApiHelper.userApi.getUser() }.status)
    }

    @Test
    fun darkModeIsStoredAndAppliedAgain() {
        // Needs no sign-in: the mode is kept on the device in MMKV.
        val activity = Robolectric.buildActivity(SetNightModelActivity::class.java).setup().get()
        // A finger on the row's box: the row takes the tap.
        activity.findViewById<RecyclerView>(R.id.recyclerView).row(2).findViewById<View>(R.id.checkBox).tap()
        // Row 2 stores 2 under "dark_mode" and forces night mode; row 0 switches back to following
        // the system.
        assertEquals(2, KVConfig.mmkv.getInt("dark_mode", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        activity.findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun reminderSettingsAreSavedAndReadBack() {
        val user = signedInWithBaby("13900060006")
        val activity = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 3's box is checked only once the stored settings have loaded, so taps before that
        // would be overwritten.
        until("settings") { rows.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<ImageCheckBox>(R.id.checkbox)?.isChecked == true }
        rows.row(2).findViewById<View>(R.id.checkbox).performClick()
        // The vaccine reminder's time, on its sheet standing on the stored day before, 8 o'clock.
        val vaccine = rows.row(3)
        vaccine.findViewById<View>(R.id.time_container).performClick()
        // Runs the posted show of the time sheet so its binding exists.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.find<VaccineNoticeTimeDialog>()!!.contentBinding
        // The defaults the sheet starts on before any change.
        assertEquals("疫苗前1天 8点", "${sheet.dayPicker.getSelectedItem()} ${sheet.hourPicker.getSelectedItem()}")
        sheet.dayPicker.selectItem("疫苗前3天")
        sheet.hourPicker.selectItem("9点")
        // The view with id c in the sheet; the chosen day and hour then show on the row.
        activity.find<VaccineNoticeTimeDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
        assertEquals("疫苗前3天 9点", vaccine.text(R.id.tv_time))
        // Saving sends the settings to the server and finishes the screen.
        activity.findViewById<View>(R.id.btnSave).performClick()
        until("saved") { activity.isFinishing }
        // toString on a JsonPrimitive keeps quotes for strings, so matching "3", "true" and "3 9"
        // requires these values to be stored as numbers and booleans.
        val saved = (server.store.users[user.id]!!.notice as kotlinx.serialization.json.JsonArray)
            .map { it as kotlinx.serialization.json.JsonObject }.associateBy { it["type"].toString() }
        assertEquals("true", saved["3"]!!["isOpen"].toString())
        // "疫苗前3天" and "9点" are stored as interval 3 and hour 9 of type 4.
        assertEquals("3 9", saved["4"]!!.let { "${it["interval"]} ${it["hour"]}" })

        // A fresh screen loads from the server, so row 2 being checked shows that the toggle was
        // saved.
        val again = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup().get()
        val rows2 = again.findViewById<RecyclerView>(R.id.recyclerView)
        until("read back") {
            rows2.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<ImageCheckBox>(R.id.checkbox)?.isChecked == true
        }
    }

    @Test
    fun remindersAreNotSavedWhileNotificationsAreOff() {
        val user = signedInWithBaby("13900060009")
        // Turns app notifications off before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(NoticeSettingActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        until("settings") { rows.findViewHolderForAdapterPosition(3)?.itemView?.findViewById<ImageCheckBox>(R.id.checkbox)?.isChecked == true }
        // A notification prompt is already open at this point, since find!! succeeds; it is
        // dismissed so the prompt after Save can be told apart.
        activity.find<BottomAlertDialog>()!!.dismissNow()
        activity.findViewById<View>(R.id.btnSave).performClick()
        until("notification prompt") { activity.find<BottomAlertDialog>()?.view != null }
        // Save is held back: the screen stays and the server gets no notice settings.
        assertFalse(activity.isFinishing)
        assertNull(user.notice)
    }

    @Test
    fun updateCheckDownloadsTheOfferedFileAndHandsItToTheInstaller() {
        val apk = "新版安装包".toByteArray()
        server.store.files["babycarer-9.apk"] = apk
        server.store.upgrade = obj(
            "title" to "发现新版本", "describe" to "修复若干问题", "url" to server.baseUrl + "files/babycarer-9.apk",
            "fileMd5" to "", "upType" to 2, "fileType" to 0, "versionName" to "9.0.0", "versionCode" to "900", "useCache" to 0,
        )
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Row 2 of the about list runs the update check.
        activity.findViewById<RecyclerView>(R.id.recyclerView).row(2).performClick()
        until("update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("发现新版本", dialog.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        // The installer is started for a result, and only once the download has finished, so the
        // wait polls for it.
        until("installer") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val install = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("com.solnevik.babycarer.apkFileProvider", install.data!!.authority)
        // The saved name joins versionName with underscores and appends versionCode: "9.0.0" and
        // "900" give 9_0_0_900.apk.
        assertTrue(install.data!!.path!!.endsWith("/9_0_0_900.apk"))
        assertTrue(File(activity.filesDir, "9_0_0_900.apk").readBytes().contentEquals(apk))
        // The download is reported to the server at its start and again on success.
        until("reported") { server.store.upgradeReports.map { it.first }.containsAll(listOf("ReportPrepareDownload", "ReportDownloadSuccessful")) }
        // Set back to null so later tests on the shared store see no upgrade.
        server.store.upgrade = null
    }

    @Test
    fun updateCheckWithNothingNewerSaysSo() {
        // Version 0.0.1 with code "0" is the older offer, so the app answers with a toast instead
        // of a dialog.
        server.store.upgrade = obj("title" to "旧版本", "url" to "", "versionName" to "0.0.1", "versionCode" to "0")
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        activity.findViewById<RecyclerView>(R.id.recyclerView).row(2).performClick()
        until("toast") { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        // No dialog was shown by this test at all.
        assertNull(ShadowDialog.getLatestDialog())
        server.store.upgrade = null
    }

    @Test
    fun feedbackAndWidgetTutorialOpenTheirWebPages() {
        signedInWithBaby("13900060007")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bmMine).performClick()
        until("settings list") { main.find<MineFragment>()?.view?.findViewById<RecyclerView>(R.id.brvSetting) != null }
        val settings = main.find<MineFragment>()!!.requireView().findViewById<RecyclerView>(R.id.brvSetting)
        // Rows 4 and 5 of the settings list open web pages: feedback with the app's configured
        // URL, and the widget tutorial in WebActivity.
        settings.row(4).performClick()
        assertEquals(com.solnevik.babycarer.configs.AppConfig.FEEDBACK_URL, shadowOf(main).nextStartedActivity.getStringExtra("extra_url"))
        settings.row(5).performClick()
        val widget = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, widget.component!!.className)
        assertTrue(widget.getStringExtra("extra_url")!!.startsWith("https://app.example/small_component/"))
    }
}
