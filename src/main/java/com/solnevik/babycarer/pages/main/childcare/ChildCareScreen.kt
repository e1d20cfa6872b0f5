/*
 * Builds the child-care main screen in Jetpack Compose: a title bar, an optional row of age tabs
 * with a growth card for the chosen tab, a grid of helper tools and a refreshable must-read list.
 * ChildCareScreen asks the view model for the must-read list while its lifecycle is resumed and
 * hands the view model to Content. Content collects the model's state flows and passes plain
 * values down to stateless composables. It keeps a local copy of the selected tip entity, which is
 * refreshed when the tip list or the selected index changes and is set directly on tab clicks. The
 * growth card picks boy or girl measurements by asking UserInfoHolder and BabyInfoHolder directly
 * rather than the view model.
 */
package com.solnevik.babycarer.pages.main.childcare

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.solnevik.babycarer.beans.database.ChildCareTipsEntity
import com.solnevik.babycarer.beans.item.ChildCareToolsItem
import com.solnevik.babycarer.beans.resp.TodayMustWatchResult
import com.solnevik.babycarer.helpers.BabyDataHelper as BabyInfoHolder
import unnamed.UserStore as UserInfoHolder

/**
 * 自适应容器：为 true 时竖排（Column），否则横排并垂直居中（Row）
 */
@Composable
fun AdaptiveContainer(
    isLandscape: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Both branches use the same 4 dp gap and pass the caller's modifier to the chosen container,
    // so a modifier such as the card highlight applies to the whole group in either layout.
    if (isLandscape) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            modifier = modifier
        ) {
            content()
        }
    } else {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
        ) {
            content()
        }
    }
}

/**
 * 工具网格，每行最多 5 个
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ToolsFlowRow(tools: List<ChildCareToolsItem>) {
    // The fixed 361 dp width and maxItemsInEachRow = 5 wrap the tools into rows of at most five;
    // with seven tools, the first row holds five and the second holds two.
    FlowRow(
        modifier = Modifier
            .width(361.dp)
            .background(colorResource(id = 2131100738), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        maxItemsInEachRow = 5
    ) {
        // Tools are drawn in list order; an empty list leaves only the padded rounded background.
        tools.forEach { tool ->
            ToolItem(tool = tool)
        }
    }
}

/**
 * 单个工具项
 */
@Composable
fun FlowRowScope.ToolItem(tool: ChildCareToolsItem, onClick: (() -> Unit)? = null) {
    // weight(1f) comes from FlowRowScope and splits a row's width among that row's items, so a
    // full row of five gives each one fifth and a last row of two gives each half. A tap runs the
    // tool's own onClick.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .weight(1f)
            .clickable { tool.onClick() }
    ) {
        // The icon resource and the name both come from the tool item, and the icon is a fixed 40
        // dp square above the name.
        Image(
            painter = painterResource(id = tool.getIconRes()),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )
        Text(
            text = tool.getName(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(id = 2131099954)
        )
    }
}

/**
 * 指标：标签 + 数值 + 单位
 */
