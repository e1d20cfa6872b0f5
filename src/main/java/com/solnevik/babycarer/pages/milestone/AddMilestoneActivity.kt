/*
 * Shows a screen for adding or editing one milestone record, seeded from a MedalResult.DetailData
 * passed in the starting intent. initView fills the medal image, name, text, pictures and time
 * from that data and picks add or edit wording; initListener wires the submit button and the time
 * picker. Both branches share one Calendar that the time dialog updates and the request body
 * reads. On submit, any local pictures are uploaded first, then the body is sent to the add or
 * update endpoint depending on isAddOper; success posts an UpdateMilestoneEvent and closes the
 * screen.
 */
package com.solnevik.babycarer.pages.milestone
import unnamed.PictureCompressEngine
import unnamed.PictureCropEngine
import unnamed.PictureImageEngine

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import coil.imageLoader
import coil.request.ImageRequest
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.req.AddMilestoneBody
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.dialogs.ChoiceTimeDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.impl.AddImageDecoration
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.AddImageLoader as AddImageAnimator
import unnamed.AddMilestoneBinding
import unnamed.AppUtils
import unnamed.PathResultListener
import unnamed.ViewUtils
import unnamed.setupStatusBar as applyStatusBarStyle
import unnamed.setOnClick
import unnamed.setTextSafely
import unnamed.showDialog
import java.util.Calendar

/**
 * 描述  添加里程碑界面
 */
class AddMilestoneActivity : ViewBindingActivity<AddMilestoneBinding>() {

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Puts the detail data under the same "extra_data" key that the lazy data property reads
         * back.
         */
        fun start(context: Context, data: MedalResult.DetailData?) =
            context.startActivity(Intent(context, AddMilestoneActivity::class.java).putExtra("extra_data", data))
    }

    /**
     * Defaults to the current minute; initView swaps in the record's unlock time when that is
     * nonzero.
     */
    private val calendar: Calendar = CalendarHelper.currentMinute()
    private val data: MedalResult.DetailData? by lazy {
        intent.getParcelableExtra<MedalResult.DetailData>("extra_data")
    }
    /**
     * True only when data is present and not yet unlocked; a null data or an unlocked record takes
     * the update path.
     */
    private val isAddOper: Boolean
        get() = data?.isUnlock == false

    override fun createBinding(): AddMilestoneBinding {
        return AddMilestoneBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView() {
        applyStatusBarStyle()
        binding.titleBar.applyWhiteStyle()
        binding.titleBar.setBackClick {
            finish()
        }
        binding.addImage.h(AddImageDecoration())
        binding.addImage.g(AddImageAnimator())
        binding.addImage.setOnItemViewClickListener { item, _ -> }
        binding.addImage.setOnAddViewClickListener {
            // The picker is capped so the total stays at three, e.g. with one picture already
            // shown, at most two more can be chosen.
            val maxSelect = 3 - binding.addImage.items.size
            PictureSelector.create(this as Context).openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureImageEngine())
                .setMaxSelectNum(maxSelect)
                .setCropEngine(PictureCropEngine())
                .setCompressEngine(PictureCompressEngine())
                .forResult(PathResultListener { paths ->
                    binding.addImage.e(paths)
                })
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rebuilds the counter from the field's full length on every change, e.g. 15
                // characters gives "15/200".
                binding.tvCounter.text = "${binding.editText.text.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.ivMedal.let { iv ->
            iv.context.imageLoader.enqueue(
                ImageRequest.Builder(iv.context)
                    .data(data?.medalPicture)
                    .target(iv)
                    .build()
            )
        }
        binding.tvName.text = data?.name
        binding.editText.setTextSafely(data?.content ?: "")
        binding.addImage.e(data?.contentPicture ?: emptyList())
        // A nonzero unlock time replaces the default time so an existing record edits its own
        // time.
        if (data?.unlockTime != 0L) {
            calendar.timeInMillis = data?.unlockTime!!
        }
        if (isAddOper) {
            binding.btnAdd.text = "确认添加"
            binding.titleBar.setTitle("添加里程碑记录")
        } else {
            binding.btnAdd.text = "确认修改"
            binding.titleBar.setTitle("修改里程碑记录")
        }
        updateTimeView()
    }

    override fun initListener() {
        // Content is trimmed and must be non-empty, and at least one picture is required before
        // any network work starts.
        binding.btnAdd.setOnClick {
            val content = binding.editText.getText().toString().trim()
            if (content.isEmpty()) {
                ViewUtils.showToast("内容不能为空")
                return@setOnClick
            }
            val items = binding.addImage.items
            if (items.isEmpty()) {
                ViewUtils.showToast("必须添加一张照片")
                return@setOnClick
            }
            launchWithLoadingDefaults {
                addMilestone(content, items)
            }
        }
        binding.viewTime.setOnClick {
            val dlg = ChoiceTimeDialog()
            dlg.showDialog(supportFragmentManager)
            // The callbacks are assigned after showDialog; selection copies only the milliseconds,
            // so the dialog never holds the activity's calendar itself.
            dlg.onDateTimeSelected = {
                calendar.timeInMillis = it.timeInMillis
                updateTimeView()
                dlg.dismissAllowingStateLoss()
            }
            // Seeds the dialog with the time currently shown each time it appears.
            dlg.onShow = {
                dlg.setCalendar(this@AddMilestoneActivity.calendar)
            }
        }
    }

    private fun updateTimeView() {
        binding.tvDate.text = CalendarHelper.formatCalendar(calendar, CalendarHelper.getSingleMonthDateTimeFormat())
    }

    private suspend fun addMilestone(content: String, imagePaths: List<String>) {
        //上传图片
        val imageUrls = withContext(Dispatchers.IO) {
            imagePaths.fold(ArrayList<String>()) { ret, it ->
                if (!it.startsWith("http")) {
                    ret.add(Repo.uploadFile(it, "1").data?.url ?: "")
                } else {
                    ret.add(it)
                }
                ret
            }
        }

        // An empty entry marks a failed upload, so nothing is saved and the user may retry.
        if (imageUrls.any { it.isEmpty() }) {
            ViewUtils.showToast("图片上传失败，请重试")
            return
        }

        //错误的图片触发 notfound
        if (imageUrls.any {
                // Any URL containing "notfound" stops the save with a toast.
                it.contains("notfound")
            }) {
            ViewUtils.showToast("请勿上传不合规的图片")
            return
        }


        // For a new record without data, the id is null and the code falls back to "".
        val reqBody = AddMilestoneBody(
            data?.id, data?.code ?: "",
            content, imageUrls, calendar.timeInMillis
        )
        //添加记录数据
        val result = withContext(Dispatchers.IO) {
            val ret = if (isAddOper) ApiHelper.millstoneApi.addMilestone(
                reqBody
            ) else ApiHelper.millstoneApi.updateMilestone(reqBody)
            return@withContext ret
        }
        // On failure the server message is shown and the screen stays open with its input.
        if (result.respIsFail()) {
            ViewUtils.showToast(result.msg)
            return
        }
        if (isAddOper) {
            AppUtils.trackEvent("MileStone.Add.C")
        } else {
            AppUtils.trackEvent("MileStone.Edit.C")
        }
        // The event is posted on the default EventBus before finish so subscribers can reload
        // milestones.
        EventBus.getDefault().post(UpdateMilestoneEvent())
        finish()
    }
}
