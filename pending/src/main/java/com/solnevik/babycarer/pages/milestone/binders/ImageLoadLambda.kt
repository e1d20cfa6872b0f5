package com.solnevik.babycarer.pages.milestone.binders

import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import unnamed.dpToPx
import coil.imageLoader

object ImageLoadLambda: (ImageView, String, Int) -> Unit {

    override fun invoke(imageView: ImageView, item: String, position: Int) {
        val loader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(item)
            .target(imageView)
            .apply {
                // The 10 dp radius is converted to pixels for this screen and applied to all four
                // corners.
                val radius = imageView.context.dpToPx(10F)
                transformations(
                    RoundedCornersTransformation(
                        radius, radius, radius, radius
                    )
                )
            }
            .build()
        // Loading is queued, not blocking; the request targets this ImageView and sets it once
        // loaded.
        loader.enqueue(request)
    }

}
