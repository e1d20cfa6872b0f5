package com.solnevik.babycarer.pages.milestone.binders

import com.solnevik.babycarer.beans.resp.MedalResult
import unnamed.ItemTimelineBinding
import unnamed.previewImages

class PreviewLambda(private val binding: ItemTimelineBinding, private val item: MedalResult.DetailData) :
    (String, Int) -> Unit {
    override fun invoke(picture: String, index: Int) {
        // The tapped picture is ignored. The preview opens on the whole contentPicture list,
        // starting at the tapped index.
        previewImages(binding.root.context, index, item.contentPicture)
    }

}
