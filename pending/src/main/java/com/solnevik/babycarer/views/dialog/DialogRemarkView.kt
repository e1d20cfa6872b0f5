package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bytedance.common.wschannel.server.d_2
import com.solnevik.babycarer.R
import unnamed.dp
import me.simple.view.AddImageView
import unnamed.padding

/**
 * Remark row with optional image picker, a 30-character counter and a collapsed state that shows
 * only an arrow.
 */
class DialogRemarkView : DialogItemLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_dialog_item_remark, this, true)

        // Both adapters must be installed before items are set, since binding goes through them.
        addImageView.h(ImageItemAdapter())
        addImageView.g(AddButtonAdapter())
        addImageView.padding(right = dp(8f).toInt())

        // Only onTextChanged matters here; the counter refreshes on every edit.
        etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length = s?.length ?: 0
                // current length / maximum length
                tvLength.text = String.format("%s/%s", length, 30)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Styleable indexes: 0 shows images, 1 starts closed, 2 shows the counter, 3 is the hint.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DialogRemarkView, 0, 0)
        addImageView.visibility = if (array.getBoolean(0, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvLength.visibility = if (array.getBoolean(2, true)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Runs after the counter visibility is applied, so opening later via setClosed(false)
        // makes the counter visible even when attribute 2 was false.
        setClosed(array.getBoolean(1, false))

        array.getString(3).takeUnless { it.isNullOrEmpty() }?.let {
            etRemark.hint = it
        }

        array.recycle()

        // Tapping anywhere on the row expands it; it never collapses again from a tap.
        d_2.P0(this) {
            setClosed(false)
        }
    }

    private val addImageView: AddImageView by lazy { findViewById<AddImageView>(R.id.addImageView) }
    private val etRemark: EditText by lazy { findViewById<EditText>(R.id.etRemark) }
    private val tvLength: TextView by lazy { findViewById<TextView>(R.id.tvLength) }
    private val ivArrow: ImageView by lazy { findViewById<ImageView>(R.id.ivArrow) }

    private var imageList: List<String>
        get() = addImageView.items
        set(value) {
            addImageView.items = value
        }
    val imageSize: Int
        get() = imageList.size

    /**
     * Paths are stored as one comma-joined string, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg";
     * an empty list reads as null, and null or empty input clears the list.
     */
    var picture: String?
        get() = if (imageList.isEmpty()) {
            null
        } else {
            imageList.joinToString(",")
        }
        set(value) {
            imageList = if (value.isNullOrEmpty()) {
                emptyList()
            } else {
                value.split(",")
            }
        }

    /**
     * Read value is trimmed, so "  hi " comes back as "hi"; the written value is kept as given.
     */
    var remarkText: String?
        get() = etRemark.text?.toString()?.trim()
        set(value) {
            etRemark.setText(value)
            // Existing remarks force the row open so the text is visible; clearing it leaves the
            // current state.
            if (!value.isNullOrEmpty()) {
                setClosed(false)
            }
        }

    fun setClosed(closed: Boolean) {
        if (closed) {
            etRemark.visibility = View.GONE
            tvLength.visibility = View.GONE
            ivArrow.visibility = View.VISIBLE
        } else {
            etRemark.visibility = View.VISIBLE
            tvLength.visibility = View.VISIBLE
            ivArrow.visibility = View.GONE
        }
    }

    inner class AddButtonHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView by lazy {
            view.findViewById<ImageView>(R.id.imageView)
        }
    }

    inner class AddButtonAdapter : AddImageView.a_2() {
        override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
            return AddButtonHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_home, parent, false))
        }

        override fun b(holder: RecyclerView.ViewHolder, addImageView: AddImageView) {
            d_2.P0((holder as AddButtonHolder).imageView) {
                addImageView.performClick()
            }
        }
    }

    inner class ImageItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageview by lazy {
            view.findViewById<ImageView>(R.id.imageView)
        }
        val ivDel by lazy {
            view.findViewById<ImageView>(R.id.ivDel)
        }
    }

    inner class ImageItemAdapter : AddImageView.d_2() {
        override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
            return ImageItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_image_home, parent, false))
        }

        override fun c(holder: RecyclerView.ViewHolder, path: String, addImageView: AddImageView) {
            val itemHolder = holder as ImageItemHolder
            itemHolder.imageview.load(path)

            d_2.P0(itemHolder.ivDel) {
                // Removes every entry equal to this path, so duplicate paths disappear together.
                addImageView.items = addImageView.items - path
            }
            // Tapping an existing image behaves like the add button.
            d_2.P0(itemHolder.imageview) {
                addImageView.performClick()
            }
        }
    }
}
