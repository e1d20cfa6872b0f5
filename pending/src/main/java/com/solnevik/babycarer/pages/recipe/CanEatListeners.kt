package com.solnevik.babycarer.pages.recipe

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class CanEatRefreshListener(private val activity: CanEatListActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) = activity.refresh()
}

class CanEatLoadMoreListener(private val activity: CanEatListActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) = activity.loadMore()
}
