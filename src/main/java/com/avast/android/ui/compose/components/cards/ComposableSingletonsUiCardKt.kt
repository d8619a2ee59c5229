/*
 * Holds fixed composable lambdas for sample card content: a full-size layout with an icon and a
 * switch above a list item, plus plain text labels and a close icon. Each lambda is created once,
 * when the object is first used, and every caller then reuses that same instance.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.avast.android.ui.R
import com.avast.android.ui.compose.components.UiIconWithBadgeRes
import com.avast.android.ui.compose.components.uiSwitch
import com.avast.android.ui.compose.components.listitems.UiListItem

@Suppress("LocalVariableName", "TestFunctionName")
object ComposableSingletonsUiCardKt {

    /**
     * The column fills the card and uses SpaceBetween, so the first row sits at the top and the
     * second row at the bottom of the available height.
     */
    val cardContentLambda: @Composable UiCardContentScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween puts the icon at the start and the switch at the end of this full-width
            // row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                UiIconWithBadgeRes(iconRes = R.drawable.ic_sample_icon)
                // The change handler is empty, so toggling the switch triggers no action.
                uiSwitch(onCheckedChange = {})
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp),
            ) {
                UiListItem(
                    title = { Text(text = "List item") },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    val sampleCardTextLambda: @Composable UiCardContentScope.() -> Unit = {
        Text(text = "Sample Card")
    }

    val customBackgroundLambda: @Composable UiCardContentScope.() -> Unit = {
        Text(text = "Custom background view")
    }

    /**
     * Unlike the other lambdas, this one has no UiCardContentScope receiver, and its content
     * description gives the icon an accessibility label.
     */
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "Close"
        )
    }

    val buttonLabelLambda: @Composable UiCardContentScope.() -> Unit = {
        Text(text = "Button ->")
    }
}
