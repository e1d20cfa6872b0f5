/*
 * Creates and binds the rows of an AddImageView list, each showing an image loaded from its path
 * with a delete button. Deleting removes that path from addImageView.a_4, tells the adapter which
 * position went away, and then calls onRemoved.
 */
package com.solnevik.babycarer.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.solnevik.babycarer.R

import me.simple.view.AddImageView

import unnamed.loadImage
import unnamed.onClick

class AddImageDecoration : AddImageView.d() {
    var onRemoved: (() -> Unit)? = null

    override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_image_layout, parent, false)
        return ViewHolder(inflate)
    }

    override fun c(
        holder: RecyclerView.ViewHolder,
        path: String,
        addImageView: AddImageView,
    ) {
        holder as ViewHolder
        holder.ivItem.loadImage(path)
        holder.ivDel.onClick {
            // The path is looked up when the button is tapped rather than at bind time, because
            // earlier removals shift positions; with duplicate paths, the first equal entry is
            // removed.
            val index = addImageView.a_4.indexOf(path)
            if (index != -1) {
                //移除数据
                addImageView.a_4.removeAt(index)
                addImageView.adapter?.notifyItemRemoved(index)
            }
            // onRemoved runs even when the path was not found and nothing was removed.
            onRemoved?.invoke()
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Because it is lazy, findViewById runs once per holder and is reused on later binds.
         */
        val ivItem by lazy {
            itemView.findViewById<ImageView>(R.id.iv_item)
        }
        val ivDel by lazy {
            itemView.findViewById<ImageView>(R.id.iv_del)
        }
    }
}
