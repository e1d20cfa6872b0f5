package unnamed

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Hands the paths of the picker's chosen images to [block]; a cancelled pick does nothing. */
class PathResultListener(private val block: (List<String>) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) = block(result.map { it.availablePath })

    override fun onCancel() {}
}