@Composable
fun MetricRow(label: String, value: String?, unit: String) {
    // The label sits above a row holding the value and its unit, with both lines at 22 sp line
    // height so metrics placed side by side line up.
    Column {
        Text(
            text = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(id = 2131099947),
            lineHeight = 22.sp
        )
        // A null value shows as empty text while the unit still appears. For value "72.5cm" and
        // unit "cm" the row shows 72.5 followed by cm, and a plain "72.5" is shown unchanged.
        Row {
            // 数值里若已带单位则去掉，单位单独显示
            Text(
                text = (value ?: "").removeSuffix(unit),
                fontSize = 15.sp,
                color = colorResource(id = 2131099693),
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
            Text(
                text = unit,
                fontSize = 13.sp,
                color = colorResource(id = 2131099693),
                fontWeight = FontWeight.Medium,
                lineHeight = 22.sp
            )
        }
    }
}

/**
 * By default the view model comes from the nearest ViewModelStoreOwner, so screens in the same
 * owner share one instance.
 */
@Composable
fun ChildCareScreen(
    viewModel: ChildCareViewModel = viewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Collecting the lifecycle state as Compose state makes this function recompose whenever the
    // lifecycle state changes.
    val isLifecycleintilized = lifecycle.currentStateFlow.collectAsStateWithLifecycle().value
    // getTodayMustWatch is called during composition, so it runs on each composition of this
    // function while the state is RESUMED, including the one that follows a return to RESUMED from
    // a paused state.
    if (isLifecycleintilized == Lifecycle.State.RESUMED) {
        viewModel.getTodayMustWatch()
    }
    Content(viewModel = viewModel)
}

@Composable
fun Content(viewModel: ChildCareViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards, so these values stay at their last seen state in the background.
    val showBabyAge by viewModel.showBabyAge.collectAsStateWithLifecycle()
    val allTips by viewModel.tips.collectAsStateWithLifecycle()
    val checkedIndex by viewModel.checkBabyNumber.collectAsStateWithLifecycle()
    val isCollectorVisible by viewModel.isCollectorVisible.collectAsStateWithLifecycle()
    // remember runs its initializer once, so this holds the tip at the starting index and the two
    // effects below keep it in step afterwards. getOrNull gives null for an empty list or an index
    // past the end.
    var currentTips by remember { mutableStateOf(allTips.getOrNull(checkedIndex)) }
    val tipIconUrl by viewModel.tipIconUrl.collectAsStateWithLifecycle()
    val tipLabelText by viewModel.tipLabelText.collectAsStateWithLifecycle()
    val hasBaby by viewModel.hasBaby.collectAsStateWithLifecycle()
    val mustWatchItems by viewModel.mustWatchItems.collectAsStateWithLifecycle()

    // 列表变化时取当前选中位置的数据
    LaunchedEffect(allTips) {
        // If a reloaded list is shorter than the stored index, getOrNull leaves the card with a
        // null entity instead of throwing.
        currentTips = allTips.getOrNull(checkedIndex)
    }
    // 切换 tab 时取对应位置的数据
    LaunchedEffect(checkedIndex) {
        currentTips = allTips.getOrNull(checkedIndex)
    }

    // systemBarsPadding insets the content from the status and navigation bars, while the
    // background colour is drawn under them first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = 2131100693))
            .systemBarsPadding(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // ========== 标题栏 ==========
            Banner(
                isBabyVisible = isCollectorVisible,
                onBabyInfoClick = { viewModel.showCollector() }
            )

            // ========== 月龄 Tab 列表 ==========
            if (showBabyAge) {
                // A tab click stores the index in the view model and also sets currentTips right
                // away, so the card changes without waiting for the checkedIndex effect, which
                // then reads the same entry again.
                TabLayout(
                    checkedIndex = checkedIndex,
                    tips = allTips,
                    onTabClick = { index, tip ->
                        viewModel.setCheckBabyNumber(index)
                        currentTips = tip
                    }
                )
            }

            // ========== 可滚动内容 ==========
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The card is gated on the same showBabyAge flag as the tab row, so the two appear
                // or disappear together. hasBaby is passed as isBoy, which TipCard uses to decide
                // whether to show its add-baby badge.
                if (showBabyAge) {
                    TipCard(
                        entity = currentTips,
                        iconUrl = tipIconUrl,
                        labelText = tipLabelText,
                        isBoy = hasBaby,
                        onAddBabyClick = {}
                    )
                }

                // 育儿小帮手
                ToolsFlowRow(tools = viewModel.tools)

                // 今日必看
                MustWatchSection(
                    onRefreshClick = { viewModel.getTodayMustWatch() },
                    items = mustWatchItems
                )

                // This spacer plus the column's 10 dp spacing leaves room below the must-read
                // section when scrolled to the bottom.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

// ==================== Tab ====================

/**
 * 单个 Tab：标题 + 选中指示条
 */
@Composable
fun TabItem(
    checked: Boolean,
    entity: ChildCareTipsEntity,
    onClick: (ChildCareTipsEntity) -> Unit
) {
    // The whole column is the click target, so both the title and the indicator below it respond,
    // and the tapped entity is handed back to the caller.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.clickable { onClick(entity) }
    ) {
        Text(
            text = entity.title.orEmpty(),
            fontSize = 16.sp,
            color = colorResource(id = if (checked) 2131100658 else 2131099693),
            fontWeight = FontWeight.Medium
        )
        // The 24 by 4 dp indicator is laid out for every tab and only its colour changes,
        // transparent when unchecked, so tab heights stay equal as the selection moves.
        Box(
            modifier = Modifier
                .size(width = 24.dp, height = 4.dp)
                .background(
                    if (checked) colorResource(id = 2131100658) else Color.Transparent,
                    RoundedCornerShape(2.dp)
                )
        )
    }
}

/**
 * 宝宝月龄 Tab 列表
 */
@Composable
fun TabLayout(
    checkedIndex: Int,
    tips: List<ChildCareTipsEntity>,
    onTabClick: (Int, ChildCareTipsEntity) -> Unit
) {
    // 选中项变化时滚动到对应位置
    val state = rememberLazyListState()
    // The effect is keyed on checkedIndex, so each selection change cancels any running scroll and
    // animates the chosen tab into view. On first composition it scrolls to the starting index.
    LaunchedEffect(checkedIndex) {
        state.animateScrollToItem(checkedIndex)
    }
    LazyRow(
        state = state,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(28.dp)
    ) {
        // The index from itemsIndexed is compared with checkedIndex for highlighting and is also
        // passed back with the entity on click.
        itemsIndexed(tips) { index, tip ->
            TabItem(
                checked = index == checkedIndex,
                entity = tip,
                onClick = { onTabClick(index, it) }
            )
        }
    }
}

// ==================== 成长卡片 ====================

/**
 * 成长卡片：标题、描述、身高/体重/头围
 */
@Composable
fun TipCard(
    entity: ChildCareTipsEntity?,
    iconUrl: String,
    labelText: String,
    isBoy: Boolean,
    onAddBabyClick: () -> Unit
) {
    // The value is recomputed when the entity changes; a null entity counts as not weekly and gets
    // the side-by-side title layout.
    val isWeekly = remember(entity) { entity?.isWeekly() == true }

    val context = LocalContext.current
    // The drawable is loaded once for the life of this card in composition and is drawn stretched
    // to the card's bounds by paint with ContentScale.FillBounds.
    val borderDrawable = remember { ContextCompat.getDrawable(context, 2131230873) }
    val borderPainter = rememberDrawablePainter(borderDrawable)

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .width(361.dp)
            .paint(borderPainter, contentScale = ContentScale.FillBounds)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 20.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // IntrinsicSize.Min gives this box the height its content needs, which provides a
            // definite size for the highlight to halve.
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                // The radius is converted to pixels here because drawing inside drawBehind works
                // in pixels.
                val radius = with(LocalDensity.current) { 8.dp.toPx() }
                // The highlight fills only the lower half of the element it is attached to. For a
                // target 40 px tall it starts at y = 20 and is 20 px high across the full width.
                val highlight = remember {
                    Modifier.drawBehind {
                        drawRoundRect(
                            color = Color(0x66FFC4DA),
                            topLeft = Offset(0f, size.height / 2),
                            size = Size(size.width, size.height / 2),
                            cornerRadius = CornerRadius(radius, radius)
                        )
                    }
                }
                // 按周展示时标题和副标题竖排，否则横排
                AdaptiveContainer(
                    isLandscape = isWeekly,
                    modifier = if (isWeekly) Modifier else highlight
                ) {
                    // In weekly mode the highlight is attached to this title alone. Otherwise it
                    // sits on the whole row and spans both title and label.
                    Text(
                        text = iconUrl,
                        fontSize = 18.sp,
                        color = colorResource(id = 2131099883),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .then(if (isWeekly) highlight else Modifier)
                    )
                    Text(
                        text = labelText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        color = Color(android.graphics.Color.parseColor("#938FA6"))
                    )
                }
            }

            // The badge appears when isBoy is false and is aligned to the right end of the same
            // Box as the title, so it overlaps that area. Only its text responds to taps.
            if (!isBoy) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .height(26.dp)
                        .background(
                            Color(android.graphics.Color.parseColor("#26FF76A6")),
                            RoundedCornerShape(13.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Image(
                        painter = painterResource(id = 2131231218),
                        contentDescription = null
                    )
                    Text(
                        text = "添加宝宝查看更多",
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        color = Color(android.graphics.Color.parseColor("#FF80B3")),
                        modifier = Modifier.clickable { onAddBabyClick() }
                    )
                }
            }
        }

        // A null entity or a missing description shows an empty text line, which still keeps its
        // place in the column's 16 dp spacing.
        Text(
            text = entity?.desc.orEmpty(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(id = 2131099693),
            lineHeight = 22.sp
        )

        // 无宝宝时按男宝数据展示
        val showBoy = if (UserInfoHolder.hasBaby()) {
            // With a baby recorded, the current baby's isBoy decides. If getCurrentBaby returns
            // null, the comparison is false and the girl values are used.
            BabyInfoHolder.getCurrentBaby()?.isBoy() == true
        } else {
            true
        }
        // All three measurements are taken from the same sex. A null entity gives null for each,
        // and MetricRow then shows only the units.
        val head = if (showBoy) entity?.boyHead else entity?.girlHead
        val height = if (showBoy) entity?.boyHeight else entity?.girlHeight
        val weight = if (showBoy) entity?.boyWeight else entity?.girlWeight

        // With a head value the three metrics are spread evenly. Without one, the two remaining
        // metrics are pushed to the row's edges with a divider between them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = if (!head.isNullOrEmpty()) Arrangement.SpaceEvenly else Arrangement.SpaceBetween,
            modifier = Modifier
                .width(329.dp)
                .background(colorResource(id = 2131099714), RoundedCornerShape(12.dp))
                .padding(12.dp)
        ) {
            MetricRow("身高约", height, "cm")
            // The divider is drawn only in the two-metric layout. It is wrapped in a Box so the
            // 43.5 dp line is centred between height and weight.
            if (head.isNullOrEmpty()) {
                Box(contentAlignment = Alignment.Center) {
                    VerticalDivider(
                        modifier = Modifier.height(43.5.dp),
                        color = colorResource(id = 2131099931)
                    )
                }
            }
            MetricRow("体重约", weight, "kg")
            if (!head.isNullOrEmpty()) {
                MetricRow("头围约", head, "cm")
            }
        }
    }
}

