/*
 * Shows a row of record tools in a RecyclerView fed by a MultiTypeAdapter, inflated from
 * view_all_tools_bar along with a voice record view. Construction inflates the layout, spaces the
 * list and loads the default items, and setData can replace them later. Item clicks and forward
 * scrolls are passed out through the onItemClick and onScroll callbacks, and enableVoice shows or
 * hides the voice view.
 */
package com.solnevik.babycarer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.base.ViewBindingItemBinder as BindingItemBinder
import unnamed.BannerViewHolder as BindingViewHolder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AddRecordItem
import databinding.ItemAddRecordToolBinding
import me.jessyan.autosize.AutoSize
import com.solnevik.babycarer.helpers.AllToolsHelper
import com.blankj.utilcode.util.ActivityUtils
import unnamed.setLinearSpacing
import unnamed.dpToPx

class AllToolsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var onItemClick: ((AddRecordItem) -> Unit)? = null
    var onScroll: (() -> Unit)? = null

    private val items = arrayListOf<AddRecordItem>()
    private val adapter = MultiTypeAdapter(items).also {
        it.register(AddRecordItem::class.java, AddRecordItemBinder(true).apply {
            // This lambda reads onItemClick only when a click happens, so a callback assigned
            // after construction still receives clicks.
            onItemClickListener = { item, _ ->
                onItemClick?.invoke(item)
            }
        })
    }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv) }
    val voiceRecordView: VoiceRecordView by lazy { findViewById<VoiceRecordView>(R.id.view_voice_record) }

    init {
        // Inflation must come first: recyclerView and voiceRecordView are lazy lookups that would
        // find nothing before the layout is attached to this view.
        LayoutInflater.from(context).inflate(R.layout.view_all_tools_bar, this, true)
        recyclerView.setLinearSpacing(dpToPx(24f).toInt(), 0)
        setData(AllToolsHelper.defaultRecordItems)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only positive horizontal movement counts, so scrolling back toward the start, or
                // vertical movement, never calls onScroll.
                if (dx > 0) {
                    onScroll?.invoke()
                }
            }
        })
    }

    /**
     * The default false is not pushed through the setter, so the layout's own visibility for the
     * voice view holds until this is first assigned.
     */
    var enableVoice : Boolean = false
    set(value) {
        field = value
        voiceRecordView.isVisible = field
    }


    fun setData(items: List<AddRecordItem>) {
        this.items.clear()
        this.items.addAll(items)
        // One fixed extra item is always appended after the given ones, so three items show as
        // four entries and an empty list still shows one.
        this.items.add(AddRecordItem(-1, 0, ""))
        // Assigning the adapter again makes the RecyclerView drop its current views and bind from
        // the refreshed list; no notify call is made.
        recyclerView.adapter = adapter
    }

    class AddRecordItemBinder(singleLine: Boolean) : BindingItemBinder<AddRecordItem, ItemAddRecordToolBinding>() {
        override fun onCreateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ItemAddRecordToolBinding {
            // Density is adjusted for the activity found from the parent's context before
            // inflating, so the item's sizes use it; the !! throws if that context yields no
            // activity.
            AutoSize.autoConvertDensityOfGlobal(ActivityUtils.getActivityByContext(parent.context)!!)
            return ItemAddRecordToolBinding.inflate(inflater, parent, false)
        }

        override fun onBindItem(holder: BindingViewHolder, binding: ItemAddRecordToolBinding, item: AddRecordItem) {
            binding.ivIcon.setImageResource(item.resId)
            binding.tvName.text = item.text
        }
    }

}
