/*
 * Shows a result-screen voting card with a question between thumbs-down and thumbs-up buttons,
 * then swaps it for a timed thank-you message. The provider hands back a composable lambda that
 * calls the private content function. A button click sets a trigger flag and reports the vote
 * through the card's flow type. A LaunchedEffect keyed on that flag hides the buttons, shows the
 * thank-you text, hides it again and then calls onCardHidden. A DisposableEffect makes the same
 * call if the composition leaves partway through, so the card is reported hidden on either path.
 */
package com.avast.android.cleaner.result.resultScreen.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.compose.fade
import com.avast.android.cleaner.compose.horizontalScreenEdgePadding
import com.avast.android.cleaner.result.resultScreen.card.ResultCard
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.ui.annotated.AnnotatedStringUtil
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiElevatedCard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResultVotingCardUiProvider :
    ResultCardUiProvider.GenericUiProvider<ResultCard.VotingCard> {

    /**
     * Each call returns a new lambda, but its state is held by remember inside the composable, so
     * it lasts only as long as that composition slot does.
     */
    override fun provideUi(card: ResultCard.VotingCard): @Composable () -> Unit {
        return { provideVotingCardContent(card) }
    }

    companion object {
        @Composable
        private fun provideVotingCardContent(card: ResultCard.VotingCard) {
            val coroutineScope = rememberCoroutineScope()
            var showVoting by remember { mutableStateOf(true) }
            var showThankYou by remember { mutableStateOf(false) }
            // Keys the LaunchedEffect below. Nothing sets it back to false, so a second click
            // leaves the key unchanged and the sequence does not restart.
            var triggerVotingAnimation by remember { mutableStateOf(false) }
            // Records that the timed sequence reached its end, so the dispose handler does not
            // call onCardHidden a second time.
            var voteAnimationCompleted by remember { mutableStateOf(false) }

            LaunchedEffect(triggerVotingAnimation) {
                // The effect also runs on first composition, when the flag is still false, and
                // this guard makes that run do nothing.
                if (!triggerVotingAnimation) return@LaunchedEffect

                // Fade out the actual card UI
                showVoting = false
                // The delays add up to 400 + 2000 + 400 = 2800 ms between a click and the
                // onCardHidden call.
                delay(400L)

                // Fade in the Thank You message
                showThankYou = true
                delay(2000L)

                // Fade out the thank you message
                showThankYou = false
                delay(400L)

                // The hidden callback comes only after the thank-you text has faded, so the card's
                // slot is not removed while it is still visible.
                card.onCardHidden()
                voteAnimationCompleted = true
            }

            // Hide the card if the composition leaves before the vote animation has finished
            DisposableEffect(Unit) {
                onDispose {
                    // The delegated properties read the current state values at disposal. For
                    // example, if the composition leaves 1 s after a click, the trigger is true
                    // and completion is false, so onCardHidden runs here once. After the full 2.8
                    // s it is skipped.
                    if (triggerVotingAnimation && !voteAnimationCompleted) {
                        card.onCardHidden()
                    }
                }
            }

            // The voting card and the thank-you box fill the same Box and sit on top of each
            // other. Only the fade modifiers decide which one is visible.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalScreenEdgePadding(), vertical = 8.dp)
            ) {
                // Voting buttons
                UiElevatedCard(
                    modifier = Modifier
                        .fillMaxSize()
                        .fade(isVisible = showVoting)
                ) {

                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            modifier = Modifier
                                .padding(10.dp)
                                .testTag("ResultScreen.VotingCard.NegativeButton"),
                            onClick = {
                                coroutineScope.launch {
                                    // The trigger is set before the vote is reported, so the
                                    // fade-out starts from the same click.
                                    triggerVotingAnimation = true
                                    card.onButtonClick(
                                        ResultCard.VotingCard.ButtonType.NEGATIVE,
                                        card.flowType
                                    )
                                }
                            },
                            content = { bugDislike20Icon() }
                        )

                        // weight(1f) gives the question all the width left between the two icon
                        // buttons. The string is formatted with the card's actionName and then
                        // turned into annotated text.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .padding(vertical = 16.dp),
                            text = AnnotatedStringUtil.createAnnotatedString(
                                LocalContext.current.getString(R.string.voting_card_question, card.actionName)
                            ),
                            color = UiTheme.colors.text,
                            textAlign = TextAlign.Center,
                            style = UiTheme.typography.body
                        )

                        IconButton(
                            modifier = Modifier
                                .padding(10.dp)
                                .testTag("ResultScreen.VotingCard.PositiveButton"),
                            onClick = {
                                coroutineScope.launch {
                                    triggerVotingAnimation = true
                                    card.onButtonClick(
                                        ResultCard.VotingCard.ButtonType.POSITIVE,
                                        card.flowType
                                    )
                                }
                            },
                            content = { bugLike20Icon() }
                        )
                    }
                }
                // Thank you message
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .fade(showThankYou, 400, 400),
                    contentAlignment = Alignment.Center
                ) {
                    // The thank-you text is static, so stringResource is enough here, with no
                    // argument formatting.
                    Text(
                        text = stringResource(id = R.string.voting_card_thank_you),
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = UiTheme.colors.text,
                        textAlign = TextAlign.Center,
                        style = UiTheme.typography.body
                    )
                }
            }
        }
    }
}
