/*
 * Shows frozen breast-milk records in a two-column grid that loads in pages, and lets the user
 * take out or discard a record through dialogs. getData resets paging and replaces the whole list,
 * while loadMore appends the next page. Both share the page counter and the items list that backs
 * the adapter. Take-out and discard run their API call on the IO dispatcher and post an event on
 * success; take-out then reloads everything, while discard removes only the clicked row.
 * updateEmptyState switches between the grid and an empty layout after a full load or a removal.
 */
package com.solnevik.babycarer.pages.breastmilk.fragments

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.FragmentBreastFreezeBinding
import unnamed.ItemAdapter
import unnamed.StateConfig
import unnamed.StateView as StateHelper
import unnamed.StateItem
import unnamed.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class FreezeFragment : BaseFragment<FragmentBreastFreezeBinding>() {
    /**
     * Built lazily so the binding is read only on first use; registers the empty layout under the
     * "state_empty" key and attaches to the refresh layout.
     */
    private val stateView by lazy {
        StateHelper(StateConfig().apply {
            states["state_empty"] = StateItem(R.layout.include_breast_freeze_empty)
        }, binding<FragmentBreastFreezeBinding>().refreshLayout)
    }

    /**
     * The list is changed in place because the adapter holds this same instance, and each change
     * is followed by a matching notify call.
     */
    private val items = ArrayList<BreastMilkRecordResult.DetailData>()

    private val adapter = ItemAdapter(items)

    /**
     * Holds the next page to request; getData resets it to 1 and every successful load adds one,
     * so after the first load it is 2.
     */
    private var page = 1
    /**
     * Each request asks for two records per page.
     */
    private val pageSize = 2

    companion object {
        const val ZERO = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBreastFreezeBinding.inflate(inflater, container, false)

    override fun initData() {
        getData()
    }

    override fun initView() {
        AppUtils.trackEvent("FD.Muru.Dong.IM")

        Analytics2.register(EventBus.getDefault(), this)

        val binding = binding<FragmentBreastFreezeBinding>()

        // Pulling up appends a page, while pulling down reloads from page 1.
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore(it)
        }
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        // onItemClick receives the record and its adapter position at click time, and both are
        // captured by the dialog callbacks below.
        val binder = BreastMilkItemBinder(2).apply {
            onItemClick = { data, pos ->
                //查看冷冻母乳 -> 取出/丢弃
                val dialog = BreastMilkHandleDialog()
                AppUtils.showDialog(dialog, childFragmentManager)
                dialog.onConsumeClick = {
                    //取出
                    val useDialog = BreastUseDialog()
                    AppUtils.showDialog(useDialog, childFragmentManager)
                    useDialog.onViewReady = {
                        //剩余数量
                        useDialog.setRecordAmount(data.remainingNum.toInt())
                    }
                    useDialog.onAmountSelected = {
                        //取出的数量
                        val body = UseBreastMilkBody(data.id, it)
                        launchWithLoadingFragment {
                            // The amount chosen in the dialog is sent together with the record id.
                            val r = withContext(Dispatchers.IO) {
                                ApiHelper.getBreastMilkApi().useBreastMilk(body)
                            }
                            if (r.respIsFail()) {
                                ViewUtils.showToast(r.msg)
                                return@launchWithLoadingFragment
                            }

                            AppUtils.trackEvent("FD.Muru.Dong.Xiao.C")
                            EventBus.getDefault().post(BreastMilkUseEvent())
                            // Reloads from page 1 so that the record's reduced remaining amount is
                            // shown.
                            getData()
                        }
                        useDialog.dismissAllowingStateLoss()
                    }

                    dialog.dismissAllowingStateLoss()
                }
                dialog.onDiscardClick = {
                    //丢弃
                    DialogHelper.show(childFragmentManager) {
                        val body = IdBody(data.id)
                        launchWithLoadingFragment {
                            // The deletion is sent by record id.
                            val r = withContext(Dispatchers.IO) {
                                ApiHelper.getBreastMilkApi().deleteBreastMilk(body)
                            }
                            if (r.respIsFail()) {
                                ViewUtils.showToast(r.msg)
                                return@launchWithLoadingFragment
                            }

                            AppUtils.trackEvent("FD.Muru.Dong.Remove.C")
                            EventBus.getDefault().post(DelBreastEvent())
                            // Only the clicked row is removed, using the position captured when
                            // the item was clicked, and no reload follows.
                            items.removeAt(pos)
                            adapter.notifyItemRemoved(pos)

                            updateEmptyState()
                        }
                    }

                    dialog.dismissAllowingStateLoss()
                }
            }
        }
        adapter.register(BreastMilkRecordResult.DetailData::class.java, binder)

        // The grid has two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
        ViewUtils.setPadding(binding.recyclerView, ZERO, ZERO, ViewUtils.dp(this, 15f).toInt())
    }

    override fun onRelease() {

    }

    /**
     * Runs on the main thread, so getData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        //母乳记录更新完后刷新数据
        getData()
    }

    override fun getData() {
        // Clearing the no-more-data flag lets load-more work again after an earlier empty page
        // ended paging.
        page = 1

        binding<FragmentBreastFreezeBinding>().refreshLayout.setNoMoreData(false)

        launchWithLoadingFragment {
            val r = withContext(Dispatchers.IO) {
                ApiHelper.getBreastMilkApi().getBreastMilkRecords(page, pageSize)
            }

            // The refresh indicator is stopped before the failure check, so it also stops when the
            // request fails.
            binding<FragmentBreastFreezeBinding>().refreshLayout.finishRefresh()

            if (r.isFailure()) {
                ViewUtils.showToast(r.msg)
                return@launchWithLoadingFragment
            }

            // Throws if a successful response carries null data.
            val list = r.data!!.detailData
            items.clear()
            items.addAll(list)

            adapter.notifyDataSetChanged()

            updateEmptyState()

            // The counter only advances after a successful load, so a failed refresh leaves it at
            // 1.
            page++
        }
    }

    private fun loadMore(refreshLayout: RefreshLayout) {
        launchWithLoadingFragment {
            val r = withContext(Dispatchers.IO) {
                ApiHelper.getBreastMilkApi().getBreastMilkRecords(page, pageSize)
            }

            // As in getData, the indicator stops before the failure check.
            binding<FragmentBreastFreezeBinding>().refreshLayout.finishLoadMore()

            if (r.isFailure()) {
                ViewUtils.showToast(r.msg)
                return@launchWithLoadingFragment
            }

            val list = r.data!!.detailData
            // An empty page marks the end of the data and leaves page unchanged; getData clears
            // this flag again.
            if (list.isEmpty()) {
                binding<FragmentBreastFreezeBinding>().refreshLayout.setNoMoreData(true)
                return@launchWithLoadingFragment
            }

            items.addAll(list)
            // For example, with 2 items already loaded and a page of 2 returned, the size becomes
            // 4 and the insert starts at 4 - 2 = 2.
            adapter.notifyItemRangeInserted(items.size - list.size, list.size)

            page++
        }
    }

    private fun updateEmptyState() {
        // loadMore never calls this method, so only full loads and removals update the empty
        // state.
        if (items.isEmpty()) {
            // Shown whenever the list becomes empty, including after the last record is discarded.
            stateView.showEmpty().view?.apply {
                findViewById<TextView>(R.id.tv_empty)?.let { view ->
                    view.text = "暂时还没有冷冻母乳记录哦~"
                }
            }
        } else {
            stateView.showContent()
        }
    }
}
