package com.solnevik.babycarer.binders.record
import unnamed.previewImages

import android.content.Context

internal class NoteImagePreviewClick(private val context: Context, private val imageUrls: List<String>) :
    (String, Int) -> Unit {
    /**
     * The tapped URL is ignored; the preview is located by index within the full list.
     */
    override fun invoke(url: String, index: Int) {
        previewImages(context, index, imageUrls)
    }
}
