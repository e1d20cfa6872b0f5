/*
 * Shows the records for one date, taken from the fragment arguments, in a RecyclerView backed by
 * the shared items list. loadList fetches the day's detail records off the main thread and puts a
 * sleeping banner at row 0 while AppTimer reports sleep. Each record row has a more menu. Edit
 * opens an editor chosen by the record's type-code range. Delete asks for confirmation, calls the
 * delete API, posts UpdateRecordEvent and removes the row. EventBus events either reload the list
 * or redraw row 0. initView must register every binder on the adapter before loadList fills items.
 */
package com.solnevik.babycarer.pages.record

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.event.AutoRefreshEvent
import com.solnevik.babycarer.beans.event.ChangeSleepStartTimeEvent
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.event.UpdateRecordListEvent
import com.solnevik.babycarer.beans.event.SleepTimerEvent
import com.solnevik.babycarer.beans.item.RecordSleepingItem
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.record.MedicineRecordItemBinder
import com.solnevik.babycarer.binders.record.NoteRecordItemBinder
import com.solnevik.babycarer.binders.record.RecordItemBinder
import com.solnevik.babycarer.binders.record.TemperatureRecordItemBinder
import com.solnevik.babycarer.binders.record.TopicNewRecordItemBinder
import com.solnevik.babycarer.dialogs.BodyDataNewDialog
import com.solnevik.babycarer.dialogs.BottomAlertDialog
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.dialogs.ChangeDiaperDialog
import com.solnevik.babycarer.dialogs.FeedFoodNewDialog
import com.solnevik.babycarer.dialogs.MedicationRecordDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.dialogs.RecordMoreDialog
import com.solnevik.babycarer.dialogs.TemperatureRecordDialog
import com.solnevik.babycarer.dialogs.TopicNewDialog
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.milestone.MilestoneActivity
import com.solnevik.babycarer.pages.note.NoteActivity
import com.solnevik.babycarer.pages.sleep.SleepActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics2
import unnamed.BaseFragment
import unnamed.unregisterEventBus
import unnamed.FragmentRecordListBinding
import com.solnevik.babycarer.binders.record.RecordSleepingItemBinder
import unnamed.gone
import unnamed.isNotNullOrEmpty
import unnamed.showDialog as showIn
import unnamed.showToast
import unnamed.Analytics.track
import unnamed.visible

