/*
 * Draws one day's column of a feeding chart: two groups of dashed row lines, a date label at the
 * bottom, a figure centred in each of six rows, and a stacked bar of bottle feeds scaled against
 * the shared maxValue. onDraw reads feedDetails, highlighted, maxValue and the birthday read at
 * construction, and drawValueWithUnit places each row figure. onMeasure fixes the width to
 * rectWidth, so the highlight rectangle and date label cover and centre on the whole column.
 * Assigning feedDetails or highlighted does not redraw; the next onDraw picks them up.
 */
package com.solnevik.babycarer.views.feed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.TypefaceCompat
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import com.solnevik.babycarer.beans.resp.FeedDetailData
import com.solnevik.babycarer.views.calendar.DashLineColor
import com.solnevik.babycarer.views.WeekColor
import com.solnevik.babycarer.views.RectColor
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import unnamed.dp
import unnamed.spToPx as sp

 class FeedVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rowSpacing = dp(42f)

    /**
     * Entries are looked up by type: 201 feeds the top three rows, 101, 102 and 103 the bottle
     * rows and the bar; counts use only the first entry of each type.
     */
    var feedDetails: List<FeedDetailData> = ArrayList();

    // Data

    private val dashLineColor by lazy {
        DashLineColor(context).value
    }
    private val rectColor by lazy {
        RectColor(context).value
    }
    private val textColor by lazy {
        TextColor(context).value
    }
    private val weekColor by lazy {
        WeekColor(context).value
    }

    companion object {
        private const val zero = 0
        /**
         * Shared by every instance, so all columns scale against one value; while it is zero or
         * less the bar section is skipped. Example: maxValue 240 and a dataNum of 60 give 60 / 240
         * × 225dp ≈ 56dp.
         */
        @JvmField
        var maxValue: Double = 0.0
    }

    private val dashEffect by lazy {
        DashPathEffect(floatArrayOf(dp(4f), dp(2f)), 0f)
    }

    // 布局参数
    private val textSize12 = dp(28f)
    private val rectWidth = dp(46f)
    private val chartBottom = dp(614f)
    private val startOffset = dp(62f)// 瓶喂部分开始的偏移值
    private val barMaxHeight = dp(225f) // 条形图的最大高度
    private val topMargin = dp(5f)

    // 高亮标记
    var highlighted: Boolean = false

    private var birthday = BabyInfoHolder.getBabyData()?.birthday

    private val bottleBreastMilkColor by lazy {
        BottleBreastmilkColor().value
    }
    private val bottleFormulaColor by lazy {
        BottleFormulaColor().value
    }
    private val bottleWaterColor by lazy {
        BottleWaterColor().value
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制虚线
        linePaint.apply {
            pathEffect = dashEffect
            color = dashLineColor
        }
        // The first four lines fall at 0, 42, 84 and 126dp; y leaves the loop at 168dp.
        var y = 0.0f
        for (i in 0 until 4) {
            canvas.drawLine(0.0f, y, width.toFloat(), y, linePaint)
            y += rowSpacing
        }
        // Stepping back one spacing and adding startOffset starts the second group at 126 + 62 =
        // 188dp, then 230, 272 and 314dp.
        y -= rowSpacing
        y += startOffset
        for (i in 0 until 4) {
            canvas.drawLine(0.0f, y, width.toFloat(), y, linePaint)
            y += rowSpacing
        }
        // linePaint is a field kept between draws, so the effect is cleared here and set again at
        // the top of each draw.
        linePaint.pathEffect = null

        // 2. 绘制高亮矩形（如果有）
        if (highlighted) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = rectColor
                style = Paint.Style.FILL
            }

            // With width equal to rectWidth, rectLeft is normally 0, so the fill covers the column
            // down to chartBottom.
            val rectLeft = width - rectWidth
            val rectRight = width.toFloat()

            canvas.drawRect(rectLeft, 0f, rectRight, chartBottom, paint)

        }
        // 3. 绘制日期标签
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = sp(11f)
            setTextAlign(Paint.Align.CENTER)
        }

        //decode birthday
        var formatDate = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // birthday is read once when the view is built and must match "yyyy-MM-dd HH:mm:ss"; a
        // null or differently shaped value leaves the date label out.
        var localData = birthday?.let {
            try { LocalDateTime.parse(it, formatDate) } catch (e: DateTimeParseException) { null }
        }
        var today = LocalDateTime.now().toLocalDate()
        if (localData != null && !localData.toLocalDate().isAfter(today)) {
            val isToday = localData.toLocalDate().isEqual(today)
            val dayOfWeek = localData.dayOfWeek.value
            // ISO day values, so 6 and 7 are Saturday and Sunday; today's label and weekend labels
            // both switch to weekColor.
            val isWeekEnd = dayOfWeek == 6 || dayOfWeek == 7

            val dateLabel = if (isToday) "今天" else "${localData.toLocalDate().monthValue}.${localData.toLocalDate().dayOfMonth}"
            if (isToday || isWeekEnd) {
                paint.color = weekColor
            }

            // Equals width - rectWidth / 2, e.g. 23dp in a 46dp column.
            val centerX = (width + width - rectWidth) / 2f
            val fontMetrics = paint.fontMetrics
            // Added to a y, this puts the text's midpoint between top and bottom metrics on that
            // y, here 7dp above the bottom edge.
            val baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

            canvas.drawText(dateLabel, centerX, height - dp(7f) + baseline, paint)
        }

        // 4. 绘制数据
        // 哺乳分钟部分
        val breastfeedTime = feedDetails.find({it.type == 201}) ?.run {  this.num.toInt() }  ?: zero
        // Rows centre half a spacing below each line, at 21, 63 and 105dp; a missing type-201
        // entry shows 0.
        drawValueWithUnit(canvas, breastfeedTime, rowSpacing/2, "次")
        // Sums the type-201 entry's todayData items of type 201 (the next sum takes type 202),
        // then divides by 60 and truncates, e.g. 150 gives 2.
        val t1 = feedDetails.find({it.type == 201}) ?.todayData?.filter { it.type == 201 }?.sumOf { it.dataNum } ?: zero.toDouble()
        drawValueWithUnit(canvas, (t1 / 60.0).toInt(), rowSpacing/2 + rowSpacing, "分钟")
        val t2 = feedDetails.find({it.type == 201}) ?.todayData?.filter { it.type == 202 }?.sumOf { it.dataNum } ?: zero.toDouble()
        drawValueWithUnit(canvas, (t2 / 60.0).toInt(), rowSpacing/2 + rowSpacing * 2, "分钟")

        // 瓶喂次数部分
        var total = startOffset + 3 * rowSpacing
        // total starts at 62 + 3 × 42 = 188dp, the second group's first line, so bottle rows
        // centre at 209, 251 and 293dp.
        val breastMilkTime = feedDetails.find({it.type == 101}) ?.run {  this.num.toInt() }  ?: zero
        drawValueWithUnit(canvas, breastMilkTime, total + rowSpacing/2, "次")
        total += rowSpacing
        val formulaTime = feedDetails.find({it.type == 102}) ?.run {  this.num.toInt() }  ?: zero
        drawValueWithUnit(canvas, formulaTime, total + rowSpacing/2, "次")
        total += rowSpacing
        val waterTime = feedDetails.find({it.type == 103}) ?.run {  this.num.toInt() }  ?: zero
        drawValueWithUnit(canvas, waterTime, total + rowSpacing/2, "次")

        // 绘制瓶喂的堆叠柱形图及总量
        if (feedDetails.isNullOrEmpty() || maxValue <= 0f) return
        // 1. 获取当前数据
        val allData = feedDetails.filter { it.type in listOf(
            101, //母乳
            102, //配方
            103  //水
        ) }.flatMap { it.todayData }.filter { it.dataNum > 0 }.sortedWith(TodayDataComparator())

        // 3. 绘制配置
        val barRx = dp(4f)
        // Reached only when feedDetails has entries and maxValue is positive; allData keeps
        // todayData items of types 101, 102 and 103 with dataNum above 0, in TodayDataComparator
        // order, one stacked segment each.
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }

        val barWidth = dp(28f)
        val groupWidth = width / 2f

        val startY = this.chartBottom

        // 4. 自下而上绘制堆叠柱形图
        var offsetY = startY
        // Each segment is dataNum / maxValue × barMaxHeight high but at least 11dp, leaving room
        // for its label; offsetY then rises by that height so the next segment sits on top.
        allData.forEachIndexed { index, data ->
            val barHeight = (data.dataNum / maxValue * barMaxHeight).toFloat().coerceAtLeast(dp(11f))
            val topY = offsetY - barHeight
            val left = groupWidth - barWidth / 2
            val right = groupWidth + barWidth / 2
            // 绘制圆角矩形
            // 选择颜色
            when(data.type) {
                101 -> barPaint.color = bottleBreastMilkColor
                102 -> barPaint.color = bottleFormulaColor
                103 -> barPaint.color = bottleWaterColor
                else -> barPaint.color = Color.GRAY
            }
            canvas.drawRoundRect(
                left, topY, right, offsetY,
                barRx, barRx, barPaint
            )

            val labelTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = sp(12f)
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)// 基础字体
                typeface = TypefaceCompat.create(context, typeface, 500, typeface.isItalic) // 强制字重500
            }
            // Puts the number's vertical midpoint on the segment's centre, since ascent is
            // negative.
            val textY = topY + ( barHeight / 2) - (labelTextPaint.descent() + labelTextPaint.ascent()) / 2
            canvas.drawText(data.dataNum.toInt().toString(), groupWidth, textY, labelTextPaint)

            offsetY -= barHeight

        }

        // The sum is truncated, so a total under 1 draws nothing; otherwise it sits 6dp above the
        // stack.
        if (allData.sumOf { it.dataNum }.toInt() > 0) {
            val labelTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = weekColor
                textSize = sp(12f)
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)// 基础字体
                typeface = TypefaceCompat.create(context, typeface, 500, typeface.isItalic) // 强制字重500
            }
            canvas.drawText(allData.sumOf { it.dataNum }.toInt().toString(), groupWidth, offsetY - dp(6f), labelTextPaint)
        }
    }

    /**
     * Width ignores widthMeasureSpec and is always rectWidth; height is the spec's size whatever
     * its mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredHeight = heightMeasureSpec.run(MeasureSpec::getSize)
        setMeasuredDimension(rectWidth.toInt(), desiredHeight)
    }

    /**
     * 绘制居中的大数字和小单位
     */
    private fun drawValueWithUnit(canvas: Canvas, value: Int, baselineY: Float, unit: String) {
        // The 13sp value and 10sp unit share one baseline taken from the value paint, and the pair
        // is centred across the width.
        val valueText = value.toString()

        val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = sp(13f)
            setTextAlign(Paint.Align.LEFT)
        }

        val unitPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = sp(10f)
            setTextAlign(Paint.Align.LEFT)
        }

        val valueWidth = valuePaint.measureText(valueText)
        val unitWidth = unitPaint.measureText(unit)

        val fontMetrics = valuePaint.fontMetrics
        val baseline = baselineY + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        // 计算总宽度，居中显示
        val totalWidth = valueWidth + unitWidth
        // Example: 30dp of text in a 46dp column starts at 8dp, and the unit begins where the
        // value ends.
        val startX = (width - totalWidth) / 2f

        canvas.drawText(valueText, startX, baseline, valuePaint)
        canvas.drawText(unit, startX + valueWidth, baseline, unitPaint)
    }
}
