/*
 * Draws one column of a diaper chart: an optional highlight fill, a date label at the bottom
 * parsed from birthday, and a stack of rounded blocks. The stack has one block per record with a
 * positive dataNum, colored by record type. onDraw reads the public fields birthday, highlightRect
 * and records on every pass, so callers set them and then request a redraw. onMeasure fixes the
 * width at rectWidth, and all drawing is centered on that width. Colors come from lazy suppliers
 * and resolve on first draw.
 */
package com.solnevik.babycarer.views.feed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.TypefaceCompat
import com.solnevik.babycarer.beans.resp.FeedWeekDataWithHour
import com.solnevik.babycarer.views.calendar.DashLineColorSupplier
import com.solnevik.babycarer.views.RectColorSupplier
import com.solnevik.babycarer.views.WeekColorSupplier
import colors.DiaperPeeColorSupplierHolder
import colors.DiaperPeePoopColorSupplierHolder
import colors.DiaperPoopColorSupplierHolder
import unnamed.dpToPx
import unnamed.spToPx
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class DiaperVolumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        val DEFAULT_INDEX = 0
    }
    private val itemWidth = dpToPx(42f)
    private val dashLineColor: Int by lazy(DashLineColorSupplier(context, 1))
    private val rectColor: Int by lazy(RectColorSupplier(context, 2))
    private val textColor: Int by lazy(TextColorSupplier(context, 0))

    private val weekColor: Int by lazy(WeekColorSupplier(context, 1))
    private val dashEffect by lazy {
        DashPathEffect(
            floatArrayOf(
                dpToPx(3f),
                dpToPx(3f)
            ), 0f
        )
    }
    /**
     * Y coordinate of the stack's base: blocks grow upward from here, and the highlight fill stops
     * here.
     */
    private val chartHeight = dpToPx(303f)
    private val barAreaHeight = dpToPx(225f)

    /**
     * Taken from the current baby's data when the view is built. onDraw parses it on every draw
     * and draws no date label when parsing fails.
     */
    var birthday: String? = BabyInfoHolder.currentBabyData()?.birthday


    /**
     * When true, onDraw fills the top chartHeight of the column with rectColor first, so blocks
     * and labels are drawn over it.
     */
    var highlightRect = false
    /**
     * This is also the measured width, so once laid out width - rectWidth is 0 and the highlight
     * spans the whole column.
     */
    private val rectWidth = dpToPx(46f)
    private val diaperPeeColor: Int by lazy(DiaperPeeColorSupplierHolder(13))
    private val diaperPoopColor: Int by lazy(DiaperPoopColorSupplierHolder(18))
    private val diaperPeePoopColor: Int by lazy(DiaperPeePoopColorSupplierHolder(14))

    /**
     * Index 0 is drawn at the bottom of the stack. Entries whose base.dataNum is 0 or less are
     * neither drawn nor counted.
     */
    var records: MutableList<FeedWeekDataWithHour> = mutableListOf()
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (highlightRect) {
            val rectPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = this@DiaperVolumeView.rectColor
                style = Paint.Style.FILL
            }
            canvas.drawRect(width - rectWidth, 0f, width.toFloat(), chartHeight, rectPaint)
        }

        //绘制最下面的日期
        val dateText: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = spToPx(11f)
            textAlign = Paint.Align.CENTER
        }
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // Null if birthday is null or not in "yyyy-MM-dd HH:mm:ss" form, since the pattern must
        // match the whole string.
        val dateTime = runCatching { LocalDateTime.parse(birthday, formatter).toLocalDate() }.getOrNull()
        val today = LocalDateTime.now().toLocalDate()


        // A date after today draws no label at all.
        if (dateTime != null && !dateTime.isAfter(today)) {
            val isToday = dateTime.isEqual(today)
            // ISO day numbers, where 6 and 7 are Saturday and Sunday. Weekends only change the
            // color, while today also swaps the text for the fixed label.
            val isWeekend = dateTime.dayOfWeek.value.let { it == 6 || it == 7 }
            // Month and day without padding, e.g. month 3, day 5 gives 3.5.
            val dateStr = if (isToday) "今天" else "${dateTime.monthValue}.${dateTime.dayOfMonth}"

            if (isToday || isWeekend) {
                dateText.color = weekColor
            }

            // Offset from the text's vertical center to its baseline, so the label is centered on
            // height - 7dp rather than resting on it.
            val baseLine =
                (dateText.fontMetrics.bottom - dateText.fontMetrics.top) / 2 - dateText.fontMetrics.bottom
            // With width equal to rectWidth this is width / 2: for 46dp, (92 - 46) / 2 = 23dp.
            canvas.drawText(
                dateStr,
                (width * 2 - rectWidth) / 2,
                height - dpToPx(7f) + baseLine,
                dateText
            )
        }
        if (records.isNotEmpty()){
            // Only entries with dataNum > 0 are kept. Everything below, including the count label,
            // uses this list.
            val newRecords = mutableListOf<FeedWeekDataWithHour>()
            for (item in records){
                if (item.base.dataNum > 0){
                    newRecords.add(item)
                }
            }
            if (newRecords.isNotEmpty()) {
                val recordsSize = newRecords.size
                val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                }
                val roundRect = dpToPx(4f)
                // Running top edge. Each block takes the 16dp above it and moves the edge up, so
                // blocks touch with no gap.
                var nexTop = chartHeight
                val realWidth = dpToPx(16f)
                // A 16dp bar centered horizontally, e.g. 15dp to 31dp in a 46dp column.
                val left = width.toFloat() / 2 - realWidth / 2
                val right = width.toFloat() / 2 + realWidth / 2

                // At most 15 blocks are drawn, reaching 240dp above chartHeight (303 - 240 =
                // 63dp). The rest are summarized by the +N text.
                val realSize = if (recordsSize > 15) {
                    15
                } else recordsSize

                val more = if (recordsSize > 15) {
                    recordsSize - 15
                } else 0

                for (i in 0 until realSize) {
                    val itemHeight =  dpToPx(16f)
                    val newTop = nexTop - itemHeight
                    val bottom = nexTop
                    nexTop = newTop
                    // 301, 302 and 303 each map to their own supplier color. Any other type is
                    // drawn gray rather than skipped.
                    when (newRecords[i].base.type) {
                        301 -> {
                            textPaint.color = diaperPeeColor
                            canvas.drawRoundRect(
                                left,
                                newTop,
                                right,
                                bottom,
                                (roundRect),
                                (roundRect),
                                textPaint
                            )
                        }
                        302 -> {
                            textPaint.color = diaperPoopColor
                            canvas.drawRoundRect(
                                left,
                                newTop,
                                right,
                                bottom,
                                (roundRect),
                                (roundRect),
                                textPaint
                            )
                        }
                        303 -> {
                            textPaint.color = diaperPeePoopColor
                            canvas.drawRoundRect(
                                left,
                                newTop,
                                right,
                                bottom,
                                (roundRect),
                                (roundRect),
                                textPaint
                            )
                        }
                        else ->{
                            textPaint.color = Color.GRAY
                            canvas.drawRoundRect(
                                left,
                                newTop,
                                right,
                                bottom,
                                (roundRect),
                                (roundRect),
                                textPaint
                            )
                        }
                    }
                }

                // Example: 20 drawable records give 15 blocks, with "+5" drawn in white inside the
                // topmost block.
                if (more > 0) {
                    val moreText = "+$more"
                    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        color = Color.WHITE
                        textSize = spToPx(10f)
                        textAlign = Paint.Align.CENTER
                        // Default face at weight 500 through TypefaceCompat, keeping the base
                        // face's italic flag.
                        typeface = Typeface.create(Typeface.DEFAULT, 0)
                        typeface = TypefaceCompat.create(
                            context,
                            typeface, 500, typeface.isItalic
                        )
                    }
                    // Moves the baseline so the ascent-to-descent span is centered on the given y,
                    // here the middle of the top block (nexTop + 8dp).
                    val baseLineY =
                        -(textPaint.fontMetrics.descent + textPaint.fontMetrics.ascent) / 2
                    canvas.drawText(
                        moreText,
                        (left + right) / 2,
                        dpToPx(16f) / 2 + nexTop + baseLineY,
                        textPaint
                    )
                }

                // Total of drawable records, not the capped 15. It is drawn 6dp above the top of
                // the stack.
                val count = "${recordsSize}次"

                val countPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = weekColor
                    textSize = spToPx(12f)
                    textAlign = Paint.Align.CENTER
                    typeface = Typeface.create(Typeface.DEFAULT, 0)
                    typeface = TypefaceCompat.create(
                        context,
                        typeface, 500, typeface.isItalic
                    )
                }
                canvas.drawText(
                    count,
                    width.toFloat() / 2,
                    (nexTop - dpToPx(6f)),
                    countPaint
                )

            }

        }
    }

    /**
     * Ignores the width spec and the height mode: the width is always rectWidth, and the height is
     * the size carried by the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(rectWidth.toInt(), heightSpecSize)
    }
}
