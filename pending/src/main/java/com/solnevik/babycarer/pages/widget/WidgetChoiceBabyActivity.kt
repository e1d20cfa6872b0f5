package com.solnevik.babycarer.pages.widget

import android.appwidget.AppWidgetManager
import android.content.res.Resources
import android.graphics.Color

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage

import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ComposeActivity
import com.solnevik.babycarer.beans.resp.BabyInfo.BabyData
import unnamed.setupStatusBar as applyWindowStyle
import com.solnevik.babycarer.viewmodel.BabyListUIState
import com.solnevik.babycarer.viewmodel.BabyViewModel as BabyListViewModel

import com.solnevik.babycarer.widget.BabyResolver
import androidx.compose.material3.Text
import unnamed.isNightMode

class WidgetChoiceBabyActivity : ComposeActivity() {

    private val uiTheme by lazy { BabyCarerTheme(this) }
    /**
     * Falls back to INVALID_APPWIDGET_ID when the launching intent carries no widget id. In that
     * case all such launches read and write the same preference key.
     */
    private val prefKey: Int by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    private val viewModel: BabyListViewModel by viewModels()


    @Composable
    override fun Content() {
        // Reads the system-wide Resources rather than this activity's, so the check follows the
        // device setting and not the local night mode set just below.
        val resources = android.content.res.Resources.getSystem()
        //根据系统深浅色模式，切换App内深浅色模式
        if (resources.isNightMode()) {
            // Setting the local night mode can recreate the activity. It runs on every
            // recomposition of Content, so it must stay idempotent for a fixed system mode.
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        delegate.applyDayNight()
        applyWindowStyle(this)
        DialogContent()
    }

    override fun initViews() {
        //加载 Baby 列表
        viewModel.getList()
    }

    @Composable
    fun DialogContent() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ComposeColor(Color.parseColor("#B2000000"))),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(353.dp, 375.dp)
                    .background(colorResource(2131100738), RoundedCornerShape(20.dp))
                    .padding(vertical = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                // Collection pauses while the activity is below STARTED, so a reload only shows
                // once the dialog is visible again.
                val uiState by viewModel.uiState.collectAsStateWithLifecycle()
                when (uiState) {
                    is BabyListUIState.Error -> {

                    }

                    // Error and Empty draw nothing inside the card, leaving an empty panel.
                    BabyListUIState.Empty -> {

                    }

                    BabyListUIState.Loading, null -> {
                        CircularProgressIndicator()
                    }

                    is BabyListUIState.Success -> {
                        // The cast is needed because uiState is a delegated property, so the "is"
                        // check above does not smart-cast it.
                        val baby = (uiState as BabyListUIState.Success).babies
                        BabyList(baby)

                    }


                }
            }
        }


    }


    class SelectedFirstComparator : Comparator<BabyData> {
        override fun compare(o1: BabyData, o2: BabyData): Int {
            // Arguments are reversed, so true sorts before false and a selected baby comes first.
            // The sort is stable, so unselected babies keep their incoming order.
            return compareValues(o2.isSelect, o1.isSelect)
        }

    }


    @Composable
    fun BabyList(babies: List<BabyData>) {
        //注意 这里用的是 mutableStateOf
        val itemsState = remember {
            babies.forEach {
                val index = prefKey
                // The key is the widget id as a string, so each widget instance keeps its own
                // chosen baby id. -1 means nothing is stored.
                val select = BabyResolver.preference.getLong(index.toString(), -1L)
                // When nothing is stored, isSelect is left as the list delivered it. When an id is
                // stored, exactly the matching baby is marked, or none if that baby is no longer
                // in the list.
                if (select != -1L) it.isSelect = (it.id == select)
            }
            mutableStateOf(babies.sortedWith(SelectedFirstComparator()))
        }
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BasicText(
                text = "请选择宝宝",
                style = TextStyle.Default.copy(
                    color = colorResource(2131099883),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.height(24.dp))
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                itemsIndexed(
                    items = itemsState.value,
                    key = { _, item -> item.id }
                ) { index, baby ->
                    BabyItem(baby, onSelect = {
                        itemsState.value = itemsState.value.map { data ->
                            data.copy(isSelect = data.id == baby.id)
                        }
                    })
                    //分割线
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 80.dp, end = 20.dp),
                        thickness = 0.5.dp,
                        color = colorResource(2131100695)
                    )

                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            ActionButton(
                onClick = { BabyResolver.selectBaby(this@WidgetChoiceBabyActivity, itemsState.value) },
                modifier = Modifier.size(313.dp, 42.dp),
                false,
                Brush.linearGradient(
                    listOf(
                        ComposeColor(Color.parseColor("#FF9FBA")),
                        ComposeColor(Color.parseColor("#FF7697"))
                    )
                ),
                RoundedCornerShape(24.dp),
                0f,
                null
            ) {
                Text(
                    text = "完成",
                    fontSize = 16.sp,
                    color = ComposeColor.White,
                )

            }
        }
    }

    /**
     * 列表的每个item
     * @param baby 宝宝
     * @param onSelect 点击选中时回调
     */
    @Composable
    fun BabyItem(
        baby: BabyData,
        onSelect: (BabyData) -> Unit
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .clickable {
                    // The whole row width is clickable, including the check icon drawn on top at
                    // CenterEnd.
                    onSelect(baby)
                }

        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(19.dp)
            ) {
                //head
                AsyncImage(
                    model = baby.headImgUrl,
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.user_avatar_default),
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape), contentScale = ContentScale.Crop
                )
                //Right Content
                Text(
                    text = baby.name ?: "",
                    color = colorResource(2131099693),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium

                )


            }
            //右选中
            Image(
                painter = painterResource(if (baby.isSelect) R.drawable.pickerview_wheelview_select_checked else R.drawable.pickerview_wheelview_select_uncheck),
                contentDescription = null,             //不需要显示内容描述
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterEnd),
            )
        }

    }


}
