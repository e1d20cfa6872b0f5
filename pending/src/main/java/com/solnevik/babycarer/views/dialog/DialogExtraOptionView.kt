/*
 * Shows a vertical list of a dialog's extra options, each drawn by one of three binders chosen
 * from the option's type: a three-column grid, a horizontal row or an on/off switch. setData loads
 * the options and fills in a default selection. The binders write the user's choices straight back
 * into the same ExtraOption and OptionData objects, and extraOptions reads those objects to build
 * the request items. Row and grid options are single choice, because a click leaves exactly one
 * OptionData selected.
 */
package com.solnevik.babycarer.views.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binder.BindingItemDelegate
import unnamed.BannerViewHolder as BindingViewHolder
import com.bytedance.common.wschannel.server.d_2
import com.drakeet.multitype.MultiTypeAdapter
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.req.RecordBodyItem
import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import databinding.ItemOptionListDialogBinding
import databinding.ItemOptionSwitchDialogBinding
import unnamed.dp
import com.solnevik.babycarer.widget.WidgetLogHolder
import optionbinder.OptionChildBinder
import optionbinder.OptionChildGridBinder
import viewutil.setPaddings
import viewutil.setSpacing

/**
 * @description: 额外选项View
 */
@SuppressLint("NotifyDataSetChanged")
class DialogExtraOptionView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    RecyclerView(context, attr) {

    /**
     * Backing list for adapter; setData refills it in place instead of replacing it, so the
     * adapter keeps showing the current items.
     */
    private val options = ArrayList<ExtraOptionResult.ExtraOption>()
    private val adapter = MultiTypeAdapter(options)

    init {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
        setAdapter(adapter)
        val mSpaceDimension = context.resources.getDimensionPixelSize(R.dimen.space_dimen)
        setSpacing(0, mSpaceDimension)
        // withLinker returns an index into the binders passed to to(...), in their listed order:
        // type 3 gives 2 (switch), type 2 gives 1 (horizontal row), and any other type, for
        // example 1, gives 0 (grid).
        adapter.register(ExtraOptionResult.ExtraOption::class.java)
            .to(
                OptionGridBinder(),
                OptionRowBinder(),
                OptionSwitchBinder(true),
            )
            .withLinker { _, item ->
                when (item.type) {
                    3 -> 2
                    2 -> 1
                    else -> 0
                }
            }
    }


    /**
     * Replaces the shown options and sets defaults on the passed objects themselves. When nothing
     * in optionData is selected, a type 3 option is switched off and any other type gets its first
     * OptionData selected; an option with an empty optionData stays without a selection. Options
     * that already have a selection are left unchanged.
     */
    fun setData(extraOption: List<ExtraOptionResult.ExtraOption>) {
        options.clear()
        options.addAll(extraOption)
        for (option in extraOption) {
            val exists = option.optionData.any {
                it.isSelected
            }
            if (!exists && option.type == 3) {
                option.isChecked = false
            } else if (!exists) {
                option.optionData.firstOrNull()?.isSelected = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds one RecordBodyItem.ExtraOption per shown option and lists the ids of its selected
     * OptionData in list order. For example, choices with ids 4 and 7, where only 7 is selected,
     * give selected = [7]. Each read logs the result.
     */
    val extraOptions: List<RecordBodyItem.ExtraOption>
        get() = options.map { item ->
            RecordBodyItem.ExtraOption(
                id = item.id,
                selected = item.optionData.filter {
                    it.isSelected
                }.map { it.id }
            )
        }.apply {
            WidgetLogHolder.d("getExtraOptions: $this")
        }

    /**
     * Draws an option as a title plus a horizontal list of its choices, with the value of dp(25f)
     * as right padding on that list.
     */
    inner class OptionRowBinder : BindingItemDelegate(true) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val binding = ItemOptionListDialogBinding.inflate(inflater, parent, false)
            val layoutManager = LinearLayoutManager(
                this@DialogExtraOptionView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            binding.recyclerView.apply {
                setLayoutManager(layoutManager)
                setPaddings(right = this@DialogExtraOptionView.dp(25f).toInt())
            }
            return binding
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
            binding as ItemOptionListDialogBinding
            item as ExtraOptionResult.ExtraOption
            binding.tvTitle.text = item.name
            binding.ivScience.isVisible = item.scienceUrl.isNotEmpty()
            // d_2.P0 is only called when scienceUrl is non-empty, and the lambda passed to it
            // starts an ACTION_VIEW intent for that URL.
            if (item.scienceUrl.isNotEmpty()) {
                d_2.P0(binding.layoutScience) {
                    this@DialogExtraOptionView.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(item.scienceUrl))
                    )
                }
            }
            // A new adapter and binder are created on every bind over the option's own optionData,
            // so clicks change the same objects that extraOptions reads.
            val optionData = item.optionData
            val subAdapter = MultiTypeAdapter(optionData)
            val binder = OptionChildBinder(true)
            // Single choice: clicking position 1 of three choices leaves the flags false, true,
            // false, and then the whole sub-list is redrawn.
            binder.onItemClick = { position ->
                optionData.forEachIndexed { index, data -> data.isSelected = index == position }
                subAdapter.notifyDataSetChanged()
            }
            subAdapter.register(ExtraOptionResult.OptionData::class.java, binder)
            binding.recyclerView.adapter = subAdapter
        }
    }

    /**
     * Works like OptionRowBinder, but lays the choices out in a three-column grid with dp(15f) of
     * top padding and hooks OptionChildGridBinder's onOptionClick.
     */
    inner class OptionGridBinder : BindingItemDelegate(true) {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {

            val binding = ItemOptionListDialogBinding.inflate(inflater, parent, false)
            val layoutManager = GridLayoutManager(this@DialogExtraOptionView.context, 3)
            binding.recyclerView.apply {
                setLayoutManager(layoutManager)
                setPaddings(top = this@DialogExtraOptionView.dp(15f).toInt())
            }
            return binding
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
            binding as ItemOptionListDialogBinding
            item as ExtraOptionResult.ExtraOption
            binding.tvTitle.text = item.name
            binding.ivScience.isVisible = item.scienceUrl.isNotEmpty()
            if (item.scienceUrl.isNotEmpty()) {
                d_2.P0(binding.layoutScience) {
                    this@DialogExtraOptionView.context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(item.scienceUrl))
                    )
                }
            }
            val optionData = item.optionData
            val subAdapter = MultiTypeAdapter(optionData)
            val binder = OptionChildGridBinder(true)
            binder.onOptionClick = { position ->
                optionData.forEachIndexed { index, data -> data.isSelected = index == position }
                subAdapter.notifyDataSetChanged()
            }
            subAdapter.register(ExtraOptionResult.OptionData::class.java, binder)
            binding.recyclerView.adapter = subAdapter
        }
    }

    /**
     * Draws a type 3 option as a title and a switch that shows isChecked.
     */
    inner class OptionSwitchBinder(flag: Boolean) : BindingItemDelegate(flag) {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ViewBinding {
            return ItemOptionSwitchDialogBinding.inflate(inflater, parent, false)
        }

        override fun onBindViewHolder(holder: BindingViewHolder, binding: ViewBinding, item: Any) {
            binding as ItemOptionSwitchDialogBinding
            item as ExtraOptionResult.ExtraOption
            binding.tvTitle.setText(item.name)
            binding.csSwitch.apply {
                setChecked(item.isChecked)
                // Each toggle is written back into the item, so the state survives when the row is
                // rebound after scrolling.
                setOnCheckedListener { checked -> item.isChecked = checked }
            }
        }
    }
}
