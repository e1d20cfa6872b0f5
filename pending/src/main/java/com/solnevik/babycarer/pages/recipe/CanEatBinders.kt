package com.solnevik.babycarer.pages.recipe

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.AgeTypeItem
import com.solnevik.babycarer.beans.item.EatTypeItem
import com.solnevik.babycarer.beans.resp.CanEatListResult
import com.solnevik.babycarer.beans.resp.CanEatTypesResult
import unnamed.dpToPx

/** A picture above or beside a name, the one row shape the can-eat lists use. */
class PictureRowHolder(val root: LinearLayout, val picture: ImageView, val name: TextView, val extra: TextView) :
    RecyclerView.ViewHolder(root) {
    companion object {
        fun create(parent: ViewGroup, vertical: Boolean, pictureDp: Float): PictureRowHolder {
            val context = parent.context
            val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            val name = TextView(context).apply {
                setTextColor(Color.parseColor("#333333"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (vertical) 12f else 15f)
            }
            val extra = TextView(context).apply {
                setTextColor(Color.parseColor("#999999"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            val pad = dpToPx(8f).toInt()
            val root = LinearLayout(context).apply {
                orientation = if (vertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(pad * 2, pad, pad * 2, pad)
                val size = dpToPx(pictureDp).toInt()
                addView(picture, LinearLayout.LayoutParams(size, size))
                val texts = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = if (vertical) Gravity.CENTER else Gravity.START
                    setPadding(if (vertical) 0 else pad, 0, 0, 0)
                    addView(name)
                    addView(extra)
                }
                addView(texts, if (vertical) LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                else LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            return PictureRowHolder(root, picture, name, extra)
        }
    }
}

/** A chip of a filter row; the selected chip is filled. */
class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text) {
    fun bind(name: String, selected: Boolean) {
        text.text = name
        text.setTextColor(if (selected) Color.WHITE else Color.parseColor("#666666"))
        text.setBackgroundColor(if (selected) Color.parseColor("#FFB49B") else Color.parseColor("#F4F4F4"))
    }

    companion object {
        fun create(parent: ViewGroup) = ChipHolder(TextView(parent.context).apply {
            val h = dpToPx(12f).toInt()
            val v = dpToPx(5f).toInt()
            setPadding(h, v, h, v)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        })
    }
}

/** The food categories grid. */
class CanEatTypeBinder : ItemViewBinder<CanEatTypesResult.DetailData, PictureRowHolder>() {
    var onItemClick: ((CanEatTypesResult.DetailData, Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = PictureRowHolder.create(parent, true, 44f)

    override fun onBindViewHolder(holder: PictureRowHolder, item: CanEatTypesResult.DetailData) {
        holder.picture.load(item.picture)
        holder.name.text = item.name
        holder.root.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}

/** A food and whether it may be eaten in the period 4 (婴幼儿) stage. */
class CanEatListBinder(private val clickable: Boolean = true) :
    ItemViewBinder<CanEatListResult.DetailData, PictureRowHolder>() {
    var onItemClick: ((CanEatListResult.DetailData, Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = PictureRowHolder.create(parent, false, 64f)

    override fun onBindViewHolder(holder: PictureRowHolder, item: CanEatListResult.DetailData) {
        holder.picture.load(item.listPicture)
        holder.name.text = item.name
        holder.extra.text = when (item.period4CanEat) {
            1 -> "能吃"
            2 -> "少吃"
            3 -> "慎吃"
            4 -> "禁止吃"
            else -> ""
        }
        if (clickable) holder.root.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}

/** The age-stage chips (婴幼儿, 孕期…). */
class AgeTypeBinder : ItemViewBinder<AgeTypeItem, ChipHolder>() {
    var onItemClick: ((AgeTypeItem, Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ChipHolder.create(parent)

    override fun onBindViewHolder(holder: ChipHolder, item: AgeTypeItem) {
        holder.bind(item.name, item.isSelected)
        holder.text.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}

/** The eat-status chips (能吃, 少吃…). */
class EatTypeBinder : ItemViewBinder<EatTypeItem, ChipHolder>() {
    var onItemClick: ((EatTypeItem, Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = ChipHolder.create(parent)

    override fun onBindViewHolder(holder: ChipHolder, item: EatTypeItem) {
        holder.bind(item.name, item.isSelected)
        holder.text.setOnClickListener { onItemClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
