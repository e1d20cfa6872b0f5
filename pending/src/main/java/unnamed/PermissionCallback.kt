package unnamed

import com.blankj.utilcode.util.PermissionUtils

class PermissionCallback(
    private val granted: () -> Unit,
    private val denied: () -> Unit,
) : PermissionUtils.SimpleCallback {

    override fun onGranted() = granted()

    override fun onDenied() = denied()
}
