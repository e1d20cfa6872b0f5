package com.solnevik.babycarer.pages.data

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solnevik.babycarer.viewmodel.FeedingAdviceViewModel

/**
 * The "all" page's card of the day: today's milk, diapers and sleep from the tab's advice data,
 * which the pages share through their activity.
 */
@Composable
fun Recommend() {
    // The view model is scoped to the hosting activity, so every page in that activity reads the
    // same advice data. The cast requires the composition to run in a FragmentActivity.
    val advice: FeedingAdviceViewModel = viewModel(LocalContext.current as FragmentActivity)
    val today by advice.adviceDataFlow.collectAsStateWithLifecycle()
    // While the flow holds null, or a field is missing, each figure shows as 0.
    val milk = today?.milkData?.dataNum?.toInt() ?: 0
    val diapers = today?.diaperData?.dataNum?.toInt() ?: 0
    val sleep = today?.sleepData?.dataNum?.toInt() ?: 0
    Column(Modifier.padding(16.dp, 12.dp)) {
        Text("今日记录", fontSize = 16.sp, color = Color(0xFF333333))
        // Sleep is treated as seconds. For example, 5400 gives 5400 / 3600 = 1 hour and 5400 %
        // 3600 / 60 = 30 minutes.
        Text("喂奶 ${milk}ml · 换尿布 ${diapers}次 · 睡眠 ${sleep / 3600}小时${sleep % 3600 / 60}分钟", fontSize = 13.sp, color = Color(0xFF999999))
    }
}
