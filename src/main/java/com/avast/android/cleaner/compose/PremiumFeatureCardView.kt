/*
 * Renders a promotional card for a premium feature: an image, a centered title, an HTML-formatted
 * description and a full-width secondary action button, with an optional close icon laid over the
 * top-right corner. Both click handlers are suspend lambdas, so each click starts them in a
 * coroutine scope tied to this composable's place in the composition. The action handler receives
 * the nearest Activity and the fragment navigation controller, both resolved while composing.
 */
package com.avast.android.cleaner.compose

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.cleaner.util.HtmlString
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiButtonType
import com.avast.android.ui.compose.components.UiElevatedCard
import kotlinx.coroutines.launch

/**
 * The caller's modifier is applied to the card first, and fillMaxSize is then added after it.
 */
@Composable
fun PremiumFeatureCardView(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    description: HtmlString,
    @StringRes buttonTextRes: Int,
    showClose: Boolean,
    onActionButtonClicked: suspend (Activity, NavController) -> Unit,
    onCardClosed: suspend () -> Unit = {},
) {
    // The Activity and controller are read during composition and captured by the click lambda, so
    // the handler gets the values from the latest composition.
    val activity = nearestActivity()
    // This scope is cancelled when the card leaves the composition, which also cancels any handler
    // still running.
    val scope = rememberCoroutineScope()
    // This value comes from a composition local, so it depends on what an ancestor in the tree
    // provides.
    val controller = LocalFragmentNavController.current
    UiElevatedCard(
        modifier = modifier.fillMaxSize()
    ) {
        // Using a Box lets the close button overlay the column instead of taking layout space from
        // it.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd,
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(titleRes),
                    color = UiTheme.colors.title,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.title,
                )
                Spacer(Modifier.height(4.dp))
                // The HTML in description.value is parsed into an AnnotatedString, so its markup
                // is shown as text styling.
                Text(
                    text = AnnotatedString.fromHtml(description.value),
                    color = UiTheme.colors.body,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.body,
                )
                Spacer(Modifier.height(16.dp))
                UiButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = UiButtonType.SECONDARY,
                    text = stringResource(buttonTextRes),
                    onClick = {
                        scope.launch {
                            // Each tap launches its own coroutine, so taps in quick succession
                            // start separate runs of the handler.
                            onActionButtonClicked(activity, controller)
                        }
                    }
                )
            }
            // When this is false, no close control exists, and onCardClosed (a no-op by default)
            // cannot be triggered.
            if (showClose) {
                IconButton(
                    onClick = {
                        scope.launch {
                            onCardClosed()
                        }
                    },
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    // This uses a built-in platform drawable, and the null description leaves the
                    // icon without an accessibility label.
                    Icon(
                        painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                        contentDescription = null
                    )
                }
            }
        }
    }
}
