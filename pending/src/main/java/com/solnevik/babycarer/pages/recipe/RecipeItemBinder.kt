package com.solnevik.babycarer.pages.recipe

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.resp.RecipeListResult
import com.solnevik.babycarer.web.WebActivity
import unnamed.dpToPx

/** A recipe row: picture, name and summary; [clickable] rows open the recipe on a tap. */
class RecipeItemBinder(private val clickable: Boolean = true) :
    ItemViewBinder<RecipeListResult.DetailData, RecipeItemBinder.Holder>() {

    var onItemClick: ((RecipeListResult.DetailData) -> Unit)? = null

    class Holder(val root: LinearLayout, val picture: ImageView, val name: TextView, val content: TextView) :
        RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val context = parent.context
        val pad = dpToPx(16f).toInt()
        val picture = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val name = TextView(context).apply {
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        val content = TextView(context).apply {
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            maxLines = 2
        }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad / 2, 0, 0, 0)
            addView(name)
            addView(content)
        }
        val root = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad / 2, pad, pad / 2)
            val size = dpToPx(80f).toInt()
            addView(picture, LinearLayout.LayoutParams(size, size))
            addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        return Holder(root, picture, name, content)
    }

    override fun onBindViewHolder(holder: Holder, item: RecipeListResult.DetailData) {
        holder.picture.load(item.listPicture)
        holder.name.text = item.name
        holder.content.text = item.listContent
        if (clickable) holder.root.setOnClickListener { onItemClick?.invoke(item) }
    }
}

/** Opens a recipe's page. */
class RecipeItemClickListener(private val fragment: Fragment) : (RecipeListResult.DetailData) -> Unit {
    override fun invoke(item: RecipeListResult.DetailData) {
        WebActivity.Launcher.start(fragment.requireActivity(), item.url, item.name)
    }
}
