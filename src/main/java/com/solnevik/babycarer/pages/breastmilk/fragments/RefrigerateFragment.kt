package com.solnevik.babycarer.pages.breastmilk.fragments

import org.greenrobot.eventbus.Subscribe
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.BreastMilkUseEvent
import com.solnevik.babycarer.beans.event.DelBreastEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.req.UseBreastMilkBody
import com.solnevik.babycarer.beans.resp.BreastMilkRecordResult
import com.solnevik.babycarer.dialogs.BreastMilkHandleDialog
import com.solnevik.babycarer.dialogs.BreastUseDialog
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.breastmilk.binders.BreastMilkItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.Analytics2 as EventUtils
import unnamed.FragmentRefrigerateBinding
import unnamed.ItemAdapter
import unnamed.StateItem as LayoutState
import unnamed.StateConfig
import unnamed.StateView
import unnamed.ViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout as d31
import org.greenrobot.eventbus.EventBus

@SuppressLint("NotifyDataSetChanged")
class RefrigerateFragment : BaseFragment<FragmentRefrigerateBinding>() {

    private val items = arrayListOf<BreastMilkRecordResult.DetailData>()
    private val adapter = ItemAdapter(items)
    private var page = 1;
    private val pageSize = 1

    /**
     * Created lazily because the binding is only available after the view is inflated.
     */
    private val stateView by lazy {
        val config = StateConfig()
        config.states["state_empty"] = LayoutState(R.layout.base_empty_state)
        val contentView: SmartRefreshLayout = binding.refreshLayout
            ?: throw NullPointerException("content view can not be null")
        StateView(config, contentView)
    }

    override fun onLazyLoad() {
    }

