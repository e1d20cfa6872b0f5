package com.solnevik.babycarer.pages.recipe

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.pages.feed.EmptyItemViewBinder
import unnamed.BaseFragment

/**
 * A paged list: the layout holds R.id.refreshLayout around R.id.recyclerView. Pull-down calls
 * [onRefresh], the footer calls [onLoadMore]; [page] is the next page to ask for.
 */
abstract class BaseListFragment<B : ViewBinding> : BaseFragment<B>() {

    val items = ArrayList<Any>()
    val adapter = MultiTypeAdapter(items)
    var page = 1

    abstract fun onRefresh()

    abstract fun onLoadMore()

    /** Runs once the view exists, before the first page is asked for. */
    open fun onViewCreated() {
        adapter.register(AppEmptyItem::class.java, EmptyItemViewBinder())
        binding.root.findViewById<RecyclerView>(R.id.recyclerView)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        binding.root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)?.apply {
            setOnRefreshListener { onRefresh() }
            setOnLoadMoreListener { onLoadMore() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated()
        onRefresh()
    }

    /** Shows the empty row when the list holds nothing. */
    fun showEmpty() {
        if (items.isEmpty()) {
            items.add(AppEmptyItem("暂无数据"))
            adapter.notifyDataSetChanged()
        }
    }
}
