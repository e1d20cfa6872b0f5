/*
 * Toggles a list between its first three entries and all entries. It refills the shared adapter
 * list, turns the arrow half a turn, flips the shared expanded flag and redraws the whole adapter.
 */
package com.solnevik.babycarer.binders.data

import android.view.View
import com.solnevik.babycarer.beans.resp.TodayStatResult
import kotlin.jvm.internal.Ref
import unnamed.ItemAdapter
import unnamed.ItemTodayDataBinding

internal class ExpandToggleClickListener(
    private val adapterItems: MutableList<Any>,
    private val isExpand: Ref.BooleanRef,
    private val items: List<TodayStatResult.DetailData>,
    private val binding: ItemTodayDataBinding,
    private val adapter: ItemAdapter
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapterItems.clear()
        if (isExpand.element) {
            // subList(0, 3) throws when items has fewer than three entries.
            adapterItems.addAll(items.subList(0, 3))
        } else {
            adapterItems.addAll(items)
        }
        // 执行箭头旋转动画
        binding.ivArrow.animate()
            .rotationBy(180f)
            .setDuration(350)
            .start()
        // The flag flips after the list is rebuilt, so true here means every entry was shown
        // before this tap.
        isExpand.element = isExpand.element.not()
        adapter.notifyDataSetChanged()
    }
}
