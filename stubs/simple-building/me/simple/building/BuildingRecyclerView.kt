// Stands in for me.simple.building's list builder (me.simple.building.BuildingRecyclerView): rows added one by one, each with its layout, binding, click and divider.
package me.simple.building

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class BuildingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** The rows in the order they were added. */
    val a = mutableListOf<Item>()

    init {
        addItemDecoration(DividerDecoration())
    }

    /** Adds a row showing [layoutId]; the list shows it once [c] builds the list. */
    fun g(layoutId: Int): Item = Item(layoutId).also { a += it }

    fun c(layoutManager: LayoutManager = LinearLayoutManager(context)) {
        this.layoutManager = layoutManager
        adapter = RowAdapter()
    }

    fun build() = c()

    fun divide() = c()

    /** Adds a row like [g]; set its [Item.identifier] to redraw it alone with [notifyItem]. */
    fun container(layoutId: Int): Item = g(layoutId)

    fun notifyItem(identifier: String) {
        val position = a.indexOfFirst { it.identifier == identifier }
        if (position != -1) adapter?.notifyItemChanged(position)
    }

    /** Binds every row again, after what the rows show has changed. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    fun d() = refresh()

    /** Binds again only the row added under [key]. */
    fun e(key: String) {
        val position = a.indexOfFirst { it.primaryKey == key }
        if (position >= 0) adapter?.notifyItemChanged(position)
    }

    /** The builder form of [g]: the row's binding, click and divider are set in [block]. */
    fun addItem(layoutId: Int, block: ItemScope.() -> Unit): Item = g(layoutId).also { ItemScope(it).block() }

    class ItemScope(private val item: Item) {
        fun onBind(block: Holder.() -> Unit) {
            item.onBind = { it.block() }
        }

        fun onItemClick(block: (View) -> Unit) {
            item.onClick = block
        }

        fun divider(block: DividerScope.() -> Unit) = DividerScope(item).block()
    }

    class DividerScope(private val item: Item) {
        fun normalDivider(color: Int, startLeft: Int, size: Int) {
            item.divider = DividerStyle(color, size, startLeft)
        }
    }

    class Item(val layoutId: Int) {
        var onBind: ((Holder) -> Unit)? = null
        var onClick: ((View) -> Unit)? = null
        var divider: DividerStyle? = null

        /** Names the row, so [e] can bind it again alone. */
        var primaryKey: String? = null
        var identifier: String? = null

        var onBindViewHolder: ((Holder) -> Unit)?
            get() = onBind
            set(value) {
                onBind = value
            }
        var initView: ((Holder) -> Unit)?
            get() = onBind
            set(value) {
                onBind = value
            }
        var onBindView: ((Holder) -> Unit)?
            get() = onBind
            set(value) {
                onBind = value
            }
        var onClickView: ((View) -> Unit)?
            get() = onClick
            set(value) {
                onClick = value
            }
        var bindCallback: ((Holder) -> Unit)?
            get() = onBind
            set(value) {
                onBind = value
            }
        var clickCallback: ((View) -> Unit)?
            get() = onClick
            set(value) {
                onClick = value
            }
        var init: ((Holder) -> Unit)?
            get() = onBind
            set(value) {
                onBind = value
            }
        var itemClick: ((View) -> Unit)?
            get() = onClick
            set(value) {
                onClick = value
            }
        var onItemClick: ((View) -> Unit)?
            get() = onClick
            set(value) {
                onClick = value
            }
        var dividerStyle: DividerStyle?
            get() = divider
            set(value) {
                divider = value
            }

        fun onBind(block: (Holder) -> Unit): Item = apply { onBind = block }

        fun bind(block: (Holder) -> Unit): Item = apply { onBind = block }

        fun bindView(block: (Holder) -> Unit): Item = apply { onBind = block }

        fun onItemClick(block: (View) -> Unit): Item = apply { onClick = block }

        fun divider(color: Int, height: Int = 1, marginStart: Int = 0): Item = apply {
            divider = DividerStyle(color, height, marginStart)
        }
    }

    class Holder(view: View) : ViewHolder(view) {
        private val views = SparseArray<View?>()

        fun getView(id: Int): View? = views.get(id) ?: itemView.findViewById<View>(id)?.also { views.put(id, it) }

        @Suppress("UNCHECKED_CAST")
        fun <T : View> findView(id: Int): T? = getView(id) as T?

        fun <T : View> findViewById(id: Int): T? = findView(id)

        fun setText(id: Int, text: CharSequence?) {
            findView<TextView>(id)?.text = text
        }

        fun setImageResource(id: Int, resId: Int) {
            findView<ImageView>(id)?.setImageResource(resId)
        }

        fun setOnClick(id: Int, block: () -> Unit) {
            getView(id)?.setOnClickListener { block() }
        }
    }

    private inner class RowAdapter : Adapter<Holder>() {
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(a[viewType].layoutId, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = a[position]
            item.onBind?.invoke(holder)
            val click = item.onClick
            if (click == null) holder.itemView.setOnClickListener(null) else holder.itemView.setOnClickListener(click)
        }

        override fun getItemCount(): Int = a.size
    }

    private inner class DividerDecoration : ItemDecoration() {
        private val paint = Paint()

        private fun styleOf(view: View): DividerStyle? {
            val position = getChildAdapterPosition(view)
            return if (position == NO_POSITION) null else a.getOrNull(position)?.divider
        }

        override fun getItemOffsets(outRect: android.graphics.Rect, view: View, parent: RecyclerView, state: State) {
            outRect.set(0, 0, 0, styleOf(view)?.height ?: 0)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: State) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val style = styleOf(child) ?: continue
                paint.color = style.color
                val top = child.bottom.toFloat()
                c.drawRect((child.left + style.marginStart).toFloat(), top, child.right.toFloat(), top + style.height, paint)
            }
        }
    }

    companion object {
        @JvmStatic
        fun g(view: BuildingRecyclerView, layoutId: Int): Item = view.g(layoutId)

        @JvmStatic
        fun h(view: BuildingRecyclerView, layoutId: Int): Item = view.g(layoutId)

        @JvmStatic
        fun c(view: BuildingRecyclerView) = view.c()
    }
}
