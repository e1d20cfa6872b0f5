/*
 * Shows a paged list of milk powder records under a header row, loading them from the milk powder
 * API. fetchData reloads page 1 and rebuilds items as the header plus the records, or the header
 * plus an empty placeholder. The load-more listener fetches the current page, appends its records,
 * or marks that no more data exists when a page comes back empty. items is shared by the adapter
 * and every mutation, and each change is followed by a matching adapter notification. EventBus
 * events open the add dialog or force a full reload, and a click on a record opens a menu to edit
 * or delete it.
 */
package com.solnevik.babycarer.pages.breastmilk

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.beans.event.AddMilkPowderEvent
import com.solnevik.babycarer.beans.event.UpdateMilkPowderEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.MilkPowderResult
import com.solnevik.babycarer.beans.resp.MilkPowderTopItem
import com.solnevik.babycarer.dialogs.AddMilkPowderDialog
import com.solnevik.babycarer.dialogs.RecordMoreDialog
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.breastmilk.binders.MilkPowderItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.Divider
import unnamed.FragmentMilkPowderBinding
import unnamed.ItemAdapter
import unnamed.ItemTypeFactory
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import unnamed.SpacingDecoration
import unnamed.TopItemBinder
import unnamed.ViewUtils

@SuppressLint("NotifyDataSetChanged")
class MilkPowderFragment : BaseFragment<ViewBinding>() {

