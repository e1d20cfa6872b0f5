// Stands in for me.simple.view's image adder (me.simple.view.AddImageView): the chosen image paths in a row, then an add button that acts as a tap on this view.
package me.simple.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia

open class AddImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** The image paths shown, in order. */
    val a_4: MutableList<String> = mutableListOf()

    var items: List<String>
        get() = a_4.toList()
        set(value) {
            a_4.clear()
            a_4.addAll(value)
            adapter?.notifyDataSetChanged()
        }

    private var addButton: a_2? = null
    private var imageItem: d? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = ImagesAdapter()
    }

    fun g(button: a_2) {
        addButton = button
        adapter?.notifyDataSetChanged()
    }

    fun g(decoration: ItemDecoration) {
        addItemDecoration(decoration)
    }

    fun h(item: d) {
        imageItem = item
        adapter?.notifyDataSetChanged()
    }

    fun setOnAddViewClickListener(listener: (AddImageView) -> Unit) {
        setOnClickListener { listener(this) }
    }

    private var itemClick: ((Int, View) -> Unit)? = null

    /** A tap on the image at a position. */
    fun setOnItemViewClickListener(listener: (position: Int, view: View) -> Unit) {
        itemClick = listener
    }

    /** Appends image paths. */
    @JvmName("addPaths")
    fun e(paths: List<String>) {
        a_4.addAll(paths)
        adapter?.notifyDataSetChanged()
    }

    /** Appends the images the picker chose. */
    @JvmName("addMedia")
    fun e(media: List<LocalMedia>) = e(media.map { it.availablePath })

    /** Makes and binds the add button. */
    abstract class a_2 {
        abstract fun a(parent: ViewGroup): ViewHolder
        abstract fun b(holder: ViewHolder, addImageView: AddImageView)
    }

    /** Makes and binds one image row. */
    abstract class d {
        abstract fun a(parent: ViewGroup): ViewHolder
        abstract fun c(holder: ViewHolder, path: String, addImageView: AddImageView)
    }

    abstract class d_2 : d()

    private inner class ImagesAdapter : Adapter<ViewHolder>() {
        override fun getItemViewType(position: Int): Int = if (position < a_4.size) TYPE_IMAGE else TYPE_ADD

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType == TYPE_IMAGE) imageItem!!.a(parent) else addButton!!.a(parent)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position < a_4.size) {
                imageItem!!.c(holder, a_4[position], this@AddImageView)
                holder.itemView.setOnClickListener { v -> itemClick?.invoke(holder.bindingAdapterPosition, v) }
            }
            else addButton!!.b(holder, this@AddImageView)
        }

        override fun getItemCount(): Int =
            (if (imageItem == null) 0 else a_4.size) + (if (addButton == null) 0 else 1)
    }

    private companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_ADD = 1
    }
}
