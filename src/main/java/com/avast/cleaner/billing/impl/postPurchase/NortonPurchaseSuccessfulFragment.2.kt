/*
 * Builds the post-purchase confirmation screen in Compose. A private loading composable shows only
 * a centered spinner. The main content chooses its title and message from one upsell flag and
 * stacks an image and two texts in a weighted column. A single button stays anchored below that
 * column. Neither composable holds state: the caller decides which one to show and handles the
 * button click.
 */
package com.avast.cleaner.billing.impl.postPurchase

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiAnchoredButtonVertical

/**
 * Fills the Scaffold's padded area and centers an indeterminate progress indicator, taking no
 * parameters and reporting no events.
 */
@Composable
private fun LoadingContent() {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Stateless: the caller owns the upsell flag and the click handler, so recomposing with a
 * different flag swaps the title and message together.
 */
@Composable
fun PurchaseSuccessfulContent(
    shouldLeadToUpsell: Boolean,
    onMainButtonClick: () -> Unit,
) {
    // Title and message read the same flag, so they always come from the same pair; for example,
    // true gives the upsell title with the upsell message.
    val title = if (shouldLeadToUpsell) {
        stringResource(R.string.purchase_successful_upsell_title)
    } else {
        stringResource(R.string.purchase_successful_title)
    }
    val message = if (shouldLeadToUpsell) {
        stringResource(R.string.purchase_successful_upsell_message)
    } else {
        stringResource(R.string.purchase_successful_message)
    }
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this inner column all the height the button leaves free, which
            // keeps the button at the bottom; content starts 56dp down with 16dp side margins.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 56.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(com.avast.android.cleaner.onboarding.impl.R.drawable.img_purchase_successful),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    color = UiTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.headline,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = message,
                    color = UiTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.body,
                )
            }
            // Placed after the weighted column so it always sits beneath it; only the primary
            // button is configured.
            UiAnchoredButtonVertical(
                primaryButtonOnClick = onMainButtonClick,
                primaryButtonText = stringResource(R.string.purchase_successful_main_button),
            )
        }
    }
}
