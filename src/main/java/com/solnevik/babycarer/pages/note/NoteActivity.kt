/*
 * Lets the user write a new note or edit an existing one, with text, up to three images, an
 * optional milestone and a time, and then saves it. initData fills the screen from the intent
 * extras, initView sets up the text counter and the image picker, and initListener handles the
 * buttons. The calendar and milestoneEvent fields are shared: the views show them and postRecord
 * reads them. Posting uploads the images and builds a list of record items. It then adds or edits
 * the record, depending on whether the existing data has a code, posts refresh events and
 * finishes.
 */
package com.solnevik.babycarer.pages.note
import unnamed.Analytics2
import unnamed.previewImages
import unnamed.PictureCompressEngine
import unnamed.PictureCropEngine
import unnamed.PictureImageEngine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.AddCustomMilestoneEvent
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.impl.AddImageDecoration
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.milestone.MilestoneNewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityNoteBinding
import unnamed.AddImageLoader
import unnamed.Analytics
import unnamed.AppUtils as AppKtx
import unnamed.CommonKtx
import org.greenrobot.eventbus.EventBus
import unnamed.ResultCallback
import org.greenrobot.eventbus.Subscribe
import unnamed.ViewUtils as UiUtils
import java.util.Calendar

class NoteActivity : ViewBindingActivity<ActivityNoteBinding>() {

    /**
     * The milestone attached to the note, where null means none. It is set from an existing
     * record, from the medal extra or from an incoming event, and the delete button clears it.
     */
    private var milestoneEvent: AddCustomMilestoneEvent? = null
    /**
     * Null when the screen opens for a new note. Through the null code that follows, this makes
     * postRecord call addRecord instead of editRecord.
     */
    private val detailData by lazy { intent.getParcelableExtra<MainDataResult.DetailData>("extra_data") }
    /**
     * When this is present, updateMilestoneViews hides the delete icon, so the milestone set from
     * the medal cannot be removed here.
     */
    private val medalData by lazy { intent.getParcelableExtra<MedalResult.DetailData>("medal_data") }
    /**
     * Starts at the current time and is replaced by the existing record's time or by the dialog's
     * choice. postRecord sends it as the text item's time.
     */
    private val calendar = Calendar.getInstance()

    override fun initView() {
        // Registration lets onAddCustomMilestoneEvent receive events while this screen is
        // registered.
        Analytics2.registerSafely(EventBus.getDefault(), this)
        UiUtils.setupStatusBar(this)
        binding.apply {
            titleBar.setBackClick { finish() }
            titleBar.setTitle("随手记")
            etNote.addTextChangedListener(TextCounterWatcher(binding, this@NoteActivity))
            addImageView.h(AddImageDecoration().apply {
                onRemoved = {
                    updatePostButton()
                }
            })
            addImageView.g(AddImageLoader())
            addImageView.setOnAddViewClickListener {
                PictureSelector.create(this@NoteActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine())
                    .setMaxSelectNum(3 - addImageView.items.size)
                    .setCropEngine(PictureCropEngine())
                    .setCompressEngine(PictureCompressEngine())
                    .forResult(
                        ResultCallback { result ->
                            addImageView.e(result)
                            updatePostButton()
                        }
                    )
            }
            // The preview opens at the tapped position within the full list of attached images.
            addImageView.setOnItemViewClickListener { pos, _ ->
                previewImages(this@NoteActivity, pos, addImageView.items)
            }
        }
    }