/**
 * Suppressed because loadList replaces the whole list and redraws it with notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
class RecordListFragment : BaseFragment<FragmentRecordListBinding>() {

    companion object {
        private const val EXTRA_DATE = "extra_date"
    }

    /**
     * Read once, on first access. A null or empty value makes loadList return without loading
     * anything.
     */
    val date: String? by lazy {
        arguments?.getString(EXTRA_DATE)
    }

    /**
     * The adapter wraps this same list, so every change to it must be followed by the matching
     * notify call or rows go out of sync.
     */
    val items = mutableListOf<Any>()
    val adapter = MultiTypeAdapter(items)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecordListBinding =
        FragmentRecordListBinding.inflate(inflater, container, false)

    override fun initView() {
        // Paired with unregisterEventBus in onDestroyView, so the @Subscribe handlers below only
        // run while the view exists.
        Analytics2.register(EventBus.getDefault(), this)

        val sleepBinder = RecordSleepingItemBinder(2)
        // Tapping the sleeping banner opens SleepActivity with no record attached.
        sleepBinder.onItemClickListener = { _, _ ->
            SleepActivity.launch(requireActivity())
        }
        adapter.register(RecordSleepingItem::class.java, sleepBinder)

        // The order matters: index 4 is NoteRecordItemBinder, which gets the milestone click
        // below. All five binders are linked one-to-many to DetailData further down.
        val allBinders = arrayOf(
            RecordItemBinder(),
            TemperatureRecordItemBinder(),
            MedicineRecordItemBinder(),
            TopicNewRecordItemBinder(),
            NoteRecordItemBinder()
        )

        allBinders[4].onItemClickListener = { data, _ ->
            MilestoneActivity.Launcher.start(requireContext(), data)
        }

        // Every binder gets the same more-menu handler. It captures the record and its adapter
        // position when the menu is opened.
        allBinders.forEach { binder ->
            binder.onMoreClickListener = { detailData, position ->
                val canEditable = detailData.type !in 600..699
                val dialog = RecordMoreDialog().apply {
                    // Edit is hidden for types 600 to 699; for example, type 650 shows delete
                    // only.
                    arguments = Bundle().apply {
                        putBoolean("extra_show_edit", canEditable)
                    }
                }
                dialog.showIn(childFragmentManager)

                dialog.editCallback = {
                    dialog.dismiss()

                    track("H.EditFeedNote.Click")
                    when (detailData.type) {
                        in 100..199 -> NurseDialog.newInstance(0, detailData)
                            .showIn(childFragmentManager)

                        in 200..299 -> NurseDialog.newInstance(1, detailData)
                            .showIn(childFragmentManager)

                        in 300..399 -> {
                            ChangeDiaperDialog.newInstance(detailData)
                                .showIn(childFragmentManager)
                        }

                        in 400..499 -> {
                            // Sleep records are edited in SleepActivity rather than in a dialog.
                            SleepActivity.launch(requireActivity(), detailData)
                        }

                        in 501..503 -> {
                            if (isNotNullOrEmpty(null)) {
                                Analytics2.analyticsPageSourceWithIntent("身高体重记录页", null)
                            }

                            val argument = Bundle().apply {
                                putParcelable("extra_data", detailData)
                                // The body-data dialog receives the record together with type 2.
                                putInt("extra_type", 2)
                            }
                            BodyDataNewDialog().also {
                                it.arguments = argument
                            }.showIn(childFragmentManager)
                        }

                        in 600..699 -> {
                            BreastPumpDialog.newInstance(detailData)
                                .showIn(childFragmentManager)
                        }

                        in 700..799 -> FeedFoodNewDialog.newInstance(detailData)
                            .showIn(childFragmentManager)

                        in 800..899 -> TopicNewDialog.newInstance(detailData)
                            .showIn(childFragmentManager)

                        in 900..999 -> MedicationRecordDialog.newInstance(detailData)
                            .showIn(childFragmentManager)

                        in 1000..1099 -> TemperatureRecordDialog().also {
                            val argument = Bundle().apply {
                                putParcelable("extra_data", detailData)
                            }
                            it.arguments = argument
                        }.showIn(childFragmentManager)

                        in 1201..1204 -> {
                            // Type codes outside every branch, such as 500 or 1100, match nothing,
                            // so the menu closes and nothing opens.
                            NoteActivity.start(requireActivity(), detailData, null)
                        }
                    }
                }

                dialog.deleteCallback = {
                    dialog.dismiss()

                    track("H.DeleteFeedNote.Click")
                    val alertDialog = BottomAlertDialog()
                    alertDialog.showIn(childFragmentManager)
                    alertDialog.showAction = {
                        alertDialog.setMessage("注意！")
                        alertDialog.setTitle("确定要删除本条记录吗？记录删除后将无法恢复，请谨慎操作")
                        alertDialog.setLeftButton {
                            // The left button only closes the alert and keeps the record.
                            alertDialog.dismiss()
                        }
                        alertDialog.setRightButton("确认") {
                            alertDialog.dismiss()

                            // The server deletes by the record's code, not by its list position.
                            val body = CodeBody(detailData.code)
                            launchWithLoadingFragment {
                                val result =
                                    withContext(Dispatchers.IO) { ApiHelper.recordApi.deleteRecord(body) }
                                // On failure a toast shows the server message and the list stays
                                // unchanged.
                                if (result.respIsFail()) {
                                    showToast(result.msg)
                                    return@launchWithLoadingFragment
                                }

                                // Tells subscribers, including this fragment's onUpdateRecord,
                                // that records changed.
                                EventBus.getDefault().post(UpdateRecordEvent())

                                // The position is an adapter position, so it already counts the
                                // sleeping banner when that occupies row 0.
                                items.removeAt(position)
                                adapter.notifyItemRemoved(position)
                                // Refreshes the baby widget data after the row is gone.
                                Repo.updateBabyWidgetData()
                            }
                        }
                    }
                }
            }
        }

        // Chooses a binder per record by type. For example, 705 or 804 go to topic, 1001 to
        // temperature, 901 or 1102 to medicine, 1203 to note, and anything else, such as 101, to
        // the generic RecordItemBinder.
        adapter.register(MainDataResult.DetailData::class).to(*allBinders).withKotlinClassLinker { _, detailData ->
            when (detailData.type) {
                705, 804 -> TopicNewRecordItemBinder::class
                1001 -> TemperatureRecordItemBinder::class
                in 901..902, in 1101..1102 -> MedicineRecordItemBinder::class
                in 1201..1204 -> NoteRecordItemBinder::class
                else -> RecordItemBinder::class
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        val smartRefreshLayout = binding.refreshLayout
        // Only pull-to-refresh is used; refreshing reruns the whole load through onVisible.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener {
            onVisible()
        }
    }

    override fun onVisible() {
        // Reloads every time the fragment becomes visible, so returning to it picks up changes.
        loadList()
    }

    override fun onInvisible() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecord(event: UpdateRecordEvent) {
        loadList()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordListEvent(event: UpdateRecordListEvent) {
        loadList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeSleepStartTimeEvent(event: ChangeSleepStartTimeEvent) {
        // Redraws row 0 without checking its type, so the banner can show the changed start time.
        adapter.notifyItemChanged(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepTimerEvent(event: SleepTimerEvent) {
        // Redraws on each timer tick only when row 0 is the banner, so ticks do not redraw a
        // normal record.
        if (items.firstOrNull() is RecordSleepingItem) adapter.notifyItemChanged(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: AutoRefreshEvent) {
        // autoRefresh animates the header and fires the refresh listener, which ends in loadList.
        binding.refreshLayout.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Unregistered before super so no event reaches the handlers after the view binding is
        // gone.
        unregisterEventBus(this)
        super.onDestroyView()
    }

    fun loadList() {
        if (date.isNullOrEmpty()) return

        launchWithLoadingFragment {
            // Hidden again and the refresh finished before the result is checked, so both the
            // failure and success paths stop the spinners.
            binding.loadingView.visible()
            val result = withContext(Dispatchers.IO) { ApiHelper.mainApi.getMainData(date!!) }

            binding.loadingView.gone()
            binding.refreshLayout.finishRefresh()

            if (result.isFailure()) {
                showToast(result.msg)
                return@launchWithLoadingFragment
            }

            // Assumes a successful result always carries data.
            val detailData = result.data!!.detailData
            // Replaces the whole list rather than merging, so deleted or edited records from other
            // screens show up correctly.
            items.clear()
            items.addAll(detailData)
            // 如果当前时间在睡眠中
            if (AppTimer.isSleeping()) {
                // The banner is inserted after the records at index 0, which is the row the sleep
                // events redraw.
                items.add(0, RecordSleepingItem())
            }
            // With no records but an active sleep, the banner alone keeps the empty view hidden.
            binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
    }
}
