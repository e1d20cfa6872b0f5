package com.solnevik.babycarer.pages.milestone.binders

import com.solnevik.babycarer.beans.resp.MedalResult
import unnamed.ItemTimelineBinding
import unnamed.showPreview

class PreviewLambda(private val binding: ItemTimelineBinding, private val item: MedalResult.DetailData) :
    (String, Int) -> Unit {
    override fun invoke(picture: String, index: Int) {
        // The tapped picture is ignored. The preview opens on the whole contentPicture list,
        // starting at the tapped index.
        binding.root.context.showPreview(index, item.contentPicture)
    }

}
