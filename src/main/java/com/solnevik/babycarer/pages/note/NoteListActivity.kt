/*
 * Fetches a paged list of notes from the milestone API and shows it in a RecyclerView with
 * pull-to-refresh and load-more. getData restarts from page 1 and replaces the list, while
 * loadMore appends the next page. Both share pageNum and filterMode, so a reset has to come before
 * further paging. Tapping an item opens RecordMoreDialog to edit or delete that record, and a
 * successful delete removes the row locally and posts UpdateRecordEvent. The three event handlers
 * reload from page 1, and showEmptyState puts a placeholder row in whenever the list is empty.
 */
package com.solnevik.babycarer.pages.note

import androidx.viewbinding.ViewBinding
import android.content.res.Configuration
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.UpdateBabyEvent
import com.solnevik.babycarer.beans.event.UpdateMilestoneEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.dialogs.RecordMoreDialog
import com.solnevik.babycarer.helpers.DialogHelper
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.milestone.MilestoneActivity
import com.solnevik.babycarer.pages.milestone.binders.NoteListItemBinder
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityNoteListBinding
import unnamed.Analytics2
import unnamed.AppUtils
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import unnamed.ItemAdapter
import unnamed.ItemTypeFactory
import org.greenrobot.eventbus.Subscribe
import unnamed.onClick
import unnamed.ViewUtils

class NoteListActivity : ViewBindingActivity<ViewBinding>() {

    companion object Launcher {
        const val DEFAULT_FLAG = 0

        fun start(context: Context) = context.startActivity(Intent(context, NoteListActivity::class.java))

        /**
         * Delegates to start, so both entry points open the screen with no extras.
         */
        fun jump(context: Context) = start(context)
    }

    /**
     * Always 0 or 1 and passed unchanged as the second argument of getNoteList, so changing it
     * without calling getData leaves the shown rows out of step with the filter.
     */
    private var filterMode = 0
    /**
     * The adapter wraps this same list, so every change to it must be followed by a matching
     * notify call. It can hold DetailData rows and at most one AppEmptyItem.
     */
    private val dataList = ArrayList<Any>()
    private val adapter = ItemAdapter(dataList)
    /**
     * The next page to request. It advances only after a successful, non-empty load, so a failed
     * or empty page is requested again next time.
     */
    private var pageNum = 1

    override fun initData() {
        getData()
    }

    override fun initListeners() {
        viewBinding<ActivityNoteListBinding> {
            // toggles between all records and milestones only
            viewOnlyMilestone.onClick {
                // The checkbox mirrors the new mode, and the list is reloaded from page 1 under
                // that filter.
                filterMode = if (filterMode == 0) 1 else 0
                checkBox.isChecked = filterMode == 1
                getData()
                // Tracked only when the filter is switched on.
                if (checkBox.isChecked) AppUtils.trackEvent("MileStone.Zhikan.C")
            }
        }
    }

