package com.solnevik.babycarer.pages.avatar
import android.content.Context
import android.content.Intent
import unnamed.PictureCompressEngine
import unnamed.PictureCropEngine
import unnamed.PictureImageEngine

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import coil.ImageLoader
import coil.request.ImageRequest
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.blankj.utilcode.util.ImageUtils
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.req.UpdateAvatarBody
import com.solnevik.babycarer.dialogs.AvatarMoreDialog
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ActivityAvatarBinding
import unnamed.ResultCallback
import org.greenrobot.eventbus.EventBus as EventDispatcher
import unnamed.onClick
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.setupStatusBar as setStatusBarColor
import unnamed.showDialog
import unnamed.showToast

class AvatarActivity : ViewBindingActivity<ActivityAvatarBinding>() {

    object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AvatarActivity::class.java))
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Shows the chosen file locally first, then uploads it with tag "3" and saves the returned
         * URL as the current baby's avatar; the upload has to finish before the avatar update can
         * run.
         */
        fun uploadFile(activity: AvatarActivity, imagePath: String) {
            val decodeFile = BitmapFactory.decodeFile(imagePath)
            activity.binding.photoView.setImageBitmap(decodeFile)
            activity.launchWithLoadingDefaults {
                val resultLD = withContext(Dispatchers.IO) {
                    Repo.uploadFile(imagePath, "3")
                }
                // Loading is hidden as soon as each request returns, before the failure check, so
                // it goes away on both paths.
                activity.hideLoading()
                if (resultLD.isFailure()) {
                    showToast(resultLD.msg)
                    return@launchWithLoadingDefaults
                }
                // A successful result is assumed to carry data; an empty or null URL ends the
                // chain silently, without a toast.
                val url = resultLD.data!!.url
                if (url.isNullOrEmpty()) {
                    return@launchWithLoadingDefaults
                }
                val babyData = BabyDataHelper.babyData ?: return@launchWithLoadingDefaults
                val removeBackImageBody = UpdateAvatarBody(babyData.id, url)
                // The second request only starts once the upload has returned a non-empty URL and
                // a current baby exists; on any failure the chain stops after the upload and the
                // avatar on the server is left as it was.
                activity.launchWithLoadingDefaults {
                    val resultLD = withContext(Dispatchers.IO) {
                        ApiHelper.getBabyApi().updateAvatar(removeBackImageBody)
                    }
                    activity.hideLoading()
                    if (resultLD.respIsFail()) {
                        showToast(resultLD.msg)
                        return@launchWithLoadingDefaults
                    }
                    // Screens that show baby data are told to refresh here, only after the server
                    // has accepted the new avatar.
                    EventDispatcher.getDefault().post(UpdateBabyEvent())
                    showToast("上传成功")
                }
            }
        }
    }

    /**
     * Filled only when the loaded avatar is a bitmap drawable; stays null if there is no avatar
     * URL or the image is of another kind, and then saving does nothing.
     */
    private var avatarBitmap: Bitmap? = null

    override fun createBinding(): ActivityAvatarBinding {
        return ActivityAvatarBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setStatusBarColor()
        // Pads the top by the system-bar inset so the layout sits below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.layout) { v, insets ->
            val paddingSize = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = paddingSize.top)
            insets
        }
    }

    override fun initListeners() {
        binding.ivBack.onClick { finish() }
        binding.ivMore.onClick {
            AvatarMoreDialog().apply {
                onTakePhoto = {
                    PictureSelector.create(this@AvatarActivity).openCamera(SelectMimeType.ofImage())
                        .forResultActivity(ResultCallback {
                            // An empty result (the user cancelled) uploads nothing; otherwise only
                            // the first path is used.
                            if (it.isNotEmpty()) {
                                uploadFile(this@AvatarActivity, it.first().availablePath)
                            }
                        })
                    dismissAllowingStateLoss()
                    reportEvent("U.Avatar.S", mapOf("Enter" to "Camera"))
                }
                onPickAlbum = {
                    PictureSelector.create(this@AvatarActivity)
                        .openGallery(SelectMimeType.ofImage())
                        .setImageEngine(PictureImageEngine())
                        .setMaxSelectNum(1)
                        .setCropEngine(PictureCropEngine())
                        .setCompressEngine(PictureCompressEngine())
                        .forResult(ResultCallback {
                            if (it.isNotEmpty()) {
                                uploadFile(this@AvatarActivity, it.first().availablePath)
                            }
                        })
                    dismissAllowingStateLoss()
                    reportEvent("U.Avatar.S", mapOf("Enter" to "Album"))
                }
                onSave = {
                    avatarBitmap?.let {
                        ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG)
                        showToast("已保存到相册")
                    }
                    dismissAllowingStateLoss()
                }
            }.showDialog(supportFragmentManager)
        }
    }

    override fun initData() {
        // Without a baby or an avatar URL nothing is loaded and the view keeps its layout default.
        val avatarUrl = BabyDataHelper.babyData?.headImgUrl ?: return
        this.launchWithLoadingDefaults {
            val imageRequest = ImageRequest.Builder(this@AvatarActivity)
                .data(avatarUrl).build()
            val imageLoader = ImageLoader.Builder(this@AvatarActivity).build()
            val result = imageLoader.execute(imageRequest)
            val imageDrawable = result.drawable
            // Only bitmap drawables can be saved to the album later
            if (imageDrawable is BitmapDrawable) {
                avatarBitmap = imageDrawable.bitmap
            }
            hideLoading()
            // Set even when it is not a bitmap, so display still works though saving is
            // unavailable.
            binding.photoView.setImageDrawable(imageDrawable)
        }
    }

}
