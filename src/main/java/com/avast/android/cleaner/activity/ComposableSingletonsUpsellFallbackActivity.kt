/*
 * Draws a centred fallback screen: an image chosen through the current theme's upsellFallbackImage
 * attribute, then a title and a description from string resources, stacked in a column that fills
 * the space left inside the given padding.
 */
package com.avast.android.cleaner.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.R
import com.avast.android.cleaner.util.AttrUtil
import com.avast.android.ui.compose.UiTheme

/**
 * Fallback content with an image, a title and a description.
 */
@Composable
fun buildFallbackContent(paddingValues: PaddingValues) {
    // paddingValues is applied first and the 16 dp horizontal padding inside it, so content sits
    // 16 dp in from the padded area's edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A Spacer has no size of its own; 16 dp padding on every side makes it a 32 dp square gap
        // above the image.
        Spacer(modifier = Modifier.padding(16.dp))

        // The resource id comes from a theme attribute, so each theme can supply its own image.
        val fallbackImageResource = AttrUtil.resolveAttrResourceId(
            LocalContext.current,
            R.attr.upsellFallbackImage
        )

        // A null contentDescription makes accessibility services treat the image as decorative;
        // Crop scales it to fill its bounds and cuts off any overflow.
        Image(
            painter = painterResource(id = fallbackImageResource),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .padding(16.dp),

            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title sets no textAlign, so a wrapped title aligns its lines to the start while
            // the block itself stays centred.
            Text(
                text = stringResource(id = com.avast.android.cleaner.translations.R.string.upsell_fallback_title),
                style = UiTheme.typography.title
            )
            // 4 dp padding on each side leaves an 8 dp gap between the title and the description.
            Spacer(modifier = Modifier.padding(4.dp))
            Text(
                text = stringResource(id = com.avast.android.cleaner.translations.R.string.upsell_fallback_description),
                style = UiTheme.typography.body.copy(
                    color = UiTheme.colors.body,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
