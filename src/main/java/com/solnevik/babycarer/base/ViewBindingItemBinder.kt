package com.solnevik.babycarer.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import unnamed.BannerViewHolder

/**
 * A MultiType binder for rows built on one view binding. The subclasses name the two steps in
 * several ways (createViewBinding/onCreateViewBinding/createBinding/onCreateBinding and
 * onBindViewHolder/bindViewHolder/bindData/onBindItem); each name is a hook here.
 */
abstract class ViewBindingItemBinder<T, B : ViewBinding> : ItemViewBinder<T, BannerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder =
        BannerViewHolder(createViewBinding(inflater, parent))

    /**
     * The chain runs createViewBinding, onCreateViewBinding, createBinding, then onCreateBinding;
     * overriding any one of them is enough.
     */
    open fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): B = onCreateViewBinding(inflater, parent)

    open fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): B = createBinding(inflater, parent)

    open fun createBinding(inflater: LayoutInflater, parent: ViewGroup): B = onCreateBinding(inflater, parent)

    open fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): B =
        error("${javaClass.simpleName} makes no view binding")

    /** A tap on the row; set before the subclass binds, so a row click the subclass sets wins. */
    var onItemClickListener: ((item: T, position: Int) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BannerViewHolder, item: T) {
        // The listener is read at bind time, so one set later reaches a row only when that row is
        // bound again.
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { listener(item, holder.bindingAdapterPosition) }
        }
        // The holder's binding came from this binder's createViewBinding, which is what makes the
        // unchecked cast to B hold.
        onBindViewHolder(holder, holder.binding as B, item)
    }

    open fun onBindViewHolder(holder: BannerViewHolder, binding: B, item: T) = bindViewHolder(holder, binding, item)

    open fun bindViewHolder(holder: BannerViewHolder, binding: B, item: T) = bindData(holder, binding, item)

    open fun bindData(holder: BannerViewHolder, binding: B, item: T) = onBindItem(holder, binding, item)

    open fun onBindItem(holder: BannerViewHolder, binding: B, item: T) {}
}
