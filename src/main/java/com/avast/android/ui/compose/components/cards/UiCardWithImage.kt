/*
 * Renders a card with a title, a subtitle, optional body lines, an optional button and an optional
 * fixed-size image on the right. The StateFlow overload collects the state and converts each text
 * field with string. It then hands every value to the parameter overload, which builds the layout
 * inside UiElevatedCard. Each newly emitted state recomposes the card with the new values.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.avast.android.ui.compose.LocalUiColors
import com.avast.android.ui.compose.LocalUiTypography
import com.avast.android.ui.compose.components.UiButton
import com.avast.android.ui.compose.components.UiElevatedCard
import com.avast.android.ui.compose.utils.string

import kotlinx.coroutines.flow.StateFlow

@Composable
fun UiCardWithImage(
    state: StateFlow<UiCardWithImageState>,
    modifier: Modifier = Modifier)
{
    // The lifecycle-aware collector gathers values only while the lifecycle is at least STARTED,
    // and each new value recomposes this function.
    val cardState by state.collectAsStateWithLifecycle()
    val title = cardState.title.string()
    val subtitle = cardState.subtitle.string()
    // Absent optional texts stay null so the inner overload can skip their rows; only the present
    // ones go through string.
    val body1 = cardState.body1?.let { it.string() }
    val body2 = cardState.body2?.let { it.string() }
    val imageContentDescription = cardState.imageContentDescription?.let { it.string() }
    val buttonTitle = cardState.buttonTitle?.let { it.string() }

    UiCardWithImage(
        modifier = modifier,
        title = title,
        subtitle = subtitle,
        body1 = body1,
        body2 = body2,
        subtitleColor = cardState.subtitleColor,
        body2Color = cardState.body2Color,
        imageRes = cardState.imageRes,
        imageContentDescription = imageContentDescription,
        buttonTitle = buttonTitle,
        onClick = cardState.onClick,
        onButtonClick = cardState.onButtonClick)
}


/**
 * Callers that already hold plain strings can use this overload directly. Title and subtitle
 * default to empty strings and are always drawn, while the nullable parts are drawn only when they
 * are non-null.
 */
@Composable
fun UiCardWithImage(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    body1: String? = null,
    body2: String? = null,
    subtitleColor: Color? = null,
    body2Color: Color? = null,
    imageRes: Int? = null,
    imageContentDescription: String? = null,
    buttonTitle: String? = null,
    onClick: (() -> Unit)? = null,
    onButtonClick: () -> Unit = {}
)
{
    UiElevatedCard(
        modifier = modifier,
        onClick = onClick)
    {
        val typography = LocalUiTypography.current
        val colors = LocalUiColors.current

        // This is true when at least one body has text. For example, body1 = "" and body2 = null
        // give false, so no 24 dp body gaps are added, yet the null check below still draws an
        // empty body1 row.
        val hasBodies = !(body1.isNullOrEmpty() && body2.isNullOrEmpty())

        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically)
        {
            // Weight 1f gives the text column the width left over after the 16 dp gap and the
            // fixed image box.
            Column(
                modifier = Modifier.weight(1f))
            {
                Text(
                    text = title,
                    style = typography.title,
                    color = colors.textPrimary)
                // The gap under the title widens to 24 dp only when there is both body text and a
                // non-empty button title; otherwise it is 4 dp. For example, bodies without a
                // button give: title, 4 dp, subtitle, 24 dp, body1.
                if (hasBodies && !buttonTitle.isNullOrEmpty())
                {
                    Spacer(modifier = Modifier.size(24.dp))
                }
                else
                {
                    Spacer(modifier = Modifier.size(4.dp))
                }
                Text(
                    text = subtitle,
                    style = typography.body,
                    color = subtitleColor ?: colors.textSecondary)

                // This separates the subtitle from the bodies and is skipped when both bodies are
                // null or empty.
                if (hasBodies)
                {
                    Spacer(modifier = Modifier.size(24.dp))
                }

                // This row is drawn whenever body1 is non-null, independent of hasBodies.
                if (body1 != null)
                {
                    Text(
                        text = body1,
                        style = typography.body)
                }

                if (body2 != null)
                {
                    // The small gap is added even when body1 is null, so a non-empty body2 on its
                    // own sits 24 + 4 = 28 dp below the subtitle.
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = body2,
                        style = typography.body,
                        color = body2Color ?: colors.textSecondary)
                }

                // The button appears for any non-null title. Its 24 dp top gap requires body text,
                // so with no bodies the button sits directly under the subtitle.
                if (buttonTitle != null)
                {
                    if (hasBodies)
                    {
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                    UiButton(text = buttonTitle, onClick = onButtonClick)
                }
            }

            // This spacer is added unconditionally, so the column keeps a 16 dp right margin even
            // without an image.
            Spacer(modifier = Modifier.width(16.dp))

            if (imageRes != null)
            {
                // The fixed 136 by 128 dp box keeps the image area the same size whatever the
                // drawable, and the image is sized to fill the box height.
                Box(modifier = Modifier.size(136.dp, 128.dp))
                {
                    Image(
                        modifier = Modifier.fillMaxHeight(),
                        painter = painterResource(id = imageRes),
                        contentDescription = imageContentDescription)
                }
            }
        }
    }
}
