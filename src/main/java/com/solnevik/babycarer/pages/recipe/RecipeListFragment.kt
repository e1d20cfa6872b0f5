/*
 * Shows a paged recipe list whose first page comes from a refresh and whose later pages come from
 * load-more. Both calls fetch off the main thread through ApiClient and fill the inherited items
 * list behind a multi-type adapter. The shared page counter holds the next page to fetch.
 */
package com.solnevik.babycarer.pages.recipe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.RecipeListResult
import com.solnevik.babycarer.ktx.launchLoadPage
import unnamed.toast
import com.solnevik.babycarer.nets.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.addDivider
import nj.BabyFoodFragmentBinding
import unnamed.dp2px

class RecipeListFragment: BaseListFragment<BabyFoodFragmentBinding>(){

    /**
     * The recipe type the hosts pass as "extra_type" (1 宝宝辅食, 2 宝妈精选); the list call takes it
     * as its second argument.
     */
    private val pageSize: Int by lazy { requireArguments().getInt("extra_type") }

    override fun onViewCreated() {
        super.onViewCreated()
        adapter.apply {
            // Items of type DetailData are drawn by RecipeItemBinder, and taps go to a
            // RecipeItemClickListener that holds this fragment.
            register(RecipeListResult.DetailData::class.java, RecipeItemBinder(true).apply {
                onItemClick = RecipeItemClickListener(this@RecipeListFragment)
            })
            notifyDataSetChanged()
        }

        binding.recyclerView.addDivider(
            color = ContextCompat.getColor(requireActivity(), R.color.bg),
            width = dp2px(0.5f).toInt(),
            start = dp2px(16f))
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BabyFoodFragmentBinding.inflate(inflater, container)

    override fun onLoadMore() {
        launchLoadPage(initial = false) {
            val result = withContext(Dispatchers.IO) {
                ApiClient.recipeService().getRecipeList(page, pageSize, 10)
            }
            // The footer is stopped before the result is checked, so it stops spinning on failure
            // and on an empty page alike.
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure()) {
                toast(result.msg)
                return@launchLoadPage
            }
            val detailData = result.data!!.detailData
            if (detailData.isEmpty()) {
                // An empty page marks the end of the list, and the flag stays set until onRefresh
                // clears it.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchLoadPage
            }
            items.addAll(detailData)
            // The new rows start where the old list ended: with 10 items and 10 new ones, the list
            // holds 20 and rows 10 to 19 are inserted.
            adapter.notifyItemRangeInserted(items.size - detailData.size, detailData.size)
            // The counter moves on only after rows were added, so a failed page is requested again
            // on the next load-more.
            page++
        }
    }

    override fun onRefresh() {
        // The refresh always fetches the first page; the no-more-data
        // flag is cleared so paging works again after a previous end.
        binding.refreshLayout.setNoMoreData(false)
        launchLoadPage(initial = false) {
            val result = withContext(Dispatchers.IO) {
                ApiClient.recipeService().getRecipeList(1, pageSize, 10)
            }
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                toast(result.msg)
                return@launchLoadPage
            }
            val detailData = result.data!!.detailData
            if (detailData.isEmpty()) {
                showEmpty()
                return@launchLoadPage
            }
            // Resetting and then incrementing leaves page at 2, so the next load-more continues
            // right after this first page.
            page = 1
            items.clear()
            items.addAll(detailData)
            adapter.notifyDataSetChanged()
            page++
        }
    }



}
