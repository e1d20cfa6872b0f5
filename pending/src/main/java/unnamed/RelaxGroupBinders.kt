package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.pages.relax.binders.BabyLoveItemBinder
import com.solnevik.babycarer.pages.relax.binders.ClassicalItemBinder

/** A group of sounds: its name over its sounds, each drawn by the item binder [newItemBinder] makes. */
abstract class RelaxGroupBinder : ItemViewBinder<RelaxResult.GroupData, RelaxGroupBinder.Holder>() {

    class Holder(val title: TextView, val list: RecyclerView, root: LinearLayout) : RecyclerView.ViewHolder(root)

    abstract fun newItemBinder(): ItemViewBinder<RelaxResult.DetailData, *>

    abstract fun newLayoutManager(list: RecyclerView): RecyclerView.LayoutManager

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val context = parent.context
        val pad = dpToPx(15f).toInt()
        val title = TextView(context).apply {
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
            setPadding(pad, pad, pad, pad / 2)
        }
        val list = RecyclerView(context).apply {
            isNestedScrollingEnabled = false
            layoutManager = newLayoutManager(this)
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(list)
        }
        return Holder(title, list, root)
    }

    override fun onBindViewHolder(holder: Holder, item: RelaxResult.GroupData) {
        holder.title.text = item.name
        holder.list.adapter = MultiTypeAdapter(item.detailData).apply {
            register(RelaxResult.DetailData::class.java, newItemBinder())
        }
    }
}

/** The baby-love page's groups: sound tiles in rows of four. */
class GroupDataBinder : RelaxGroupBinder() {
    override fun newItemBinder() = BabyLoveItemBinder()

    override fun newLayoutManager(list: RecyclerView) = GridLayoutManager(list.context, 4)
}

/** The classical page's groups: one track a row. */
class GroupItemBinder : RelaxGroupBinder() {
    override fun newItemBinder() = ClassicalItemBinder()

    override fun newLayoutManager(list: RecyclerView) = LinearLayoutManager(list.context)
}
