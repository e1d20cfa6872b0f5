/*
 * Builds each week chip in code as a plain TextView rather than from a layout. onCreateViewHolder
 * sets its fixed size once: 30dp high, an 8dp end margin and 12dp side padding. onBindViewHolder
 * restyles the chip on every bind from the item's checked state: label, text colour and a fresh
 * rounded background. It also wires the tap to onItemClick.
 */
package binder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.FeedingItem
import com.solnevik.babycarer.fragments.ItemClickListener
import unnamed.dpToPx

/**
 * One week chip ("第N周") of the feeding-advice week row; the checked week is filled.
 * [useNewStyle] fills it with the advice pages' red instead of the app's pink.
 */
class FeedingItemBinder(private val useNewStyle: Boolean = false) :
    ItemViewBinder<FeedingItem, FeedingItemBinder.Holder>() {

    /**
     * The listener is read when the chip is tapped, so setting it after rows are bound still takes
     * effect.
     */
    var onItemClick: ItemClickListener? = null

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val text = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(30f).toInt()).also {
                it.marginEnd = dpToPx(8f).toInt()
            }
            gravity = Gravity.CENTER
            setPadding(dpToPx(12f).toInt(), 0, dpToPx(12f).toInt(), 0)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, item: FeedingItem) {
        val context = holder.text.context
        // The filled colour applies only to a checked chip; unchecked chips are white with gray
        // text.
        val checkedColor = ContextCompat.getColor(context, if (useNewStyle) R.color.mRed else R.color.color_primary)
        holder.text.text = "第${item.week}周"
        holder.text.setTextColor(if (item.isChecked) Color.WHITE else ContextCompat.getColor(context, R.color.text_gray))
        // Each bind creates its own drawable, so recycled chips never keep a previous week's fill.
        holder.text.background = GradientDrawable().apply {
            // 15dp is half the 30dp height, so both ends of the chip are fully round.
            cornerRadius = dpToPx(15f)
            setColor(if (item.isChecked) checkedColor else Color.WHITE)
        }
        holder.text.setOnClickListener {
            // The position is read at tap time; a row no longer bound reports
            // RecyclerView.NO_POSITION (-1).
            onItemClick?.onItemClick(holder.bindingAdapterPosition, item.week, item.isChecked)
        }
    }
}