    override fun initView() {
        AppUtils.onEvent("FD.Muru.Leng.IM")
        // Registered so UpdateRecordEvent posted on this bus triggers a reload on the main thread.
        EventUtils.registerSafely(EventBus.getDefault(), this)
        binding.refreshLayout.apply {
            setOnLoadMoreListener {
                onLoadMore(this@RefrigerateFragment, it)
            }
            setOnRefreshListener {
                loadData()
            }
        }
        adapter.register(
            BreastMilkRecordResult.DetailData::class.java,
            BreastMilkItemBinder(1).apply {
                onItemClick = { data, position ->
                    BreastMilkHandleDialog().apply {
                        AppUtils.showDialog(this, this@RefrigerateFragment.childFragmentManager)
                        onConsumeClick = {
                            val dialog = BreastUseDialog()
                            AppUtils.showDialog(dialog, this@RefrigerateFragment.childFragmentManager)
                            dialog.onViewReady = {
                                dialog.setRecordAmount(data.remainingNum.toInt())
                            }
                            dialog.onAmountSelected = { amount ->
                                this@RefrigerateFragment.launchWithLoadingFragment {
                                    withContext(Dispatchers.IO) {
                                        ApiHelper.getBreastMilkApi()
                                            .postUseBreastMilk(UseBreastMilkBody(data.id, amount))
                                    }.let {
                                        if (it.respIsFail()) {
                                            ViewUtils.toast(it.msg)
                                            return@launchWithLoadingFragment
                                        }
                                        AppUtils.onEvent("FD.Muru.Leng.Xiao.C")
                                        EventBus.getDefault().post(BreastMilkUseEvent())
                                        // After using milk the remaining amount changes, so the
                                        // list is reloaded from the first page instead of patching
                                        // the one item.
                                        this@RefrigerateFragment.loadData()
                                    }
                                }
                                dialog.dismissAllowingStateLoss()
                            }
                            dismissAllowingStateLoss()
                        }
                        onDiscardClick = {
                            DialogHelper.showDeleteDialog(this@RefrigerateFragment.childFragmentManager) {
                                this@RefrigerateFragment.launchWithLoadingFragment {
                                    withContext(Dispatchers.IO) {
                                        ApiHelper.getBreastMilkApi()
                                            .deleteBreastMilk(IdBody(data.id))
                                    }.let {
                                        if (it.respIsFail()) {
                                            ViewUtils.toast(it.msg)
                                            return@launchWithLoadingFragment
                                        }
                                        AppUtils.onEvent("FD.Muru.Leng.Remove.C")
                                        EventBus.getDefault().post(DelBreastEvent())
                                        // position is the index captured when the item was
                                        // clicked; removing by it assumes the list has not been
                                        // reloaded or shifted since, because a reload replaces
                                        // items and the same index may then name another record.
                                        items.removeAt(position)
                                        adapter.notifyItemRemoved(position)
                                        updateEmptyState()
                                    }
                                }
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
        // Two-column grid; spacing is applied between items but not before the first column.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.apply {
            ViewUtils.setItemSpace(
                this,
                start = ViewUtils.dp2px(this@RefrigerateFragment, 15f).toInt(),
                isStartOffset = false
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRefrigerateBinding {
        return FragmentRefrigerateBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        loadData()
    }

    /**
     * Any record update elsewhere reloads this list from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        loadData()
    }

    override fun loadData(){
        // Every reload restarts from the first page and replaces the whole list, so page is reset
        // here and only advanced after a successful response.
        page = 1
        // reset the "no more data" state before reloading from the first page
        binding.refreshLayout.setNoMoreData(false)
        launchWithLoadingFragment {
            withContext(Dispatchers.IO) {
                ApiHelper.getBreastMilkApi()
                    .getBreastMilkRecords(page, pageSize)
            }.let {
                // The refresh indicator is finished before the result is checked, so it stops on
                // failure as well as on success.
                binding.refreshLayout.finishRefresh()
                if (it.isFailure()) {
                    ViewUtils.toast(it.msg)
                } else {
                    // A non-failure response is taken to always carry data; a null here throws.
                    val t = it.data!!
                    items.clear()
                    items.addAll(t.detailData)
                    adapter.notifyDataSetChanged()
                    updateEmptyState()
                    // After loading page 1, page becomes 2, so the next load-more request asks for
                    // the page after the one just shown.
                    page++
                }
            }
        }
    }

    private fun updateEmptyState() {
        if (items.isEmpty()) {
            // Shown whenever the list becomes empty, including after the last item is deleted.
            stateView.showEmpty().view?.findViewById<TextView>(R.id.tv_empty)?.text = "暂时还没有冷藏母乳记录哦~"
        } else {
            stateView.showContent()
        }
    }

    companion object {

        private fun onLoadMore(fragment: RefrigerateFragment, it: d31) {
            fragment.launchWithLoadingFragment {
                withContext(Dispatchers.IO) {
                    ApiHelper.getBreastMilkApi()
                        .getBreastMilkRecords(fragment.page,fragment.pageSize)
                }.let {
                    // The load-more indicator is finished before the failure check so it never
                    // stays spinning after an error.
                    fragment.binding.refreshLayout.finishLoadMore()
                    if (it.isFailure()) {
                        ViewUtils.toast(it.msg)
                        return@launchWithLoadingFragment
                    }
                    val t = it.data!!
                    val list = t.detailData
                    // An empty page marks the end of the data, which stops further load-more
                    // requests until loadData resets that state.
                    if (list.isEmpty()) {
                        // an empty page means there is nothing more to load
                        fragment.binding.refreshLayout.setNoMoreData(true)
                    } else {
                        fragment.items.addAll(list)
                        // The inserted range starts at the old list size; for example 3 items plus
                        // 1 new gives an insert at index 3 with count 1.
                        fragment.adapter.notifyItemRangeInserted(fragment.items.size - list.size,list.size)
                        // page advances only when a non-empty page was appended, so a failed or
                        // empty request retries the same page next time.
                        fragment.page++
                    }
                }
            }
        }
    }
}
