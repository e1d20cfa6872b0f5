package com.solnevik.babycarer.pages.milestone

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.BaseResult
import com.solnevik.babycarer.beans.event.DelTimeLineEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.req.IdBody
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.beans.resp.TimeLineResult
import com.solnevik.babycarer.dialogs.RecordMoreDialog
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchCoroutine
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.milestone.binders.TimelineItemBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseFragment
import unnamed.ItemTypeFactory
import unnamed.FragmentTimelineBinding
import unnamed.Analytics as Tracker
import unnamed.addDivider
import unnamed.dpToPx
import unnamed.showDialog
import unnamed.toast

@SuppressLint("NotifyDataSetChanged")
class TimelineFragment : BaseFragment<FragmentTimelineBinding>() {

    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)
    private var page = 1

    companion object

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTimelineBinding {
        return FragmentTimelineBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        getData()
    }

    override fun initData() {}

    override fun initView() {
        Tracker.onEvent("MileStone.Timeline.IM")
        // The fragment stays registered so that baby or milestone updates trigger a reload from
        // page one.
        EventBus.getDefault().register(this)
        adapter.register(
            MedalResult.DetailData::class.java,
            TimelineItemBinder().apply {
                onMoreClick = { data, position ->
                    val dialog = RecordMoreDialog()
                    dialog.showDialog(childFragmentManager)
                    dialog.onDelete = {
                        DialogHelper.confirm(childFragmentManager) {
                            // With no id, nothing is sent to the server, and the menu still
                            // closes.
                            data.id?.toLong()?.let { id ->
                                val idBody = IdBody(id)
                                launchCoroutine {
                                    val result = withContext(Dispatchers.IO) {
                                        ApiHelper.getApi().delTimeLine(idBody)
                                    }
                                    if (result.respIsFail()) {
                                        toast(result.msg)
                                        return@launchCoroutine
                                    }
                                    // Position is the one captured when the menu opened, so the
                                    // list must not have shifted since then for the right row to
                                    // be removed.
                                    items.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    // Other screens listening for this event can update after the
                                    // record is deleted.
                                    EventBus.getDefault().post(DelTimeLineEvent())
                                    // Removing the last record leaves the list empty, so a
                                    // placeholder row is shown instead.
                                    addEmptyItemIfEmpty()
                                }
                            }
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                    dialog.onEdit = {
                        AddMilestoneActivity.start(requireActivity(), data)
                        dialog.dismissAllowingStateLoss()
                    }
                }
                onItemClick = { data, _ ->
                    MilestoneActivity.start(requireActivity(), data)
                }
            }
        )
        adapter.register(
            AppEmptyItem::class.java, ItemTypeFactory(3)
        )
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            launchCoroutine {
                val result: BaseResult<*> = withContext(Dispatchers.IO) {
                    ApiHelper.getApi().getTimeLine(page, 10)
                }
                binding.refreshLayout.finishLoadMore()
                if (result.isFailure()) {
                    toast(result.msg)
                    return@launchCoroutine
                }
                val data = result.data as TimeLineResult
                val detailData = data.detailData
                // An empty page marks the end of the list; getData clears this flag again on
                // refresh.
                if (detailData.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(true)
                    return@launchCoroutine
                }
                items.addAll(detailData)
                // The new rows start where the old list ended: with 10 rows before and 10 added,
                // size is 20, so the range starts at 10.
                adapter.notifyItemRangeInserted(items.size - detailData.size, detailData.size)
                // The page only advances after a non-empty page is appended, so a failed or empty
                // load retries the same page next time.
                page++
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDivider(
            ContextCompat.getColor(requireContext(), R.color.c_EFEFEF),
            dpToPx(0.5f).toInt(), dpToPx(33f)
        )
    }

    private fun addEmptyItemIfEmpty() {
        if (items.isEmpty()) {
            // The placeholder is a separate row type, registered below with EmptyItemBinder.
            items.add(AppEmptyItem("暂时还没有记录哦~"))
            adapter.notifyDataSetChanged()
        }
    }

    private fun getData() {
        // A refresh always reloads the first page; the increment after success makes the next
        // load-more ask for page 2.
        page = 1
        binding.refreshLayout.setNoMoreData(false)
        launchCoroutine {
            val result: BaseResult<TimeLineResult> = withContext(Dispatchers.IO) {
                ApiHelper.getApi().getTimeLine(page, 10)
            }
            binding.refreshLayout.finishRefresh()
            if (result.isFailure()) {
                toast(result.msg)
                return@launchCoroutine
            }
            val data = result.data!!.detailData
            // The list is cleared only after a successful response, so a failed refresh keeps the
            // rows already shown.
            items.clear()
            items.addAll(data)
            adapter.notifyDataSetChanged()
            addEmptyItemIfEmpty()
            // The increment runs even when the list came back empty, in which case the list holds
            // just the placeholder row.
            page++
        }
    }

    /**
     * Both events cause a full reload instead of an in-place edit of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent){
        getData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMilestoneEvent(event: UpdateMilestoneEvent){
        getData()
    }

}
