package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.LocalUiBaseColor
import com.avast.android.ui.compose.dividerColorFor

@Composable
fun UiHorizontalDivider(
    modifier: Modifier = Modifier,
    color: Color = dividerColorFor(LocalUiBaseColor.current),
    startPadding: Dp = 0.dp,
    endPadding: Dp = 0.dp
) {
    HorizontalDivider(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = startPadding, end = endPadding),
        thickness = 1.dp,
        color = color
    )
}
