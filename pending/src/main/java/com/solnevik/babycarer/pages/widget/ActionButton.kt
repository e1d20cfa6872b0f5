package com.solnevik.babycarer.pages.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * 渐变底色的按钮；loading 时显示转圈且不响应点击。
 */
@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    loading: Boolean,
    background: Brush,
    shape: Shape,
    elevation: Float,
    border: BorderStroke?,
    content: @Composable RowScope.() -> Unit
) {
    var m = modifier.shadow(elevation.dp, shape).clip(shape).background(background, shape)
    if (border != null) m = m.border(border, shape)
    Row(
        modifier = m.clickable(enabled = !loading, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            content()
        }
    }
}
