package com.solnevik.babycarer.binders.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.views.night.DayNightImageView
import me.simple.ui.DashLineView
import unnamed.Analytics2
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder as BaseItemBinder
import unnamed.RecordItemBinding
import androidx.viewbinding.ViewBinding
import unnamed.hide
import unnamed.onClick
import unnamed.show

/**
 * Binds one general record row and shows exactly one detail block, chosen by the numeric range of
 * the record type.
 */
class RecordItemBinder : RecordRowItemBinder() {
    override  fun onCreateViewBinding(
        inflater: LayoutInflater, parent: ViewGroup
    ): ViewBinding {
        val itemView = inflater.inflate(R.layout.item_record, parent, false)

        val dashLineBottom = itemView.findRequiredView<DashLineView>(R.id.dashLineBottom)
        val dashLineTop = itemView.findRequiredView<DashLineView>(R.id.dashLineTop)
        val ivMore = itemView.findRequiredView<DayNightImageView>(R.id.ivMore)
        val ivIcon = itemView.findRequiredView<DayNightImageView>(R.id.ivIcon)

        val textSleepHour = itemView.findRequiredView<TextView>(R.id.textSleepHour)
        val tvBreastAmount = itemView.findRequiredView<TextView>(R.id.tvBreastAmount)
        val tvBreastPumpAmount = itemView.findRequiredView<TextView>(R.id.tvBreastPumpAmount)
        val tvDiaperType = itemView.findRequiredView<TextView>(R.id.tvDiaperType)
        val tvDiaperStatus = itemView.findRequiredView<TextView>(R.id.tvDiaperStatus)
        val tvFood = itemView.findRequiredView<TextView>(R.id.tvFood)
        val tvHeadValue = itemView.findRequiredView<TextView>(R.id.tvHeadValue)
        val tvHeightValue = itemView.findRequiredView<TextView>(R.id.tvHeightValue)
        val tvMilkAmount = itemView.findRequiredView<TextView>(R.id.tvMilkAmount)
        val tvMilkType = itemView.findRequiredView<TextView>(R.id.tvMilkType)
        val tvSleepHour = itemView.findRequiredView<TextView>(R.id.tvSleepHour)
        val tvSleepMinute = itemView.findRequiredView<TextView>(R.id.tvSleepMinute)
        val tvSleepSecond = itemView.findRequiredView<TextView>(R.id.tvSleepSecond)
        val tvTime = itemView.findRequiredView<TextView>(R.id.tvTime)
        val tvTopic = itemView.findRequiredView<TextView>(R.id.tvTopic)
        val tvType = itemView.findRequiredView<TextView>(R.id.tvType)
        val tvWeightValue = itemView.findRequiredView<TextView>(R.id.tvWeightValue)

        val viewBody = itemView.findRequiredView<HorizontalScrollView>(R.id.viewBody)
        val viewBreast = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewBreast)
        val viewBreastPump = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewBreastPump)
        val viewChangeDiaper = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewChangeDiaper)
        val viewHead = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewHead)
        val viewHeight = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewHeight)
        val viewMilk = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewMilk)
        val viewSleep = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewSleep)
        val viewWeight = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewWeight)

        return RecordItemBinding(
            itemView as ConstraintLayout,
            dashLineBottom, dashLineTop,
            ivMore, ivIcon, textSleepHour, tvBreastAmount, tvBreastPumpAmount,
            tvDiaperType, tvDiaperStatus, tvFood, tvHeadValue, tvHeightValue,
            tvMilkAmount, tvMilkType, tvSleepHour, tvSleepMinute, tvSleepSecond, tvTime,
            tvTopic, tvType, tvWeightValue,
            viewBody, viewBreast, viewBreastPump, viewChangeDiaper, viewHead, viewHeight, viewMilk, viewSleep, viewWeight
        )
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Types outside every range below keep all detail blocks hidden, leaving only icon, name and
     * time.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: MainDataResult.DetailData) {
        val itemBinding = binding as RecordItemBinding
        val data = item as MainDataResult.DetailData

        itemBinding.dashLineTop.isVisible = holder.bindingAdapterPosition != 0
        itemBinding.dashLineBottom.isVisible = holder.bindingAdapterPosition != adapter.itemCount - 1

        itemBinding.ivIcon.setImageResource(TypeConfig.getIconRes(data.type))
        itemBinding.tvType.text = TypeConfig.getTypeName(data.type)
        itemBinding.tvTime.text = Analytics2.formatTime(data.time)

        itemBinding.ivMore.onClick(RecordMoreClickListener(this, data, holder))


        // Every detail block is hidden first because rows are recycled; without this a row could
        // keep the block of the entry it showed before.
        arrayOf(
            itemBinding.viewSleep,
            itemBinding.tvTopic,
            itemBinding.tvFood,
            itemBinding.viewBreastPump,
            itemBinding.viewChangeDiaper,
            itemBinding.viewMilk,
            itemBinding.viewBreast,
            itemBinding.viewBody
        ).forEach {
            it.hide()
        }


        if (data.type == 401) { // 睡眠
            itemBinding.viewSleep.show()
            // dataNum holds seconds here; for example 3725 gives 1 hour, 2 minutes and 5 seconds.
            val seconds = data.dataNum.toLong()
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val second = seconds % 60

            // Under an hour the hour figure and its label are hidden, so only minutes and seconds
            // show.
            if (hours > 0L) {
                itemBinding.tvSleepHour.show()
                itemBinding.textSleepHour.show()
                itemBinding.tvSleepHour.text = hours.toString()
            } else {
                itemBinding.tvSleepHour.hide()
                itemBinding.textSleepHour.hide()
            }
            itemBinding.tvSleepMinute.text = minutes.toString()
            itemBinding.tvSleepSecond.text = second.toString()

        } else if (data.type in 800 until 900) { // 话题
            itemBinding.tvTopic.show()
            // A multi-entry topic lists the names of all its sub-types joined by "、".
            if (data.isMultiple) {
                itemBinding.tvTopic.text = data.multipleData.joinToString(separator = "、") {
                    TypeConfig.getSubTypeName(it.type)
                }
            } else {
                itemBinding.tvTopic.text = TypeConfig.getSubTypeName(data.type)
            }

        } else if (data.type in 700 until 800) { // 辅食
            itemBinding.tvFood.show()
            itemBinding.tvFood.text = TypeConfig.getSubTypeName(data.type)

        } else if (data.type in 600 until 700) { // 吸奶
            itemBinding.viewBreastPump.show()
            // toInt drops any fractional part of the amount rather than rounding it.
            itemBinding.tvBreastPumpAmount.text = data.dataNum.toInt().toString()

        } else if (data.type in 300 until 400) { // 换尿布
            itemBinding.viewChangeDiaper.show()
            itemBinding.tvDiaperType.text = TypeConfig.getSubTypeName(data.type)
            // The status line is hidden when there are no extra options; otherwise it shows every
            // selected option name joined by "-".
            itemBinding.tvDiaperStatus.isVisible = data.extraOption.isNotEmpty()
            itemBinding.tvDiaperStatus.text = data.extraOption
                .flatMap { item -> item.selected }
                .map { it.name }
                .joinToString("-")

        } else if (data.type in 200 until 300) { // 亲喂
            itemBinding.viewBreast.show()
            // Reads the first two sub-entries as left and right durations. If either is missing,
            // the index error is reported and the text keeps whatever it held before, which may
            // come from a recycled row.
            try {
                itemBinding.tvBreastAmount.text = "左%s-右%s".format(
                    Analytics2.formatDuration(data.multipleData[0].dataNum.toLong()),
                    Analytics2.formatDuration(data.multipleData[1].dataNum.toLong())
                )
            } catch (err: Throwable) {
                NetHelper.reportCrash(err)
            }

        } else if (data.type in 100 until 200) { // 喂奶
            itemBinding.viewMilk.show()
            itemBinding.tvMilkAmount.text = data.dataNum.toInt().toString()
            itemBinding.tvMilkType.text = TypeConfig.getSubTypeName(data.type)

        } else if (data.type in 501 until 504) { // 身体测量
            itemBinding.viewBody.show()
            // The three measure rows are hidden first so that only those present in this record
            // are shown by bindMeasure.
            itemBinding.viewHeight.hide()
            itemBinding.viewWeight.hide()
            itemBinding.viewHead.hide()

            // A combined record may hold several measures, each shown in its own row.
            if (data.isMultiple) {
                data.multipleData
                    .forEach {
                        bindMeasure(itemBinding, it.type, it.dataNum)
                    }
            } else {
                bindMeasure(itemBinding, data.type, data.dataNum)
            }

        }
    }

    companion object {
        /**
         * Shows the height, weight or head row for type 501, 502 or 503 and sets its value; any
         * other type changes nothing.
         */
        fun bindMeasure(binding: RecordItemBinding, type: Int, value: Float) {
            when (type) {
                501 -> {
                    binding.viewHeight.show()
                    binding.tvHeightValue.text = value.toString()
                }

                502 -> {
                    binding.viewWeight.show()
                    binding.tvWeightValue.text = value.toString()
                }

                503 -> {
                    binding.viewHead.show()
                    binding.tvHeadValue.text = value.toString()
                }
            }
        }
    }

}
