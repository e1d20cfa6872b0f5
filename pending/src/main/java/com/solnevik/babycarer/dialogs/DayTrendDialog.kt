package com.solnevik.babycarer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.beans.resp.FeedTrendResult
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.views.feed.FeedTrendView
import unnamed.BaseBottomSheetDialog
import unnamed.DialogDayTrendBinding
import unnamed.FeedTrendItemBinder
import unnamed.ItemAdapter
import unnamed.ViewUtils
import unnamed.setMargins

/**
 * Bottom sheet that totals one day's feed records per category and shows the non-empty totals in a
 * three-column grid.
 */
class DayTrendDialog : BaseBottomSheetDialog<DialogDayTrendBinding>() {
    /** Run when the sheet closes, however it closes. */
    var onClose: (() -> Unit)? = null

    override fun onDismiss() {
        onClose?.invoke()
    }

    /**
     * Read lazily because arguments are only reliable once the fragment is attached; a missing
     * extra leaves the list empty and the date unset.
     */
    private val dayItemLazy = lazy {
        arguments?.getParcelable<FeedTrendView.DayItem>("extra_data")
    }

    private val dataList: MutableList<FeedTrendResult.DetailData> = ArrayList()
    private val adapter = ItemAdapter(dataList)

    override fun initData() {
        // Cleared first so a repeated initData does not append a second set of totals.
        dataList.clear()
        var milkNum = 0f
        var breastNum = 0f
        var changeDiaperNum = 0f
        var sleepNum = 0f
        var breastPumpNum = 0f
        var feedFoodNum = 0f
        var topicNum = 0f
        var activityNum = 0f
        dayItemLazy.value?.getAllItems()?.forEach {
            TypeConfig.resolveType(it.type) { bigType ->
                // Totals are grouped by the position of the big type
                when (bigType.ordinal) {
                    0 -> milkNum += it.dataNum
                    1 -> breastNum += it.dataNum
                    2 -> changeDiaperNum += it.dataNum
                    3 -> sleepNum += it.dataNum
                    4 -> breastPumpNum += it.dataNum
                    5 -> feedFoodNum += 1
                    6 -> topicNum += 1
                    9 -> activityNum += it.dataNum
                    else -> {}
                }
            }
        }
        // Insertion order here is the display order in the grid.
        dataList.add(FeedTrendResult.DetailData(dataNum = milkNum, type = 101, typeName = "瓶喂"))
        dataList.add(FeedTrendResult.DetailData(dataNum = breastNum, type = 201, typeName = "亲喂"))
        dataList.add(FeedTrendResult.DetailData(dataNum = changeDiaperNum, type = 301, typeName = "换尿布"))
        dataList.add(FeedTrendResult.DetailData(dataNum = sleepNum, type = 401, typeName = "睡觉"))
        dataList.add(FeedTrendResult.DetailData(dataNum = breastPumpNum, type = 601, typeName = "吸奶器"))
        dataList.add(FeedTrendResult.DetailData(dataNum = feedFoodNum, type = 705, typeName = "辅食"))
        dataList.add(FeedTrendResult.DetailData(dataNum = topicNum, type = 801, typeName = "补剂"))
        dataList.add(FeedTrendResult.DetailData(dataNum = activityNum, type = 1101, typeName = "活动"))

        // Drops categories with no records, so an empty day shows an empty grid; exact float
        // compare works because untouched totals stay at their 0f start.
        dataList.removeAll { it.dataNum == 0f }

        // The adapter wraps dataList itself, so it only needs a full refresh after the in-place
        // rebuild.
        adapter.notifyDataSetChanged()
    }

    override fun initView() {
        adapter.register(FeedTrendResult.DetailData::class.java, FeedTrendItemBinder(0))
        contentBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(),3)
        contentBinding.recyclerView.adapter  =  adapter
        contentBinding.recyclerView.setMargins(top = ViewUtils.dp(this@DayTrendDialog,20f).toInt())
        contentBinding.tvDate.text = CalendarHelper.reformatDate(dayItemLazy.value?.yearTime, CalendarHelper.getChineseDateFormat(), CalendarHelper.singleMonthDateTimeFormat)
    }

    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): DialogDayTrendBinding {
        // Hand-built binding: each required child is looked up in turn, and id tracks the one
        // being checked so the exception names the view that was missing.
        val view = inflater.inflate(2131492969, layout, false)
        var id = 2131296900
        val recyclerView = ViewUtils.findChildViewById(2131296900, view) as RecyclerView?
        if (recyclerView != null) {
            id = 2131297166
            val tvDate = ViewUtils.findChildViewById(2131297166, view) as TextView?
            if (tvDate != null) {
                return DialogDayTrendBinding(tvDate, view as ConstraintLayout, recyclerView)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initListeners() {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Zero dim keeps the content behind the sheet fully visible.
            window?.setDimAmount(0f)
        }
    }

}
