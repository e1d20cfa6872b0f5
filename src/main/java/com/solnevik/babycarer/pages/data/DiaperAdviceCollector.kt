/*
 * Renders today's diaper summary for DiaperFragment: each value emitted by the advice flow, which
 * must be a TodayAdviceResult or null, sets the total count text and three per-category rows. The
 * views are looked up again through binding<DiaperBinding>() on every emission, and each row
 * toggles between a count text and an empty placeholder. DiaperFragment launches this collector
 * from initData.
 */
package com.solnevik.babycarer.pages.data

import android.view.View

import com.solnevik.babycarer.beans.resp.TodayAdviceResult

import databinding.DiaperBinding

import kotlinx.coroutines.flow.FlowCollector

class DiaperAdviceCollector<T>(private val fragment: DiaperFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value of any other type makes this cast throw; null falls through to a count of 0 and
        // the all-empty branch below.
        val collectData = value as TodayAdviceResult?
        val diaperData = collectData?.diaperData
        // A missing dataNum shows 0, and fractions are truncated rather than rounded, so 3.7 shows
        // 3.
        fragment.binding<DiaperBinding>().diaperCount.setText((diaperData?.dataNum ?: 0f).toInt().toString())
        val data = diaperData?.multipleData
        // 获取UI控件
        val formulaEmpty = fragment.binding<DiaperBinding>().formulaEmpty
        val breastBottleEmpty = fragment.binding<DiaperBinding>().breastBottleEmpty
        val breastfeedEmpty = fragment.binding<DiaperBinding>().breastfeedEmpty
        val formulaTime = fragment.binding<DiaperBinding>().formulaTime
        val breastBottleTime = fragment.binding<DiaperBinding>().breastBottleTime
        val breastfeedTime = fragment.binding<DiaperBinding>().breastfeedTime

        // Index 0 drives the breastfeed row, 1 the breast-bottle row and 2 the formula row;
        // entries past index 2 are ignored, and with fewer than three entries the rows left over
        // keep whatever state the previous emission gave them.
        if (data.orEmpty().isNotEmpty()){
            diaperData?.multipleData?.forEachIndexed { index, data ->
                when(index){
                    0 -> {
                        // A count of 0 hides the count text and shows the empty placeholder; any
                        // other count shows the number followed by 次, so 2 shows as 2次.
                        if (data.num == 0) {
                            breastfeedTime.visibility = View.GONE
                            breastfeedEmpty.visibility = View.VISIBLE
                        } else {
                            breastfeedTime.visibility = View.VISIBLE
                            breastfeedEmpty.visibility = View.GONE
                            breastfeedTime.setText("${data.num}次")
                        }
                    }
                    1 -> {
                        if (data.num == 0) {
                            breastBottleTime.visibility = View.GONE
                            breastBottleEmpty.visibility = View.VISIBLE
                        } else {
                            breastBottleTime.visibility = View.VISIBLE
                            breastBottleEmpty.visibility = View.GONE
                            breastBottleTime.setText("${data.num}次")
                        }
                    }
                    2 -> {
                        if (data.num == 0) {
                            formulaTime.visibility = View.GONE
                            formulaEmpty.visibility = View.VISIBLE
                        } else {
                            formulaTime.visibility = View.VISIBLE
                            formulaEmpty.visibility = View.GONE
                            formulaTime.setText("${data.num}次")
                        }
                    }
                }
            }
        } else {
            // Null or empty data resets all three rows to their placeholders.
            breastfeedTime.visibility = View.GONE
            breastfeedEmpty.visibility = View.VISIBLE
            breastBottleTime.visibility = View.GONE
            breastBottleEmpty.visibility = View.VISIBLE
            formulaTime.visibility = View.GONE
            formulaEmpty.visibility = View.VISIBLE
        }
    }

}
