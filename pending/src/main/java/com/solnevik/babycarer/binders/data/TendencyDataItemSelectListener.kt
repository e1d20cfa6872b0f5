package com.solnevik.babycarer.binders.data

import com.solnevik.babycarer.beans.resp.WeekStatResult
import unnamed.ItemTendencyDataBinding
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Single-select handler for trend items; keeps at most one item selected and shows it in the week
 * chart.
 */
class TendencyDataItemSelectListener(
    private val items: ArrayList<WeekStatResult.WYQS>,
    private val adapter: MultiTypeAdapter,
    private val binding: ItemTendencyDataBinding,
) : Function2<WeekStatResult.WYQS, Int, Unit> {
    override fun invoke(item: WeekStatResult.WYQS, position: Int) {
        // Tapping the already-selected item does nothing, so the list is not redrawn and the chart
        // not reset.
        if (!item.isSelected) {
            // 单选
            items.forEach { it.isSelected = false }
            item.isSelected = true

            // Every row may have changed selection state, so the whole list is refreshed.
            adapter.notifyDataSetChanged()
            binding.weekChart.setData(item)
        }
    }
}
