package unnamed

import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** Hands the picker's chosen files to [block]; a cancelled pick does nothing. */
class ResultCallback<T>(private val block: (ArrayList<T>) -> Unit) : OnResultCallbackListener<T> {
    override fun onResult(result: ArrayList<T>) = block(result)

    override fun onCancel() {}
}
