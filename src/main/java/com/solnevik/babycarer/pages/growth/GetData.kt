/*
 * Loads one page of 20 growth records for the fragment, appends them to its record list and
 * advances page; an empty first page shows the empty state instead.
 */
package com.solnevik.babycarer.pages.growth

import android.view.View
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取数据
 */
suspend fun GrowthRecordListFragment.getData() {
    val result = withContext(Dispatchers.IO) {
        ApiClient.service().getRecordList(
            page,
            20
        )
    }
    // Loading is cleared before the failure check, so the loading view hides even when the request
    // fails.
    loading = false
    binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    if (result.respIsFail()) {
        showToast(result.msg)
        return
    }
    val list = result.data?.detailData ?: emptyList()
    if (page == 1 && list.isEmpty()) {
        showEmptyState()
    } else {
        if (list.isNotEmpty()) {
            records.addAll(list)
            adapter.notifyDataSetChanged()
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.contentView.visibility = View.VISIBLE
            // Page advances only when items arrived; a page with fewer than 20 items, e.g. 7, sets
            // hasMore false.
            page++
            hasMore = list.size == 20
        } else {
            hasMore = false
        }
    }
}
