/*
 * Redistributes each week-data emission over the day items already in DiaperFragment's lists and
 * updates the seven-day average text; emissions must be a FeedWeekDataResult or null. Old records
 * are cleared from every TrendViewItem first. Each record is then attached to the first item whose
 * dateStr starts with the record's date, so records for days not in the list are dropped. Because
 * the volume list holds the same objects, one pass over the trend items and a full refresh of both
 * adapters updates both panels.
 */
package com.solnevik.babycarer.pages.data

import com.bytedance.common.wschannel.server.x0
import com.solnevik.babycarer.beans.item.FeedVolumeItem
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.resp.FeedWeekDataResult
import com.solnevik.babycarer.beans.resp.toWithHour

import databinding.DiaperBinding

import kotlinx.coroutines.flow.FlowCollector

class DiaperTrendCollector<T>(private val fragment: DiaperFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val weekDataResult = value as FeedWeekDataResult?
        
        // 清空旧数据
        fragment.trendItems.filterIsInstance<TrendViewItem>().forEach { it.withHourList.clear() }
        fragment.volumeItems.filterIsInstance<FeedVolumeItem>().forEach { it.list.clear() }
        
        // 将原始数据转换为带小时信息的格式
        val dataWithHourList = weekDataResult?.hnbTodayDataFromSelectedCategories?.map { it.toWithHour() } ?: emptyList()
        
        dataWithHourList.forEach { item ->
            // 找到对应的TrendViewItem
            val targetViewItem = fragment.trendItems.find { 
                it is TrendViewItem && it.dateStr.startsWith(item.base.timeStr.substring(0, 10))
            } as? TrendViewItem
            
            targetViewItem?.withHourList?.add(item)
        }
        
        // 刷新趋势和奶量适配器
        fragment.trendAdapter.notifyDataSetChanged()
        fragment.volumeAdapter.notifyDataSetChanged()
        
        // 更新日均数据文本
        val hnbDataFromSelectedLast7 = weekDataResult?.hnbDataFromSelectedLast7 ?: 0.0
        // A zero or missing average shows dashes instead of a number.
        val avgText = if (hnbDataFromSelectedLast7 == 0.0) {
            "过去7天平均每天--次"
        } else {
            "过去7天平均每天${hnbDataFromSelectedLast7.x0()}次"
        }
        fragment.binding<DiaperBinding>().averageText.setText(avgText)
    }
}