    private companion object {
        /**
         * Adapter position of the header row; page numbers start one above it, and the divider
         * lambda gives this position a smaller gap.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Mixed row types that the adapter picks a binder for by class: MilkPowderTopItem at index 0,
     * then DetailData records or a single AppEmptyItem.
     */
    private val items = arrayListOf<Any>()

    private val adapter = ItemAdapter(items)

    /**
     * Next page to request, 10 records per page; fetchData resets it to 1 and each successful load
     * increments it, so after a refresh load-more asks for page 2.
     */
    private var page = INITIAL_INDEX + 1

    override fun onLazyLoad() {
        fetchData()
    }


    override fun initView() {
        AppUtils.trackEvent("FD.Naifen.IM")
        // Registers this fragment so the @Subscribe methods below receive events.
        Analytics2.registerEventBus(EventBus.getDefault(), this)
        val binding = viewBinding as FragmentMilkPowderBinding

        //刷新
        binding.refreshLayout.setOnRefreshListener(RefreshListener {
            fetchData()
        })

        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(LoadMoreListener {
            // finishLoadMore runs before the failure check so the footer stops spinning either
            // way; on failure the list is left untouched.
            launchWithLoadingFragment {
                val result = withContext(Dispatchers.IO) {
                    ApiHelper.getMilkPowderApi().list(page, 10)
                }
                (viewBinding as FragmentMilkPowderBinding).refreshLayout.finishLoadMore()
                if (result.isFailure()) {
                    ViewUtils.showToast(result.msg)
                    return@launchWithLoadingFragment
                }
                val detailData = result.data!!.detailData
                if (detailData.isEmpty()) {
                    //没有更多数据了
                    (viewBinding as FragmentMilkPowderBinding).refreshLayout.setNoMoreData(true)
                    return@launchWithLoadingFragment
                }
                items.addAll(detailData)
                // The range starts at the old size. For example, with the header plus 10 records
                // (size 11) and 10 new records, size becomes 21 and the call is
                // notifyItemRangeInserted(11, 10).
                adapter.notifyItemRangeInserted(items.size - detailData.size, detailData.size)
                page++
            }
        })


        //注册顶部条目
        adapter.register(MilkPowderTopItem::class.java, TopItemBinder(2))
        //注册列表条目
        val milkPowderBinder = MilkPowderItemBinder()
        // position is the row's index in items, which removeRecord later uses to remove it.
        milkPowderBinder.onItemClick = { item, position ->
            RecordMoreDialog().also { dialog ->
                AppUtils.showDialog(dialog, childFragmentManager)
            }.also { ui ->

                ui.editCallback = {
                    showAddDialog(item)
                    ui.dismissAllowingStateLoss()
                }
                // The menu closes at once, and the record is removed only if the separate
                // confirmation is accepted.
                ui.deleteCallback = {
                    DialogHelper.showConfirm(childFragmentManager) {
                        removeRecord(IdBody(item.id), position)
                    }
                    ui.dismissAllowingStateLoss()
                }
            }
        }
        // Records from the API are DetailData instances, so they render with this click-enabled
        // binder.
        adapter.register(MilkPowderResult.DetailData::class.java, milkPowderBinder)
        //注册空白页
        adapter.register(AppEmptyItem::class.java, ItemTypeFactory(3))

        //设置RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter

        //添加分割线
        binding.recyclerView.addItemDecoration(SpacingDecoration( { position ->
            when (position) {
                // Only the header position gets a 10dp gap; every other row gets 15dp with
                // hasEdges set.
                INITIAL_INDEX -> {
                    Divider.size(ViewUtils.dpToPx(this, 10f).toInt())
                }
                else -> {
                    Divider.size(ViewUtils.dpToPx(this, 15f).toInt()).apply { hasEdges = true }
                }
            }
        }))

    }

    override fun onInvisible() {
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentMilkPowderBinding.inflate(inflater, container, false)
    }

    /**
     * Runs on the main thread because it shows a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddMilkPowderEvent(event: AddMilkPowderEvent) {
        showAddDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMilkEvent(event: UpdateMilkPowderEvent) {
        // An update reloads everything from page 1 rather than patching the changed row.
        fetchData()
    }

    /**
     * 添加记录，传入记录时显示其详情
     */
    private fun showAddDialog(data: MilkPowderResult.DetailData? = null) {
        // Without data the dialog opens blank and no initCallback is set; with data, initCallback
        // copies the name, time and picture into the dialog's fields.
        AddMilkPowderDialog().also { dialog ->
            AppUtils.showDialog(dialog, childFragmentManager)
        }.also { ui ->
            if (data == null) {
                return
            }
            ui.initCallback = {
                ui.detailData = data
                ViewUtils.setText(ui.contentBinding.etName, data.name)
                ui.calendar.timeInMillis = data.time
                ui.updateTimeText()
                ui.showCoverImage(data.picture ?: "")
            }
        }
    }

    /**
     * 删除
     */
    private fun removeRecord(body: IdBody, position: Int) {
        // The row is removed from items only after the server reports success. If only the header
        // is left (size 1), the placeholder is appended at index 1.
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMilkPowderApi().remove(body)
            }
            if (result.respIsFail()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }
            AppUtils.trackEvent("FD.Naifen.Remove.C")
            items.removeAt(position)
            adapter.notifyItemRemoved(position)
            if (items.size == 1) {
                //删除最后一条后显示无记录
                items.add(AppEmptyItem("暂时还没有奶粉记录哦~"))
                adapter.notifyItemInserted(items.size - 1)
            }
        }
    }

    /**
     * 实际为刷新
     */
    private fun fetchData() {
        // page is reset before the request; after a successful load it becomes 2, ready for the
        // next load-more.
        page = INITIAL_INDEX + 1
        launchWithLoadingFragment {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.getMilkPowderApi().list(page, 10)
            }

            (viewBinding as FragmentMilkPowderBinding).refreshLayout.finishRefresh()
            if (result.isFailure()) {
                ViewUtils.showToast(result.msg)
                return@launchWithLoadingFragment
            }
            val detailData = result.data!!.detailData
            items.clear()
            items.add(MilkPowderTopItem())
            if (detailData.isNotEmpty()) {
                items.addAll(detailData)
            } else {
                items.add(AppEmptyItem("暂时还没有奶粉记录哦~"))
            }
            adapter.notifyDataSetChanged()
            page++
        }
    }

}
