/*
 * Shows the app's logo image centred above its long name as centred text, in a column that fills
 * the available width.
 */
package com.avast.android.cleaner.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.ui.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.cleaner.translations.R as TranslationsR

/**
 * Each of the three modifiers styles one element: the column, the image or the text. Each caller
 * modifier is placed before the fixed sizing or padding chained onto it here.
 */
@Composable
fun AppLogoWithText(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
) {
    WithLtrLayoutDirection {
        // Because the column fills the width, horizontal centring places the logo and the text in
        // the middle of the whole width.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null content description, accessibility services skip the logo, leaving the
            // text below as the readable label.
            Image(
                painter = painterResource(id = R.drawable.zen),
                contentDescription = null,
                modifier = imageModifier.size(dimensionResource(R.dimen.dimen12)),
                contentScale = ContentScale.Fit
            )
            // The gap is a fixed 18 dp rather than a dimension resource.
            Spacer(Modifier.height(18.dp))
            // Centre alignment keeps every line of a wrapped name centred, and the horizontal
            // padding keeps the text off both edges.
            Text(
                text = stringResource(TranslationsR.string.app_name_long_line_break),
                modifier = textModifier.padding(horizontal = dimensionResource(R.dimen.dimen13)),
                color = UiTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = UiTheme.typography.bodyLarge
            )
        }
    }
}
