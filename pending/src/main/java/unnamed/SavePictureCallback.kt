package unnamed

import android.graphics.Bitmap
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.babycarer.pages.join.JoinGroupActivity

class SavePictureCallback(private val activity: JoinGroupActivity) :
    PermissionUtils.b {

    override fun onDenied() {
        ViewUtils.showToast("保存图片需要授予相关权限")
    }

    override fun onGranted() {
        // Once permission is granted, the capture layout is saved as a PNG.
        captureView(activity.binding.captureLayout).let {
            PictureSaver.save(it, Bitmap.CompressFormat.PNG)
        }
        ViewUtils.showToast("保存成功")
    }
}