    private class TextCounterWatcher(
        private val binding: ActivityNoteBinding,
        private val activity: NoteActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val count = s?.length ?: 0
            // Counts the untrimmed length, spaces included, so 15 typed characters show "15/200".
            binding.tvCount.text = String.format("%s/200", count)
            activity.updatePostButton()
        }

    }

    /**
     * Shown once there is at least one image or any character. Whitespace-only text still shows
     * the button, and the post click then rejects it after trimming.
     */
    private fun updatePostButton() {
        binding.btnPost.isVisible =
            !(binding.addImageView.items.isEmpty() && binding.etNote.length() <= 0)
    }

    override fun initListener() {
        binding.apply {
            CommonKtx.onClick(btnAddMilestone) {
                startActivity(Intent(this@NoteActivity, MilestoneNewActivity::class.java))
                AppKtx.reportEvent("MileStone.Liang", mapOf("Enter" to "随手记"))
            }
            // The milestone row takes clicks without doing anything
            CommonKtx.onClick(viewMilestone) {
            }
            CommonKtx.onClick(viewTime) {

                // A new dialog is made on each click. onInit seeds it with the current calendar,
                // and a selection copies the millis, refreshes the date text and dismisses the
                // dialog.
                val choiceDialog = ChoiceTimeDialog()
                AppKtx.showDialog(choiceDialog, supportFragmentManager)

                choiceDialog.onDateTimeSelected = {
                    calendar.timeInMillis = it.timeInMillis
                    updateDateText()
                    choiceDialog.dismissAllowingStateLoss()
                }
                choiceDialog.onInit = {
                    choiceDialog.setCalendar(calendar)
                }
            }

            CommonKtx.onClick(btnPost) {
                val content = etNote.text.toString().trim()
                val photos = addImageView.items
                // Checks the trimmed text, so whitespace alone counts as empty when no images are
                // attached.
                if (content.isEmpty() && photos.isEmpty()) {
                    UiUtils.showToast("请添加内容或图片")
                } else {
                    launchWithLoadingDefaults {
                        postRecord(photos, content)
                    }
                }
                // Runs on every click, whether or not a post was started.
                Analytics.track("Type", "随手记", "H.SaveFeedNote.Click")
            }
            CommonKtx.onClick(ivDelMilestone) {
                milestoneEvent = null
                updateMilestoneViews()
            }
        }
    }

    private fun updateMilestoneViews() {
        binding.apply {
            // isInvisible keeps the add button's space in the layout while the milestone row is
            // shown.
            btnAddMilestone.isInvisible = milestoneEvent != null
            viewMilestone.isVisible = milestoneEvent != null
            ivDelMilestone.isVisible = milestoneEvent != null && medalData == null
            tvMilestone.text = milestoneEvent?.name
        }
    }

    override fun initData() {
        detailData?.let { data ->
            binding.apply {
                etNote.setText(data.content)
                // Only the first item whose type is 1203 or 1204 becomes the milestone, and any
                // later ones are ignored.
                data.multipleData.firstOrNull {
                    it.type == 1203 || it.type == 1204
                }?.let {
                    milestoneEvent = AddCustomMilestoneEvent(it.objectId, it.content, it.type)
                }
                // Replaces the image list with the record's URLs of type 1202, which then count
                // toward the three-image limit.
                addImageView.items = data.getImageUrls(1202)
                updatePostButton()
                calendar.timeInMillis = data.time
            }
        }
        // Runs after the detail data, so when both extras are present the medal replaces any
        // milestone taken from the record.
        medalData?.let { medal ->
            milestoneEvent = AddCustomMilestoneEvent(medal.id, medal.name, 1203)
        }
        // Refreshed after both sources are applied, so the views show the final milestone and time
        // even when neither extra is present.
        updateMilestoneViews()
        updateDateText()

    }

    private fun updateDateText() {
        binding.tvDate.text =
            CalendarHelper.formatCalendar(calendar, CalendarHelper.getDateTimeFormat())
    }

    override fun createBinding(): ActivityNoteBinding {
        return ActivityNoteBinding.inflate(layoutInflater)
    }

    /**
     * Only "extra_data" is put in the intent. A null data argument therefore opens the screen for
     * a new note.
     */
    companion object Launcher {
        fun start(
            activity: FragmentActivity,
            data: MainDataResult.DetailData?,
            enterFrom: String?
        ) {
            val intent = Intent(activity, NoteActivity::class.java)
            intent.putExtra("extra_data", data)
            activity.startActivity(intent)
            if (!enterFrom.isNullOrEmpty()) {
                Analytics2.trackPage("随手记添加页", enterFrom)
            }
        }
    }

    /**
     * Delivered on the main thread because the handler updates views. A newer event replaces the
     * current milestone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddCustomMilestoneEvent(event: AddCustomMilestoneEvent) {
        this.milestoneEvent = event
        updateMilestoneViews()
    }

    private suspend fun postRecord(path: List<String>, text: String) {
        val imageUrls = Repo.uploadImages(path)
        // A failed upload (empty url) or any uploaded url containing "notfound" aborts the post
        if (imageUrls.any { it.isEmpty() || it.contains("notfound") }) {
            UiUtils.showToast(App.context.getString(R.string.upload_failed))
            return
        }
        // Exactly one text item is sent, and it goes first even when the text is empty. It is the
        // only item given the calendar time.
        val textItem = RecordBodyItem(time = calendar.timeInMillis, type = 1201, content = text)
        val imageItems = imageUrls.map {
            RecordBodyItem(type = 1202, content = it)
        }
        // The list order is the text item, then the images in upload order, then the milestone if
        // one is set.
        val result = mutableListOf(textItem).apply {
            addAll(imageItems)
            milestoneEvent?.let {
                add(RecordBodyItem(type = it.type, content = it.name, objectId = it.id))
            }
        }
        // A null or empty code leads to addRecord, and any other code leads to editRecord on the
        // IO dispatcher.
        val body = AddRecordBody(result, detailData?.code)
        val resp = withContext(Dispatchers.IO) {
            if (body.code.isNullOrEmpty()) {
                ApiHelper.getRecordApi().addRecord(body)
            } else {
                ApiHelper.getRecordApi().editRecord(body)
            }
        }
        // Called before the result is checked, so the loading indicator closes both when the
        // request fails and when it succeeds.
        dismissLoading()
        if (resp.respIsFail()) {
            UiUtils.showToast(resp.msg)
            return
        }
        // These events let other subscribers refresh their records and milestones.
        EventBus.getDefault().post(UpdateRecordEvent())
        EventBus.getDefault().post(UpdateMilestoneEvent())
        // Analytics errors are caught and passed to NetHelper.reportCrash, so finish still runs
        // after a successful save.
        kotlin.runCatching {
            val action = if (detailData == null) "创建" else "编辑"
            val milestoneName = milestoneEvent?.name ?: ""
            val eventData = CommonKtx.jsonObjectOf(
                "action" to action,
                "num_photo" to imageItems.size,
                "record_time" to
                        CalendarHelper.formatCalendar(calendar, CalendarHelper.getDateTimeSecondsFormat())
            )
            // The milestone key is added only when the name has text. A missing milestone gives ""
            // and is left out.
            if (CommonKtx.hasText(milestoneName)) {
                eventData.put("milestone", milestoneName)
            }

            Analytics.trackEvent("photo_rec", eventData)
        }.onFailure(NetHelper::reportCrash)
        finish()
    }
}
