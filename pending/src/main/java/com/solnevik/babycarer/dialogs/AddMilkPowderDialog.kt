package com.solnevik.babycarer.dialogs
import unnamed.PictureCompressEngine
import unnamed.PictureCropEngine
import unnamed.PictureImageEngine

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import coil.load
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.solnevik.babycarer.beans.event.UpdateMilkPowderEvent
import com.solnevik.babycarer.beans.req.AddMilkPowderBody
import com.solnevik.babycarer.beans.resp.MilkPowderResult
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.DialogAddMilkPowderBinding
import unnamed.PathResultListener
import unnamed.dpToPx
import unnamed.ViewUtils.findChildViewById as findChildView
import unnamed.hide
import unnamed.isNotNullOrEmpty
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.setOnClick
import unnamed.show
import unnamed.showSafely
import unnamed.showToast

class AddMilkPowderDialog : BottomBaseTitleDialog<DialogAddMilkPowderBinding>() {

    /**
     * Either a local file path from the picker or an existing http url; null means no cover.
     */
    var imagePath: String? = null
    var detailData: MilkPowderResult.DetailData? = null
    /**
     * Starts at the current minute and is the time sent with the record unless the user picks
     * another.
     */
    val calendar =
        CalendarHelper.currentMinute()

    override fun initListeners() {
        contentBinding.ivAddCover.setOnClick {
            val dialog = ImagePickerDialog()
            dialog.showSafely(childFragmentManager)
            dialog.onTakePhoto = {
                val activity = requireActivity()
                PictureSelector.create(activity as Context).openCamera(SelectMimeType.ofImage())
                    .forResultActivity(PathResultListener { paths -> showCoverImage(paths.first()) })
            }
            dialog.onPickFromAlbum = {
                val activity = requireActivity()
                PictureSelector.create(activity as Context)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureImageEngine())
                    .setMaxSelectNum(1)
                    .setCropEngine(PictureCropEngine())
                    .setCompressEngine(PictureCompressEngine())
                    .forResult(PathResultListener { paths -> showCoverImage(paths.first()) })
            }
        }
        contentBinding.viewTime.setOnClick {
            val dialog = ChoiceTimeDialog()
            dialog.showSafely(childFragmentManager)
            dialog.onDateTimeSelected = {
                calendar.timeInMillis = it.timeInMillis
                updateTimeText()
                dialog.dismissAllowingStateLoss()
            }
            // Reset puts the picker back to the time currently held by this dialog, not to the
            // present moment.
            dialog.onReset = {
                dialog.setCalendar(calendar)
            }
        }
    }

    fun showCoverImage(path: String?) {
        imagePath = path
        // The path is stored before loading so the confirm button uploads whatever was last shown.
        contentBinding.ivAddCover.load(imagePath) { transformations(RoundedCornersTransformation(dpToPx(10f))) }
        contentBinding.ivDel.show()
    }

    override fun initView() {
        updateTimeText()
        contentBinding.ivDel.setOnClick {
            // Clearing the path makes the saved record carry a null cover.
            imagePath = null
            // default "add cover" image
            contentBinding.ivAddCover.setImageResource(2131231013)
            contentBinding.ivDel.hide()
        }
        setTitle("添加奶粉")
        setLeftButton {
            dismissAllowingStateLoss()
        }
        setRightButton("确定添加") {
            // Whitespace-only names are rejected along with empty ones.
            val name = contentBinding.etName.text.toString().trim()
            if (name.isEmpty()) {
                showToast("请输入奶粉名称")
                return@setRightButton
            }
            launchWithLoadingFragment {
                showLoading()
                var targetUrl = imagePath
                // upload a local image first; remote urls are kept as they are
                if (targetUrl.isNotNullOrEmpty() && imagePath?.startsWith("http") == false) {
                    val r = withContext(Dispatchers.IO) {
                        return@withContext Repo.uploadFile(
                            imagePath!!,
                            "2"
                        )

                    }
                    targetUrl = r.data?.url
                }
                // A local path that uploads but returns no url leaves targetUrl null, so the
                // record is saved without a cover rather than aborted; a url containing "notfound"
                // is treated as a rejected image and nothing is saved.
                if (targetUrl != null && targetUrl.contains("notfound")) {
                    showToast("请勿上传不合规的图片")
                    return@launchWithLoadingFragment
                }
                val body = AddMilkPowderBody(
                    detailData?.id,
                    name,
                    targetUrl,
                    calendar.timeInMillis
                )
                val result = withContext(Dispatchers.IO) {
                    // A null detailData means a new record; otherwise the same body, carrying
                    // detailData's id, updates the existing one, and the reported event below
                    // follows the same split.
                    if (detailData == null) {
                        ApiHelper.milkPowderApi.add(body)
                    } else {
                        ApiHelper.milkPowderApi.update(body)
                    }
                }
                // The loading dialog is closed before the failure check so a failed request does
                // not leave it on screen; on the early "notfound" return it is not closed here.
                dismissLoading()
                if (result.respIsFail()) {
                    showToast(result.msg)
                    return@launchWithLoadingFragment
                }
                if (detailData == null) {
                    reportEvent("FD.Naifen.Add.C")
                } else {
                    reportEvent("FD.Naifen.Edit.C")
                }
                // Other screens listening for this event reload their milk powder lists; it is
                // posted only after a successful add or update.
                EventBus.getDefault().post(UpdateMilkPowderEvent())
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Builds the binding by hand: each required child is looked up in turn, and the first one not
     * found is reported by its resource name in a NullPointerException, so the layout must contain
     * every listed id with the cast type.
     */
    override fun inflateContentBinding(inflater: LayoutInflater, layout: FrameLayout): ViewBinding {
        val view = inflater.inflate(2131492947, layout, false)
        // id of the required child view that is checked last, reported when missing
        var missingId = 2131296545
        val etName = findChildView(2131296545, view) as EditText?
        if (etName != null) {
            missingId = 2131296637
            val ivAddCover = findChildView(2131296637, view) as ImageView?
            if (ivAddCover != null) {
                missingId = 2131296659
                val ivDel = findChildView(2131296659, view) as ImageView?
                if (ivDel != null) {
                    missingId = 2131297056
                    if (findChildView(2131297056, view) as TextView? != null) {
                        missingId = 2131297064
                        if (findChildView(2131297064, view) as TextView? != null) {
                            missingId = 2131297078
                            if (findChildView(2131297078, view) as TextView? != null) {
                                missingId = 2131297250
                                val tvTime = findChildView(2131297250, view) as TextView?
                                if (tvTime != null) {
                                    missingId = 2131297388
                                    val viewTime = findChildView(2131297388, view) as LinearLayoutCompat?
                                    if (viewTime != null) {
                                        return DialogAddMilkPowderBinding(
                                            view as ConstraintLayout,
                                            etName,
                                            ivAddCover,
                                            ivDel,
                                            tvTime,
                                            viewTime
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
    }

    fun updateTimeText() {
        contentBinding.tvTime.text = CalendarHelper.formatCalendarDefault(calendar)
    }

}