// ==================== 今日必看 ====================

/**
 * 今日必看
 */
@Composable
fun MustWatchSection(
    onRefreshClick: () -> Unit,
    items: List<TodayMustWatchResult.DetailData>
) {
    // The section uses the same width, background and padding as the tools grid, so the two blocks
    // line up in the scrolling column.
    Column(
        modifier = Modifier
            .width(361.dp)
            .background(colorResource(id = 2131100738), RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 标题行
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "今日必看",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = 2131100678),
                modifier = Modifier.align(Alignment.CenterStart)
            )
            // A tap calls onRefreshClick; Content wires this to getTodayMustWatch, the same
            // request made on resume, and the new list arrives through mustWatchItems.
            Text(
                text = "换一批",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = 2131099947),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .clickable { onRefreshClick() }
            )
        }

        // A divider follows every item except the last; with three items, dividers appear after
        // indices 0 and 1. An empty list shows just the title row.
        items.forEachIndexed { index, item ->
            MustWatchItem(item = item)
            if (index != items.lastIndex) {
                HorizontalDivider(thickness = 0.5.dp, color = colorResource(id = 2131099931))
            }
        }
    }
}

/**
 * 今日必看单条
 */
@Composable
fun MustWatchItem(
    item: TodayMustWatchResult.DetailData,
    onClick: (() -> Unit)? = null
) {
    // The whole row is the tap target and calls the item's own onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { item.onClick() },
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 左侧标题 + 内容 + 浏览量
        Column(modifier = Modifier.weight(1f)) {
            // The name is cut to one line and the content to two, both ending in an ellipsis, so
            // each row stays short next to its 94 dp high picture.
            Text(
                text = item.name,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                color = colorResource(id = 2131099693),
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = item.listContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = 2131099947),
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(4.dp))
            // pv is placed into the string as it is; a pv of 120 shows as 120人浏览过. The picture to
            // the right is cropped into a rounded 108 by 94 dp box, with a grey background shown
            // until it loads.
            Text(
                text = "${item.pv}人浏览过",
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = 2131100690),
                lineHeight = 22.sp
            )
        }

        // 右侧配图
        AsyncImage(
            model = item.listPicture,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(width = 108.dp, height = 94.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(android.graphics.Color.parseColor("#D9D9D9")))
        )
    }
}

// ==================== 标题栏 ====================

/**
 * 标题栏：居中标题，未显示时右侧带入口图标
 */
@Composable
fun Banner(
    isBabyVisible: Boolean,
    onBabyInfoClick: () -> Unit,
) {
    // The title is centred in a 44 dp box, and the entry icon is aligned to the same box's right
    // end. Content passes isCollectorVisible here, so the icon is hidden while the collector is
    // shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "育儿管家",
            fontSize = 17.sp,
            color = colorResource(id = 2131100694),
            fontWeight = FontWeight.Medium
        )

        if (!isBabyVisible) {
            // Modifiers apply from outside in: padding comes before size and clickable, so the 12
            // dp margin is not part of the tap area and only the 20 dp icon itself responds.
            Image(
                painter = painterResource(id = 2131231219),
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .size(20.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { onBabyInfoClick() }
            )
        }
    }
}
