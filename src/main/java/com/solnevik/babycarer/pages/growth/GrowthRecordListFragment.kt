/*
 * Shows the growth records in a RecyclerView whose adapter shares the records list. onViewCreated
 * registers the row binder, adds a bottom-of-list scroll listener, subscribes to the event bus and
 * asks for the first page. loadPage sets loading and launches getData, and nothing in this class
 * sets loading back to false or changes hasMore to false. An UpdateRecordEvent empties the list
 * and starts again from page 1.
 */
package com.solnevik.babycarer.pages.growth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.CodeBody
import com.solnevik.babycarer.beans.resp.HeightWeightRecordListResult
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.DialogHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BannerViewHolder
import unnamed.FragmentGrowthRecordListBinding
import unnamed.dpToPx
import unnamed.registerSafely

/**
 * The growth page's record list: the baby's height, weight and head records, newest first, 20 a
 * page, the next page loaded at the end of the list. Its loading is in GetData.kt; a long press on a record asks to
 * delete it (DelRecord.kt), and the list loads again on the change.
 */
@SuppressLint("NotifyDataSetChanged")
class GrowthRecordListFragment : Fragment() {

    lateinit var binding: FragmentGrowthRecordListBinding
    /**
     * The page number the next load asks for; this class only resets it to 1, on an update event.
     */
    var page = 1
    /**
     * While this stays true, every later loadPage call returns at once, including the reload after
     * an update event.
     */
    var loading = false
    var hasMore = true
    /**
     * The adapter's own backing list, so clearing or adding here changes the rows once the adapter
     * is notified.
     */
    val records = mutableListOf<HeightWeightRecordListResult.DetailData>()
    val adapter = MultiTypeAdapter(records)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGrowthRecordListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binder receives confirmDelete, so a long press on any row goes through the delete
        // dialog.
        adapter.register(HeightWeightRecordListResult.DetailData::class.java, RecordBinder(::confirmDelete))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list is at its bottom, and also when it
                // is too short to scroll. Scroll frames call this repeatedly, and loadPage's guard
                // drops the repeats.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().registerSafely(this)
        loadPage()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun confirmDelete(item: HeightWeightRecordListResult.DetailData) {
        DialogHelper.showDeleteDialog(childFragmentManager) {
            // Runs in the view lifecycle's scope, so the deletion is cancelled if the view is
            // destroyed before it finishes.
            viewLifecycleOwner.lifecycleScope.launch { delRecord(CodeBody(item.code)) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
        // Clearing and notifying before the reload keeps stale rows off screen. Resetting page and
        // hasMore lets loadPage pass its guard, unless a load is still marked as running.
        records.clear()
        adapter.notifyDataSetChanged()
        page = 1
        hasMore = true
        loadPage()
    }

    private fun loadPage() {
        if (loading || !hasMore) return
        loading = true
        binding.loadingView.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch { getData() }
    }

    /**
     * Public so the loading code can hide the list and show the empty view.
     */
    fun showEmptyState() {
        binding.contentView.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    /** A record's day, its measures and the evaluation the server gives it. */
    private class RecordBinder(
        private val onLongClick: (HeightWeightRecordListResult.DetailData) -> Unit,
    ) : ViewBindingItemBinder<HeightWeightRecordListResult.DetailData, ViewBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val padding = parent.context.dpToPx(14f).toInt()
            val textView = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
            }
            // ViewBinding has a single method, so this lambda acts as its getRoot and returns the
            // same TextView each time.
            return ViewBinding { textView }
        }

        override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: HeightWeightRecordListResult.DetailData) {
            // Joins the measures with two spaces. For example, two entries "A" 70 and "B" 8.5 give
            // "A 70  B 8.5". Empty parts are then dropped from the three lines.
            val measures = item.feedData.joinToString("  ") { "${it.typeName} ${it.dataNum}" }
            (binding.root as TextView).text = listOf(
                CalendarHelper.formatMillis(item.time, CalendarHelper.dateFormat), measures, item.dataEvaluation
            ).filter { it.isNotEmpty() }.joinToString("\n")
            // Returning true consumes the long press, so no click follows it.
            binding.root.setOnLongClickListener { onLongClick(item); true }
        }
    }
}
