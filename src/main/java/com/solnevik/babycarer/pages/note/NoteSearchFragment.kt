/*
 * Shows paged search results for one tab type in response to NoteSearchEvent from the EventBus. A
 * new event stores the keyword, resets page to 1 and clears the list. searchData then fetches on
 * the IO dispatcher and applies the results on the main thread, and load-more calls searchData
 * again for the next page. When the list is empty, a single placeholder item is shown. The adapter
 * reads items directly, so each change to items is followed by a notify call.
 */
package com.solnevik.babycarer.pages.note

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.binders.record.NoteRecordItemBinder as RecordItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.event.NoteSearchEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.ktx.launchOnMainImmediate
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.feed.EmptyItemViewBinder
import com.solnevik.babycarer.pages.milestone.MilestoneActivity
import databinding.NoteSearchFragmentBinding
import unnamed.addDivider as addDefaultItemDecoration
import unnamed.registerSafely
import unnamed.BaseFragment as BaseSwimmingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.dp as toPxFloat

@SuppressLint("NotifyDataSetChanged")
class NoteSearchFragment : BaseSwimmingFragment<NoteSearchFragmentBinding>() {

    /**
     * Read from "extra_type", or 0 when there are no arguments, and passed as the second argument
     * of search.
     */
    private val pageSize by lazy {
        arguments?.getInt("extra_type") ?: 0
    }
    /**
     * Holds either DetailData rows or the single AppEmptyItem placeholder.
     */
    private val items = mutableListOf<Any>()
    private val adapter = MultiTypeAdapter(items)
    /**
     * The next page to request; it starts at 1 and advances only after a non-empty page arrives.
     */
    private var page: Int = 1
    //搜索词
    private var keyword: String? = null

    override fun onVisible() {

    }

    /**
     * No keyword exists yet on first load, so only the placeholder is shown.
     */
    override fun onLazyLoad() {
        showEmptyState()
    }

    override fun initView() {
        // Registers for NoteSearchEvent, which is delivered on the main thread.
        EventBus.getDefault().registerSafely(this)

        adapter.register(MainDataResult.DetailData::class.java, RecordItemViewBinder().apply {
            // The more button deletes the row at the position reported by the binder, using the
            // item's code.
            onMoreClickListener = { item, position ->
                del(position, CodeBody(item.code))
            }
            onItemClickListener = { item, _ ->
                MilestoneActivity.start(requireActivity(), item)
            }
        })
        adapter.register(AppEmptyItem::class.java, EmptyItemViewBinder())

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.addDefaultItemDecoration(
            ContextCompat.getColor(requireActivity(), 2131099798),
            toPxFloat(0.5f).toInt(),
            toPxFloat(33f)
        )
        // Pull-to-refresh is off: a new search comes only from an event, and paging comes only
        // from load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { searchData() }

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): NoteSearchFragmentBinding {
        return NoteSearchFragmentBinding.inflate(inflater, parent, false)
    }

    /**
     * Adds the placeholder only to an empty list, so repeated calls never stack duplicates.
     */
    private fun showEmptyState() {
        if (items.isEmpty()) {
            items.add(AppEmptyItem("暂时还没有记录哦~"))
            adapter.notifyDataSetChanged()
        }
    }

    private fun searchData() {
        // With a null or empty keyword, load-more is turned off and no request is made.
        if (keyword.isNullOrEmpty()) {
            showEmptyState()
            binding.refreshLayout.setEnableLoadMore(false)
            return
        }
        // page is captured before launching, so the request and the first-page checks below use
        // the same value.
        val currentPage = page
        binding.refreshLayout.setEnableLoadMore(true)
        launchOnMainImmediate {
            val async = withContext(Dispatchers.IO) {
                ApiClient.service().search(currentPage, pageSize.toInt(), keyword)
            }
            // On failure the load-more spinner is stopped and page stays unchanged, so the next
            // load-more asks for the same page again.
            if (async.respIsFail()) {
                binding.refreshLayout.finishLoadMore()
                async.msg.showToast()
                return@launchOnMainImmediate
            }
            val detailData = async.data!!.detailData
            binding.refreshLayout.finishLoadMore()
            //空数据
            if (detailData.isEmpty()) {
                // For example, a keyword with no matches returns an empty page 1, and the
                // placeholder is added to the list the event cleared; an empty page 3 instead
                // marks the footer as having no more data.
                if (currentPage == 1) {
                    //第一页没有数据
                    showEmptyState()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
                return@launchOnMainImmediate
            }
            detailData.forEach {
                // Copies the keyword onto each row, using "" when keyword is null.
                it.searchText = keyword ?: ""
            }
            //第一页，先清楚数据
            if (currentPage == 1) {
                items.clear()
                items.addAll(detailData)
                adapter.notifyDataSetChanged()
            } else {
                val index = items.size
                items.addAll(detailData)
                adapter.notifyItemRangeInserted(index, detailData.size)
            }
            if (detailData.isNotEmpty()) {
                page = currentPage + 1
            }
        }
    }

    /**
     * Deletes on the IO dispatcher. Only on success does it post UpdateRecordEvent, remove the row
     * at position and show the placeholder if the list is now empty.
     */
    private fun del(position: Int, body: CodeBody) {
        launchOnMainImmediate {
            val async = withContext(Dispatchers.IO) {
                Repo.delRecord(body)
            }
            if (async.respIsFail()) {
                async.msg.showToast()
                return@launchOnMainImmediate
            }
            EventBus.getDefault().post(UpdateRecordEvent())
            items.removeAt(position)
            adapter.notifyItemRemoved(position)
            showEmptyState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteSearchEvent(event: NoteSearchEvent) {
        // Resets paging and clears rows before searching, so the first request is page 1, its
        // results replace the old ones, and an empty result can show the placeholder again.
        keyword = event.text
        page = 1
        items.clear()
        adapter.notifyDataSetChanged()
        searchData()
    }

}
