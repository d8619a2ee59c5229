/*
 * Renders a statistics entry: a header with an animated count, a title, a 48 dp icon and an
 * optional subtitle, then optional caller content. UiMyStatisticsItem is the public entry point;
 * it places the header in a padded column and then runs the content lambda in the same
 * ColumnScope. The header keeps a saveable target that a LaunchedEffect sets from count, and
 * animateIntAsState moves the displayed number toward it, so the number counts up when first shown
 * and on every change.
 */
package com.avast.android.ui.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.compose.FullContrastTextColor
import com.avast.android.ui.compose.UiTheme
import java.text.NumberFormat

/**
 * iconId must name a vector drawable, because it is loaded with ImageVector.vectorResource.
 */
@Composable
fun UiMyStatisticsItem(
    count: Int,
    title: String,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Vertical padding wraps the whole item, but horizontal padding is applied only to the header,
    // so content sets its own horizontal insets.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        MyStatisticsItemHeader(
            count = count,
            title = title,
            iconId = iconId,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UiTheme.dimens.windowIndent.startIndent),
            subtitle = subtitle,
        )

        // Content is placed 16 dp below the header; when it is null, nothing follows the header.
        content?.invoke(this)
    }
}

@Composable
private fun MyStatisticsItemHeader(
    count: Int,
    title: String,
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Starts at 0 so the displayed number counts up to the target value
                var countTarget: Int by rememberSaveable { mutableIntStateOf(0) }
                // Runs for 1000 ms with FastOutSlowInEasing; if the target changes mid-animation,
                // it continues from the value currently shown.
                val animatedCount by animateIntAsState(
                    targetValue = countTarget,
                    animationSpec = tween(1000, easing = FastOutSlowInEasing),
                    label = "count",
                )

                // Keyed on count, so the target changes only when count does; because the target
                // is restored after recreation, an unchanged count does not animate again.
                LaunchedEffect(count) {
                    countTarget = count
                }

                // Formats with the default locale, so 1234 shows as "1,234" in an English locale.
                Text(
                    text = NumberFormat.getNumberInstance().format(animatedCount),
                    style = UiTheme.typography.numberStyle
                )
                Text(
                    text = title,
                    style = UiTheme.typography.titleStyle,
                )
            }

            Icon(
                modifier = Modifier.size(48.dp),
                imageVector = ImageVector.vectorResource(iconId),
                contentDescription = null,
            )
        }

        AnimatedVisibility(subtitle != null) {
            // The null check stays because the lambda can still be composed during the exit
            // animation after subtitle has become null.
            subtitle?.let {
                Text(
                    text = it,
                    color = FullContrastTextColor.current,
                    style = UiTheme.typography.subtitleStyle,
                )
            }
        }
    }
}