    override fun initViews() {
        Analytics2.registerSubscriber(EventBus.getDefault(), this)
        ViewUtils.initStatusBar(this)
        viewBinding<ActivityNoteListBinding> {
            titleBar.setTitle("随手记")

            titleBar.setBackClick {
                finish()
            }
            // Masks the night bits out of uiMode, so only an explicit night setting gives the
            // title bar its white style.
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                titleBar.applyWhiteStyle()
            }

            val binder = NoteListItemBinder()
            // The position captured here is the index removed from dataList after a successful
            // delete.
            binder.onItemClick = { data, position ->
                RecordMoreDialog().apply {
                    AppUtils.showCompat(this, supportFragmentManager)
                    deleteCallback = {
                        DialogHelper.showDeleteBabyRes(supportFragmentManager) {
                            data.code?.let {
                                this@NoteListActivity.launchWithLoadingDefaults {
                                    val res = withContext(Dispatchers.IO) {
                                        ApiHelper.recordApi.deleteRecord(CodeBody(it))
                                    }
                                    // On failure the list is left untouched and only the server
                                    // message is shown.
                                    if (res.respIsFail()) {
                                        ViewUtils.showToast(res.msg)
                                        return@launchWithLoadingDefaults
                                    }
                                    // The row is removed in place, without waiting for a reload.
                                    // If it was the last row, showEmptyState then adds the
                                    // placeholder.
                                    EventBus.getDefault().post(UpdateRecordEvent())
                                    dataList.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    showEmptyState()
                                    Repo.updateBabyWidgetData()
                                }
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                    editCallback = {
                        NoteActivity.start(this@NoteListActivity, data, null)
                        dismissAllowingStateLoss()
                    }
                }
            }
            binder.onItemClickListener = { data, _ ->
                MilestoneActivity.start(this@NoteListActivity, data)
            }
            // Each class that can appear in dataList needs a registered binder. DetailData rows
            // use the binder with the click handlers above, and the placeholder uses
            // ItemTypeFactory.
            adapter.register(MainDataResult.DetailData::class.java, binder)
            adapter.register(AppEmptyItem::class.java, ItemTypeFactory(3))

            recyclerView.run {
                layoutManager = LinearLayoutManager(this@NoteListActivity)
                adapter = this@NoteListActivity.adapter
                // The divider is 0.5 dp thick, and a second 33 dp value is also converted to
                // pixels for the current screen density.
                ViewUtils.addDivider(this,
                    ContextCompat.getColor(this@NoteListActivity, 2131099751),
                    ViewUtils.dpToPx(this@NoteListActivity, 0.5f).toInt(),
                    ViewUtils.dpToPx(this@NoteListActivity, 33f)
                )
            }

            refreshLayout.run {
                setOnRefreshListener { getData() }
                setOnLoadMoreListener { loadMore() }
            }

        }
    }

    override fun createBinding() = ActivityNoteListBinding.inflate(layoutInflater)

    private fun getData() {
        // Re-enables load-more, because an earlier loadMore may have marked the end of the data.
        pageNum = 1
        viewBinding<ActivityNoteListBinding> {
            refreshLayout.setNoMoreData(false)
        }
        launchWithLoadingDefaults {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.milestoneApi.getNoteList(pageNum, filterMode, 10)
            }
            viewBinding<ActivityNoteListBinding> {
                // The refresh indicator is stopped before the result is checked, so it also ends
                // on failure.
                refreshLayout.finishRefresh()
            }
            if (res.isFailure) {
                ViewUtils.showToast(res.msg)
                return@launchWithLoadingDefaults
            }
            // Replaces everything, including any placeholder. pageNum then goes from 1 to 2, so
            // the next loadMore asks for page 2.
            val detailData = res.data!!.detailData
            dataList.clear()
            dataList.addAll(detailData)
            adapter.notifyDataSetChanged()
            showEmptyState()
            pageNum++
        }
    }

    private fun loadMore() {
        launchWithLoadingDefaults {
            val res = withContext(Dispatchers.IO) {
                ApiHelper.milestoneApi.getNoteList(pageNum, filterMode, 10)
            }
            viewBinding<ActivityNoteListBinding> {
                refreshLayout.finishLoadMore()
            }
            if (res.isFailure) {
                ViewUtils.showToast(res.msg)
                return@launchWithLoadingDefaults
            }
            val detailData = res.data!!.detailData
            // An empty page marks the end: load-more is disabled and pageNum stays where it is.
            if (detailData.isEmpty()) {
                viewBinding<ActivityNoteListBinding> {
                    refreshLayout.setNoMoreData(true)
                }
                return@launchWithLoadingDefaults
            }
            dataList.addAll(detailData)
            // The inserted range starts after the existing rows; for example, 10 rows plus 10 new
            // ones gives start 10 and count 10.
            adapter.notifyItemRangeInserted(dataList.size - detailData.size, detailData.size)
            pageNum++
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateBabyEvent(event: UpdateBabyEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateMilestoneEvent(event: UpdateMilestoneEvent) {
        getData()
    }

    private fun showEmptyState() {
        // The placeholder is added only to an empty list, so the list never holds more than one.
        if (dataList.isEmpty()) {
            dataList.add(AppEmptyItem("暂时还没有记录哦~"))
            adapter.notifyDataSetChanged()
        }
    }

}
