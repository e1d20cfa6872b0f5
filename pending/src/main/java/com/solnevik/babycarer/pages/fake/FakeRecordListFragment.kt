/*
 * Shows a fixed set of sample records for the date given in the arguments, drawn by the same
 * record binders used for real data. initView registers those binders on a MultiTypeAdapter backed
 * by the items list and gives each one a more-click that opens an edit/delete dialog. loadData
 * then refills that same list and notifies the adapter. For any date other than today it shows the
 * empty view instead. The item clicks do nothing, and both dialog actions only dismiss the dialog.
 */
package com.solnevik.babycarer.pages.fake

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.beans.item.RecordSleepingItem
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.binders.record.RecordBottleItemBinder
import com.solnevik.babycarer.binders.record.RecordDetailItemBinder
import com.solnevik.babycarer.binders.record.RecordExtraItemBinder
import com.solnevik.babycarer.binders.record.RecordPlainItemBinder
import com.solnevik.babycarer.binders.record.RecordSleepingItemBinder
import com.solnevik.babycarer.binders.record.RecordSpecialItemBinder
import com.solnevik.babycarer.dialogs.RecordMoreDialog
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.BaseFragment
import unnamed.FragmentFakeRecordListBinding
import unnamed.showDialog

@SuppressLint("NotifyDataSetChanged")
class FakeRecordListFragment : BaseFragment() {

    /**
     * Read once from the arguments; when the arguments or the key are missing it is null, which
     * never equals today's formatted date, so the empty view is shown.
     */
    private val date: String? by lazy {
        arguments?.getString(EXTRA_DATE)
    }

    /**
     * The adapter holds this exact list, so loadData must change it in place rather than replace
     * it.
     */
    private val items = ArrayList<MainDataResult.DetailData>()
    private val adapter = MultiTypeAdapter(items)

    override fun initView() {
        // Sleeping records have their own class, so they get a plain one-to-one registration apart
        // from the DetailData binders.
        adapter.register(
            RecordSleepingItem::class.java,
            RecordSleepingItemBinder().apply {
                onItemClick = {_, _ ->

                }
            }
        )
        // Binders that all handle DetailData; ItemTypeLinker picks among them per item, so every
        // class it can return must be listed here.
        val itemBinders = arrayOf(
            RecordDetailItemBinder(isSmall = true),
            RecordSpecialItemBinder(),
            RecordPlainItemBinder(),
            RecordBottleItemBinder(),
            RecordExtraItemBinder().apply {
                onItemClick = {item, _ ->

                }
            }
        )
        // until excludes its upper bound, so types 600 to 699 hide the edit option; for example,
        // 601 gives showEdit false, while 401 and 700 give true.
        itemBinders.forEach { binder ->
            binder.onMoreClick = {item, _ ->
                // Records of the 600 range cannot be edited
                val showEdit = item.type !in 600 until 700
                val bundle = Bundle().apply {
                    putBoolean("extra_show_edit", showEdit)
                }
                RecordMoreDialog().also {dialog ->
                    dialog.arguments = bundle
                    // The callbacks are set after showDialog is called and only close the dialog.
                    showDialog(dialog, childFragmentManager)

                    dialog.onEditClick = {
                        dialog.dismiss()
                    }
                    dialog.onDeleteClick = {
                        dialog.dismiss()
                    }
                }
            }
        }
        // One-to-many registration: each DetailData goes to whichever of the binders above
        // ItemTypeLinker returns for it.
        adapter.register(MainDataResult.DetailData::class)
            .to(*itemBinders)
            .withKotlinClassLinker(ItemTypeLinker)

        binding<FragmentFakeRecordListBinding> {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter
            // Both gestures are off; the list changes only through loadData.
            refreshLayout.apply {
                setEnableLoadMore(false)
                setEnableRefresh(false)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = FragmentFakeRecordListBinding.inflate(inflater, container, false)

    override fun loadData() {
        // Sample records are only shown for today's date
        val calendar = if (CalendarHelper.formatDate(Calendar.getInstance(), CalendarHelper.pattern()) == date)  {
            System.currentTimeMillis()
        } else {
            // Returns early after showing the empty view, so items and the adapter are left as
            // they were.
            binding<FragmentFakeRecordListBinding> {
                emptyView.visibility = View.VISIBLE
            }
            return
        }
        // Clearing first keeps repeated loads from stacking duplicate samples.
        items.clear()
        // Each sample is stamped 60 * 1000 * 1 = 60000 ms, one minute, before now.
        items.add(MainDataResult.DetailData(
            numDetail = 195f,
            type = 101,
            createTime = calendar - 60 * 1000 * 1
        ))
        items.add(MainDataResult.DetailData(
            numDetail = 0f,
            type = 301,
            createTime = calendar - 60 * 1000 * 1
        ))
        // This record's own numDetail is 0; its values sit in two sub-records, 840 of type 201 and
        // 420 of type 202.
        items.add(MainDataResult.DetailData(
            numDetail = 0f,
            multipleList = arrayListOf(
                MainDataResult.MultipleData(
                    numDetail = 840f,
                    recordType = 201
                ),
                MainDataResult.MultipleData(
                    numDetail = 420f,
                    recordType = 202
                )
            ),
            type = 201,
            createTime = calendar - 60 * 1000 * 1
        ))
        items.add(MainDataResult.DetailData(
            numDetail = 22560f,
            type = 401,
            createTime = calendar - 60 * 1000 * 1
        ))

        // A full refresh, because the whole list was rebuilt.
        adapter.notifyDataSetChanged()
    }

    override fun clearBinding() {
    }

    companion object {
        private const val EXTRA_DATE = "extra_date"
    }
}
