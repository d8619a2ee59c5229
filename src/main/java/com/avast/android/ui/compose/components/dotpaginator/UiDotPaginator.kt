/*
 * Draws a horizontal row of count circular dots with one highlighted as selected. Row slots
 * alternate between a dot and a spacer, so even slot indexes are dots and odd ones are gaps. Each
 * dot animates its fill between inactiveColor and activeColor whenever selectedIndex changes.
 * Every dot is an outlined circle with a filled circle centered inside it.
 */
package com.avast.android.ui.compose.components.dotpaginator

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.UiTheme

@Composable
fun UiDotPaginator(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    dotSize: Dp = 8.dp,
    borderWidth: Dp = 1.dp,
    activeColor: Color = UiTheme.colors.primary,
    inactiveColor: Color = Color.Transparent,
    borderColor: Color = activeColor,
    spacing: Dp = dotSize,
) {
    val shape = CircleShape

    // Space-out dots with empty Spacer
    Row(
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row has count + count - 1 slots, so count=3 gives five: dot, gap, dot, gap, dot. The
        // dot number is index / 2. When count is 0, repeat gets -1 and draws nothing.
        repeat(count + count - 1) { index ->
            if (index % 2 == 1) {
                // spacing
                Spacer(modifier = Modifier.size(spacing))
            } else {
                // A selectedIndex outside 0 until count matches no dot, so every dot stays
                // inactive.
                val color by animateColorAsState(
                    targetValue = if (index / 2 == selectedIndex) activeColor else inactiveColor,
                    label = ""
                )
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .border(borderWidth, borderColor, shape),
                ) {
                    // With the defaults the inner circle is 8dp - 1dp = 7dp. It is centered inside
                    // the 8dp outlined box, so the fill sits within the border ring.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(dotSize - borderWidth)
                            .background(color, shape = shape)
                    )
                }
            }
        }
    }
}
