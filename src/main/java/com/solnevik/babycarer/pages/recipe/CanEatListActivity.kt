/*
 * Shows a paged list of can-eat entries for one category passed in the launching intent, and opens
 * a detail screen when a row is tapped. The category arrives as a parcelable under "extra_data",
 * and its id is sent with every page request. refresh loads page 1 and replaces the rows, while
 * loadMore appends the next page. Both run the request on the IO dispatcher, then update the
 * shared list and the adapter back in the launching coroutine. The page field is shared by both
 * and advances only after a successful, non-empty response.
 */
package com.solnevik.babycarer.pages.recipe

import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.pages.recipe.CanEatListBinder as CanEatItemBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.CanEatListResult
import com.solnevik.babycarer.beans.resp.CanEatTypesResult
import unnamed.setupStatusBar as fitSystemBars
import com.solnevik.babycarer.ktx.launchScoped
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.pages.feed.EmptyItemViewBinder
import databinding.ActivityCanEatListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.dp2px
import unnamed.addDivider as setDivider

//能不能吃列表页
class CanEatListActivity : ViewBindingActivity<ActivityCanEatListBinding>() {

    /**
     * Backing list shared with the adapter by reference, so every change must be followed by a
     * notify call for the RecyclerView to match it.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * Read lazily because the intent is not available while the activity is being constructed;
     * later calls return the cached value, including null.
     */
    private val detailDataLazy = lazy {
        intent.extras?.getParcelable<CanEatTypesResult.DetailData>("extra_data")
    }
    /**
     * Next page to request: a refresh sets it to 1, and each non-empty page adds one, so it is 3
     * after a refresh and one load-more.
     */
    private var page = 1

    fun getDetailData(): CanEatTypesResult.DetailData? {
        return detailDataLazy.value
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): ActivityCanEatListBinding {
        return ActivityCanEatListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        showLoading()
        refresh()
    }

    override fun initListener() {
    }

    override fun initViews() {
        fitSystemBars()
        binding.titleBar.setBackClick {
            finish()
        }
        binding.titleBar.setTitle(getDetailData()?.name ?: "")
        // Rows are dispatched by class, so AppEmptyItem draws the placeholder and list entries
        // draw through the item binder registered below.
        adapter.register(AppEmptyItem::class.java, EmptyItemViewBinder(true, 7))
        adapter.register(
            CanEatListResult.DetailData::class.java,
            CanEatItemBinder(true).apply {
                onItemClick = { item, _ -> openDetail(item) }
            })

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(CanEatRefreshListener(this))
        binding.refreshLayout.setOnLoadMoreListener(CanEatLoadMoreListener(this))
        binding.recyclerView.setDivider(
            ContextCompat.getColor(this, R.color.w_other_bg),
            dp2px(4f).toInt()
        )
    }

    fun refresh() {
        getDetailData()?.let {
            it.id ?: return
            page = 1
            // Clears any no-more-data state left by an earlier loadMore, so paging can resume.
            binding.refreshLayout.setNoMoreData(false)
            launchScoped {
                val result = withContext(Dispatchers.IO) {
                    ApiClient.recipeApi().getCanEatList(page, getDetailData()!!.id)
                }
                hideLoading()
                binding.refreshLayout.finishRefresh()
                if (result.isFailure) {
                    showToast(result.msg)
                    return@launchScoped
                }

                val data = result.data!!
                val detailData = data.detailData
                // An empty first page does not clear rows already shown; the placeholder is added
                // only when the list is empty.
                if (detailData.isEmpty()) {
                    if (items.isEmpty()) {
                        items.add(AppEmptyItem("暂无数据"))
                    }
                    adapter.notifyDataSetChanged()
                    return@launchScoped
                }
                items.clear()
                items.addAll(detailData)
                adapter.notifyDataSetChanged()
                page++

            }
        }
    }

    fun loadMore() {
        launchScoped {
            val result = withContext(Dispatchers.IO) {
                ApiClient.recipeApi().getCanEatList(page, getDetailData()!!.id)
            }
            binding.refreshLayout.finishLoadMore()
            if (result.isFailure) {
                showToast(result.msg)
                return@launchScoped
            }

            val data = result.data!!
            val detailData = data.detailData
            if (detailData.isEmpty()) {
                // page is left unchanged, and the footer stops offering more until refresh resets
                // it.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return@launchScoped
            }
            items.addAll(detailData)
            // The start index is the old size: with 10 rows before and 5 new ones, items holds 15
            // and the range starts at 10 with a count of 5.
            adapter.notifyItemRangeInserted(items.size - detailData.size, detailData.size)
            page++
        }
    }

    private fun openDetail(item: CanEatListResult.DetailData) {
        startActivity(Intent(this, CanEatDetailActivity::class.java).apply {
            // The tapped entry is forwarded under the same key that this screen was launched with.
            putExtra("extra_data", item)
        })
    }

}
