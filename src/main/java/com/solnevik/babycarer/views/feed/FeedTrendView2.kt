/*
 * Draws one vertical day column of a trend chart: 25 dashed hour lines, an optional highlight
 * band, a date label at the bottom, rounded bars for sleep spans, and up to three record icons per
 * hour followed by a "more" icon. Callers set viewType, dayStartTime, trendItem, dataByDay and
 * showHighlight; onDraw reads them on every pass. viewType chooses the colors and which record
 * types get an icon. onMeasure fixes the width to columnWidth, so x positions written as width
 * minus columnWidth land at the left edge and width minus half of it land at the center. Bitmaps
 * are decoded lazily on first use and then cached by the lazy delegates.
 */
package com.solnevik.babycarer.views.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.beans.resp.FeedWeekDataWithHour
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import unnamed.dp
import unnamed.spToPx as sp

class FeedTrendView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VIEW_TYPE = 0                  //默认样式
    }
    //暂定样式区分，@See DEFAULT_VIEW_TYPE，默认样式
    var viewType = DEFAULT_VIEW_TYPE
    //连线画笔
    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //背景矩形宽度
    val columnWidth = dp(46f)
    /**
     * Height of one hour row. 24 rows × 25dp = 600dp, which equals rectHeight. It is also the
     * scale that turns seconds into pixels for the sleep bars.
     */
    private val hourHeight = dp(25f)
    //文字颜色
    private val textColor by lazy {ContextCompat.getColor(context, R.color.record_un_select) }
    //哺乳图标
    private val breastFeedBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_breast_feed) }
    //瓶装母乳
    private val bottleBreastMilkBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_bottle_breast_milk) }
    //瓶装混合母乳
    private val bottleBreastMilkAllBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_bottle_breast_milk_all) }
    //瓶装奶粉
    private val bottleFormulaMilkBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_bottle_formula_milk) }
    //瓶装水
    private val bottleWaterBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_bottle_water) }
    //换尿布图标
    private val diaperPeeBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_diaper_pee) }
    private val diaperPoopBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_diaper_poop) }
    private val diaperBothBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_diaper_both) }
    //尿布
    private val diaperChangeBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_diaper_change) }
    //营养补给
    private val supplementBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_supplement) }
    //药物
    private val medicineBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_medicine) }
    //吸奶器
    private val pumpBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_pump) }
    //辅食
    private val solidFoodBitmap by lazy { BitmapFactory.decodeResource(resources, 2131231313) }
    //身高体重
    private val heightWeightBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_history_more_height) }
    //体温
    private val temperatureBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_temperature_un_select) }
    //备注
    private val memoBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_memo_large) }
    //健康记录，就诊
    private val doctorBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_dashboard_health_icon) }
    //吐奶
    private val spitMilkBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_ic_spit_milk) }
    //游泳
    private val swimBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_dashboard_swim_icon) }
    //外出
    private val outingBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_dashboard_outing_icon) }
    //洗澡
    private val bathBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_dashboard_bath_icon) }
    //其他事件
    private val otherEventBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.record_dashboard_other_events_icon) }
    //更多记录
    private val moreBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.icon_feed_more) }
    /**
     * Replaces moreBitmap when viewType is 3; see moreBitmapForType.
     */
    private val diaperMoreBitmap by lazy { BitmapFactory.decodeResource(resources, R.drawable.icon_diaper_more) }
    //宝宝生日
    private var birthday = BabyInfoHolder.currentBabyData()?.birthday
    //超过三条时其余显示为更多图标
    private val moreBitmapForType:Bitmap?
    get() = when(viewType){
        // viewType 3 gets the diaper-specific "more" icon; every other type shares moreBitmap.
        3 -> diaperMoreBitmap
        else -> moreBitmap
    }
    /**
     * Intervals are in pixels: 1.2 on, 0.8 off, with a phase of 3. This gives very short, nearly
     * dotted dashes.
     */
    private val dashEffect by lazy { DashPathEffect(floatArrayOf(1.2f, 0.8f), 3f) }
    /**
     * Bottom of the highlight band. It matches the 24 hour rows, not the measured height.
     */
    private val rectHeight = dp(600f)
    /**
     * Each list is drawn as icons in the row of its key. Lists longer than three show their first
     * three icons plus a "more" icon.
     */
    var dataByDay : Map<Int,List<FeedWeekDataWithHour>> = emptyMap()
    /**
     * When true, onDraw fills a columnWidth-wide band from the top down to rectHeight.
     */
    var showHighlight = false

    /**
     * 时间轴活动数据
     */
    var trendItem: TrendViewItem? = null

    /**
     * Resolved from resources on each read. viewType 2 and 3 have their own line colors; all other
     * values share the feed color.
     */
    @get:ColorInt
    private val dashLineColor: Int
        get() {
            return if (viewType == 2) {
                resolveColor(R.color.record_fes_hour_line_night)
            } else if (viewType == 3) {
                resolveColor(R.color.record_diaper_hour_line)
            } else {
                resolveColor(R.color.record_feed_hour_line)
            }
        }

    /**
     * Highlight fill color, chosen by viewType in the same way as dashLineColor.
     */
    private val rectColor: Int
        get() {
            return if (viewType == 2) {
                resolveColor(R.color.record_fes_highlight_night)
            } else if (viewType == 3) {
                resolveColor(R.color.record_diaper_highlight)
            } else {
                resolveColor(R.color.record_feed_highlight)
            }
        }

    /**
     * Color for a label that is today or falls on a weekend. viewType 2 and 3 have their own
     * colors; the rest use the same blue.
     */
    @get:ColorInt
    private val weekColor: Int
        get() {
            return if (viewType == 2) {
                resolveColor(R.color.blue_245ECA)
            } else {
                if (viewType == 3) {
                    resolveColor(R.color.red_FF3740)
                } else {
                    resolveColor(R.color.blue_3854E9)
                }
            }
        }

    /**
     * 每一天的起始时间（定位当前起始绘制位置)
     */
    var dayStartTime = 0L


    /**
     * Reused for every sleep bar; its style and color are set in onDraw before drawing.
     */
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for the date label; color, size and alignment are reset on each draw.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //根据记录类型获取图标
    fun getIconForType(type: Int): Bitmap? {
        // viewType 1 and 3 only show icons for their own record types. Any other code returns
        // null, and the caller then skips drawing.
        if (viewType == 1) {
            return when (type) {
                201, 202 -> breastFeedBitmap
                101 -> bottleBreastMilkBitmap
                102 -> bottleFormulaMilkBitmap
                103 -> bottleWaterBitmap
                else -> null

            }
        }else if(viewType == 3){
            return when(type){
                301 -> diaperPeeBitmap
                302 -> diaperPoopBitmap
                303 -> diaperBothBitmap
                else ->  null
            }
        }

        // Mapping for all other view types. Here bottle codes 101 to 103 collapse into one icon.
        // For example, 102 gives bottleBreastMilkAllBitmap here but bottleFormulaMilkBitmap when
        // viewType is 1.
        return when (type) {
            201, 202 -> breastFeedBitmap
            in 101..103 -> bottleBreastMilkAllBitmap
            in 301..303 -> diaperChangeBitmap
            in 501..503 -> heightWeightBitmap
            1001 -> temperatureBitmap
            in 801..804 -> supplementBitmap
            //药物
            in 901..902 -> medicineBitmap
            //吸奶器
            601 -> pumpBitmap
            in 701..705 -> solidFoodBitmap
            //吐奶
            1301 -> spitMilkBitmap
            //健康记录
            1302 -> doctorBitmap
            //其他事件
            1303 -> otherEventBitmap
            //洗澡
            1304 -> bathBitmap
            //外出
            1305 -> outingBitmap
            //游泳
            1306 -> swimBitmap
            //备注
            in 1201..1206 -> memoBitmap
            else -> null
        }
    }

    /**
     * Drawing order matters: dashed lines first, then the highlight on top of them, then the
     * label, the sleep bars and finally the icons, so icons sit above everything else.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePaint.pathEffect = dashEffect
        linePaint.color = dashLineColor
        //根据间距绘制虚线
        (0..24).forEach {
            // Draws lines at y = 0, 25, … 600dp. Hour n's row therefore spans n×25dp to
            // (n+1)×25dp.
            canvas.drawLine(
                0f,
                hourHeight * it,
                width.toFloat(),
                hourHeight * it,
                linePaint
            )
        }
        // Clears the dash so later uses of linePaint do not inherit it.
        linePaint.pathEffect = null
        //绘制顶部高亮背景
        if (showHighlight) {
            // A new Paint is allocated on each draw that shows the highlight.
            val highlightRectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            highlightRectPaint.color = rectColor
            highlightRectPaint.style = Paint.Style.FILL
            canvas.drawRect(
                width - 0f - columnWidth,
                0f,
                width - 0f,
                rectHeight,
                highlightRectPaint
            )
        }
        //绘制日期
        textPaint.color = textColor
        textPaint.textSize = sp(11f)
        textPaint.textAlign = Paint.Align.CENTER
        //日期标签显示为‘今天’或者日期两条件
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        // The birthday string is read with the yyyy-MM-dd HH:mm:ss pattern; a null or differently
        // formatted birthday leaves the date label out.
        val startDate = birthday?.let { runCatching { LocalDateTime.parse(it, formatter).toLocalDate() }.getOrNull() }
        // Both values are plain dates, so the comparison ignores the time of day.
        val endDate = LocalDateTime.now().toLocalDate()
        // No label is drawn when the birthday parses to a date after today.
        if (startDate != null && !startDate.isAfter(endDate)) {
            val isToday = startDate.isEqual(endDate)
            val weekDay = startDate.dayOfWeek.value
            // dayOfWeek values follow ISO numbering, so 6 and 7 are Saturday and Sunday.
            val isWeekEnd = weekDay == 6 || weekDay == 7
            // Any day other than today shows month and day without zero padding, joined by a dot.
            val dataStr =
                if (isToday) "今天" else "${startDate.monthValue}.${startDate.dayOfMonth}"
            //今天或者周末颜色改变
            if (isToday || isWeekEnd) {
                textPaint.color = weekColor
            }
            //日期显示在底部
            val fontMetric = textPaint.fontMetrics
            // Offset from a vertical center to the text baseline. Adding it to a y value centers
            // the glyphs on that y.
            val textCenterVerticalBaselineY = (fontMetric.bottom - fontMetric.top) / 2 - fontMetric.bottom
            // x is the center of the last columnWidth of the view; with the measured width that is
            // the view's center. The text is centered 7dp above the bottom edge.
            canvas.drawText(
                dataStr,
                (width + width - columnWidth) / 2,
                height.toFloat() - dp(7f) + textCenterVerticalBaselineY,
                textPaint
            )

        }
        //绘制睡眠事件
        trendItem?.withHourList?.let { events->
            val sleepItems = events.filter { it.base.type == 401 }.toList()
            // Only records of type 401 get a bar; other events in withHourList are ignored here.
            if(sleepItems.isNotEmpty()){
                barPaint.style = Paint.Style.FILL
                // viewType 2 uses a slightly darker lilac than the other view types.
                barPaint.color = if (viewType == 2) {
                    Color.parseColor("#E7CFFF")
                } else {
                    Color.parseColor("#EFE0FF")
                }
                val radius = dp(4f)
                val drawWidth = dp(28f)
                // A 28dp-wide bar centered horizontally. With the measured width of 46dp, this
                // leaves 9dp on each side.
                val sleepBarLeft = width.toFloat() / 2 - drawWidth / 2
                val sleepBarRight = width.toFloat() / 2 + drawWidth / 2
                for (it in sleepItems){
                    // Both times are divided by 1000 to match the scale of dayStartTime. A start
                    // 7200 after dayStartTime maps to 7200 × 25dp / 3600 = 50dp, the top of the
                    // third hour row.
                    val beginTimeRect = it.base.beginTime / 1000
                    val endTimeRect = it.base.endTime / 1000
                    //绘制睡眠背景
                    canvas.drawRoundRect(
                        sleepBarLeft,
                        (beginTimeRect - dayStartTime) * hourHeight / 3600f,
                        sleepBarRight,
                        (endTimeRect - dayStartTime) * hourHeight / 3600f,
                        radius,
                        radius,
                        barPaint
                    )
                }
            }
        }
        //按小时绘制记录图标
        if (dataByDay.isNotEmpty()) {
            // Clears the color and dash state left on linePaint, so the bitmaps are drawn with a
            // default paint.
            linePaint.reset()
            dataByDay.forEach {
                //key为小时序号，从0开始
                val iconBottom = dp(6f) + hourHeight * it.key
                val data = it.value
                when (data.size) {
                    1 -> {
                        // A single icon starts 6.5dp left of the column center.
                        val bitmap = getIconForType(data.first().base.type) ?: return@forEach
                        //绘制logo
                        val logoLeft = width - 0f - columnWidth / 2 - dp(13f) / 2
                        canvas.drawBitmap(bitmap, logoLeft, iconBottom, linePaint)
                    }
                    2 -> {
                        // Two icons start 13dp left of the center and are placed 12dp apart.
                        val logoLeft = width - 0f - columnWidth / 2 - dp(13f)
                        val bitmap = getIconForType(data.first().base.type) ?: return@forEach
                        //绘制logo
                        canvas.drawBitmap(bitmap, logoLeft, iconBottom, linePaint)
                        val bitmap2 = getIconForType(data[1].base.type) ?: return@forEach
                        canvas.drawBitmap(bitmap2, logoLeft + dp(12f), iconBottom, linePaint)

                    }
                    3 ->{
                        // Three icons start 19.5dp left of the center and step right 12dp each.
                        val logoLeft = width - 0f - columnWidth / 2 - dp(13f) * 3/ 2
                        data.forEachIndexed { index, indicesData ->
                            val bitmap = getIconForType(indicesData.base.type) ?: return@forEach
                            //绘制logo
                            canvas.drawBitmap(bitmap, logoLeft + (index * dp(12f)), iconBottom, linePaint)
                        }
                    }
                    else -> {
                        // More than three entries: icons start at the column's left edge (0 after
                        // onMeasure) at 0, 12 and 24dp, and the "more" icon goes at 36dp.
                        val logoStart = width - 0f - columnWidth
                        data.take(3).forEachIndexed { index, item ->
                            val bitmap = getIconForType(item.base.type) ?: return@forEach
                            //绘制logo
                            canvas.drawBitmap(bitmap, dp(12f) * index + logoStart, iconBottom, linePaint)
                        }
                        val bitmap = moreBitmapForType ?: return@forEach
                        canvas.drawBitmap(bitmap, dp(12f) * 3 + logoStart, iconBottom, linePaint)
                    }
                }

            }

        }

    }


    /**
     * Resolves a color resource against the view's context, used by the viewType-based color
     * getters.
     */
    private fun resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Width is always columnWidth, whatever the parent allows. Height is the size from the
        // spec regardless of its mode.
        val width = (columnWidth + 0f).toInt()
        setMeasuredDimension(width, height)
    }

}
