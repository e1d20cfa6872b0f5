/*
 * Item binder base holding an optional callback that receives a DetailData and an Int when set.
 */
package unnamed

import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MainDataResult

abstract class DetailBaseBinding<T, B: ViewBinding> : ViewBindingItemBinder<T, B>() {
	@JvmField
	var onDetailClickListener: ((MainDataResult.DetailData, Int) -> Unit)? = null
}
