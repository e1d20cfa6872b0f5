/*
 * Base for binders that create and bind RecyclerView view holders for items of type T, with an
 * optional recycling hook.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemBinder<T, VH : RecyclerView.ViewHolder> {

    /**
     * Reading this before an adapter is set throws IllegalStateException.
     */
    var adapter: ItemAdapter? = null
        get() = field ?: error(
            "This $this has not been attached to MultiTypeAdapter yet. " +
                    "You should not call the method before registering the delegate."
        )

    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    abstract fun bindViewHolder(holder: VH, item: T)

    open fun onViewRecycled(holder: VH) {
        // NOP: Overridable
    }
}
