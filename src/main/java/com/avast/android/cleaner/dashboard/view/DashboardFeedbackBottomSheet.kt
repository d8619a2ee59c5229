/*
 * Shows a modal bottom sheet that asks the user to pick one of the Rating entries and, after a
 * pick, lets them add an optional comment. FeedbackIcons passes the chosen score up, and
 * FeedbackTextField passes up every edit. DashboardFeedbackBottomSheet keeps both in remembered
 * state until it hands them to onSubmit. Feedback is submitted by the send button, which also
 * shows a thank-you toast, or by dismissing the sheet once a rating exists. The sheet never hides
 * itself, so onDismiss is the caller's cue to stop composing it.
 */
package com.avast.android.cleaner.dashboard.view

import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.R as UiR
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DashboardFeedbackBottomSheet(
    onDismiss: () -> Unit = {},
    onSubmit: (ratingScore: Int, text: String) -> Unit = { _, _ -> },
) {
    // Copy of the text field's content, kept current through onTextChanged; this is the value
    // given to onSubmit.
    var text by remember { mutableStateOf("") }
    // Zero means no rating has been chosen yet; FeedbackIcons replaces it with the tapped rating's
    // score.
    var ratingIndex by remember { mutableIntStateOf(0) }
    // Becomes true on the first rating tap and is never reset here, so the comment field and send
    // button appear only after a rating exists.
    var isCommentsVisible by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // With skipPartiallyExpanded set to true, the sheet opens fully instead of stopping at a
    // half-height state.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Swiping the sheet away or tapping the scrim still submits if a rating was picked. For
    // example, picking a rating, typing "slow" and then swiping down calls onSubmit(score, "slow")
    // with no toast.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
            if (ratingIndex != 0) {
                onSubmit(ratingIndex, text)
            }
        },
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        dragHandle = {},
    ) {
        // animateContentSize smooths the height change when the comment block appears, and
        // imePadding keeps the content above the keyboard.
        Column(
            Modifier
                .animateContentSize()
                .imePadding()
                .padding(horizontal = 16.dp),
        ) {
            Row(
                Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title texts the width the close icon leaves free, so long
                // titles wrap instead of pushing the icon out.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(top = 14.dp, end = 16.dp, bottom = 14.dp),
                ) {
                    Text(
                        text = stringResource(R.string.dashboard_feedback_title),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = UiTheme.typography.title,
                    )
                    Text(
                        text = stringResource(R.string.dashboard_feedback_subtitle),
                        color = UiTheme.colors.textSecondary,
                        style = UiTheme.typography.body,
                    )
                }
                Icon(
                    painterResource(UiR.drawable.ui_close_delete_small),
                    "",
                    Modifier
                        .testTag("DismissButton")
                        .clickable {
                            // Repeats the onDismissRequest logic so the close icon and a swipe
                            // behave the same; change both together.
                            onDismiss()
                            if (ratingIndex != 0) {
                                onSubmit(ratingIndex, text)
                            }
                        },
                )
            }
            // Every tap replaces the stored rating, so the last tap wins.
            FeedbackIcons(onSelected = { rating ->
                ratingIndex = rating
                isCommentsVisible = true
            })
            if (isCommentsVisible) {
                FeedbackTextField(
                    modifier = Modifier.padding(vertical = 12.dp),
                    onTextChanged = { newText -> text = newText },
                )

                // Calls onSubmit before onDismiss, then shows the toast using the context captured
                // earlier. The button exists only after a rating tap, so ratingIndex is already
                // set when it is clicked.
                UiButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 12.dp),
                    onClick = {
                        onSubmit(ratingIndex, text)
                        onDismiss()
                        Toast
                            .makeText(
                                context,
                                R.string.dashboard_feedback_thank_you,
                                Toast.LENGTH_SHORT,
                            )
                            .show()
                    },
                    text = stringResource(R.string.dashboard_feedback_send),
                )
            }
            // Reserves the height of the bottom system bars so the send button is not drawn under
            // the navigation bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}

@Composable
private fun FeedbackIcons(
    onSelected: (rating: Int) -> Unit = {},
) {
    // Holds the highlighted entry itself, with null meaning none is highlighted; the parent
    // receives only the score.
    var selected by remember { mutableStateOf<Rating?>(null) }
    // Updates the highlight and notifies the parent in one step, so the two cannot disagree.
    fun setSelected(rating: Rating) {
        selected = rating
        onSelected(rating.score)
    }

    Row(
        Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Lays out one equal-width column per Rating entry, in the enum's declaration order.
        Rating.entries.forEach { rating ->
            val color = if (rating == selected) {
                // A selected circle uses the secondary colour when Flavor.isCustom is true and the
                // primary colour otherwise; unselected circles use the surface colour.
                if (Flavor.isCustom) UiTheme.colors.secondary else UiTheme.colors.primary
            } else {
                UiTheme.colors.surface
            }
            Column(
                Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(color)
                        .clickable {
                            setSelected(rating)
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    val iconTint = if (rating == selected) {
                        // Each tint is paired with the background chosen above (onSecondary,
                        // onPrimary or onSurface), keeping the icon readable on its circle.
                        if (Flavor.isCustom) UiTheme.colors.onSecondary else UiTheme.colors.onPrimary
                    } else {
                        UiTheme.colors.onSurface
                    }
                    Icon(painterResource(rating.emojiIcon), "", tint = iconTint)
                }
                // maxLines = 3 limits how tall a long label can make its column.
                Text(
                    text = stringResource(rating.description),
                    modifier = Modifier.padding(top = 4.dp),
                    color = UiTheme.colors.textSecondary,
                    style = UiTheme.typography.body,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                )
            }
        }
    }
}

@Composable
private fun FeedbackTextField(
    modifier: Modifier = Modifier,
    onTextChanged: (String) -> Unit,
) {
    // This local state is what the field displays; the parent only receives copies through
    // onTextChanged.
    var text by remember { mutableStateOf("") }

    // Input is trimmed before it is stored and passed on. For example, pasting 1,200 characters
    // keeps and reports only the first 1,000.
    OutlinedTextField(
        value = text,
        onValueChange = {
            // Limit the feedback to 1000 characters
            text = it.take(1000)
            onTextChanged(text)
        },
        modifier = modifier
            .fillMaxWidth()
            .height(152.dp),
        textStyle = UiTheme.typography.body,
        placeholder = {
            Text(stringResource(R.string.dashboard_feedback_hint))
        },
        trailingIcon = {
            Column(
                Modifier
                    .height(150.dp)
                    .wrapContentHeight(Alignment.Top)
                    .padding(4.dp),
            ) {
                IconButton(
                    onClick = {
                        text = ""
                        onTextChanged(text)
                    },
                ) {
                    Icon(painterResource(UiR.drawable.ui_close_delete_small), "")
                }
            }
        },
        shape = RoundedCornerShape(8.dp),
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = UiTheme.colors.primary,
            focusedBorderColor = UiTheme.colors.primary,
            unfocusedBorderColor = UiTheme.colors.primary,
        ),
    )
}
