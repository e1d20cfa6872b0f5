package com.solnevik.babycarer.views.calendar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.WeekHeaderBinding
import unnamed.dpToPx
import unnamed.toArrayList

/**
 *  周日历头部
 */
class WeekHeaderView: RecyclerView {

    var textSize = context.dpToPx(14f)
    var textColor = Color.parseColor("#FFFF7697")

    constructor(context: Context): this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Labels start on Monday, so they must match the week start used by
        // CalendarHelper.getWeekdayIndex.
        val texts = arrayOf("一", "二", "三", "四", "五", "六", "日").toArrayList()
        val adapter = ItemAdapter(texts)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WeekHeaderView)
        // Indexes 0 and 1 follow the attribute order in the WeekHeaderView styleable; reordering
        // it swaps colour and size.
        textSize = typedArray.getDimension(1, textSize)
        textColor = typedArray.getColor(0, textColor)
        typedArray.recycle()
        layoutManager = GridLayoutManager(context, 7)
        adapter.register(String::class.java, HeaderTextAdapter())
        this.adapter = adapter
    }

    inner class HeaderTextAdapter : ViewBindingItemBinder<String, WeekHeaderBinding>(){
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): WeekHeaderBinding {
            return WeekHeaderBinding.inflate(inflater, parent, false)
        }

        override fun bindViewHolder(
            holder: BannerViewHolder,
            binding: WeekHeaderBinding,
            item: String
        ) {
            item as String
            binding.tvHeader.text = item
            binding.tvHeader.setTextColor(textColor)
            // textSize is already in pixels from dpToPx or getDimension, so it is applied as PX to
            // avoid scaling twice.
            binding.tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

}
