/*
 * Reacts to the outcome of a permission request: a denial only shows a toast, while a grant
 * renders the activity's capture layout into a bitmap, saves it to the photo album, then confirms
 * with a toast.
 */
package unnamed

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.solnevik.babycarer.pages.join.JoinGroupActivity

class SavePictureCallback(private val activity: JoinGroupActivity) :
    PermissionUtils.SimpleCallback {

    override fun onDenied() {
        ViewUtils.showToast("保存图片需要授予相关权限")
    }

    override fun onGranted() {
        // Once permission is granted, the capture layout is saved as a PNG.
        ImageUtils.view2Bitmap(activity.binding.captureLayout).let {
            ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG)
        }
        ViewUtils.showToast("保存成功")
    }
}
