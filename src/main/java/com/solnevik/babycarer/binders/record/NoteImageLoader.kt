/*
 * Grid cell loader that loads each URL into its view and ignores the index.
 */
package com.solnevik.babycarer.binders.record

import android.widget.ImageView
import unnamed.loadImage

internal object NoteImageLoader : (ImageView, String, Int) -> Unit {
    override fun invoke(imageView: ImageView, url: String, index: Int) {
        imageView.loadImage(url)
    }
}
