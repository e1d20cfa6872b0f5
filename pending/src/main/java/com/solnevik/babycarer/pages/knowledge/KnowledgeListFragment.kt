package com.solnevik.babycarer.pages.knowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.resp.KnowledgeListResult
import com.solnevik.babycarer.ktx.launchLoadPage
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.pages.recipe.BaseListFragment
import com.solnevik.babycarer.pages.recipe.PictureRowHolder
import com.solnevik.babycarer.web.WebActivity
import coil.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nj.BabyFoodFragmentBinding
import unnamed.toast

/** The articles of one knowledge type; a tap opens the article's page. */
class KnowledgeListFragment : BaseListFragment<BabyFoodFragmentBinding>() {

    private val typeId by lazy { requireArguments().getLong("extra_type_id") }

    override fun onViewCreated() {
        super.onViewCreated()
        adapter.register(KnowledgeListResult.DetailData::class.java, KnowledgeItemBinder())
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BabyFoodFragmentBinding.inflate(inflater, container)

    override fun onRefresh() {
        page = 1
        binding.refreshLayout.setNoMoreData(false)
        load(refresh = true)
    }

    override fun onLoadMore() = load(refresh = false)

    private fun load(refresh: Boolean) {
        launchLoadPage(initial = false) {
            val result = withContext(Dispatchers.IO) {
                ApiClient.knowledgeApi.getKnowledgeList(typeId, page, 10)
            }
            if (refresh) binding.refreshLayout.finishRefresh() else binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                toast(result.msg)
                return@launchLoadPage
            }
            val detailData = result.data!!.detailData
            if (detailData.isEmpty()) {
                if (refresh) showEmpty() else binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchLoadPage
            }
            if (refresh) items.clear()
            items.addAll(detailData)
            adapter.notifyDataSetChanged()
            page++
        }
    }

    class KnowledgeItemBinder : ItemViewBinder<KnowledgeListResult.DetailData, PictureRowHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            PictureRowHolder.create(parent, false, 80f)

        override fun onBindViewHolder(holder: PictureRowHolder, item: KnowledgeListResult.DetailData) {
            holder.picture.load(item.listPicture)
            holder.name.text = item.name
            holder.extra.text = item.listContent
            holder.root.setOnClickListener { WebActivity.Launcher.start(it.context, item.url, item.name) }
        }
    }

    companion object {
        fun newInstance(typeId: Long) = KnowledgeListFragment().apply {
            arguments = Bundle().apply { putLong("extra_type_id", typeId) }
        }
    }
}
