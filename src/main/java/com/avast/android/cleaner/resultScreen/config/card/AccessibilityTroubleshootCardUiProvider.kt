/*
 * Builds the composable for the accessibility troubleshoot card on the result summary. provideUi
 * captures the payload and modifier in a lambda. When that lambda is composed, it reads the
 * fragment NavController from the composition locals. It then renders a list item with a title, a
 * tinted badged icon and a trailing chevron, and hands the controller to the payload's click
 * handler on tap.
 */
package com.avast.android.cleaner.resultScreen.config.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.cleaner.result.summaryScreen.view.ResultSummaryCardUiProvider
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.listitems.UiListItem
import com.avast.android.ui.compose.components.listitems.UiWidgetChevronHorizontal
import com.avast.android.ui.compose.components.listitems.UiWidgetIconResWithBadge
import com.avast.android.ui.compose.components.listitems.uiWidgetTitleSubtitle
import com.avast.android.ui.compose.utils.LazyString

class AccessibilityTroubleshootCardUiProvider : 
    ResultSummaryCardUiProvider<AccessibilityTroubleshootCardPayload> {

    override fun provideUi(
        payload: AccessibilityTroubleshootCardPayload,
        modifier: Modifier
    ): @Composable () -> Unit {
        return {
            // This is read inside the returned lambda because composition locals resolve only
            // during composition, and the click closure captures this value.
            val navController = LocalFragmentNavController.current

            // The caller's modifier is applied to the list item itself, so sizing or padding come
            // from the caller.
            UiListItem(
                content = {
                    uiWidgetTitleSubtitle(
                        title = LazyString.Res(R.string.accessibility_troubleshoot_card_title)
                    )
                },
                onClick = { payload.onClick(navController) },
                modifier = modifier,
                start = {
                    UiWidgetIconResWithBadge(
                        iconRes = com.avast.android.ui.R.drawable.ic_accessibility_troubleshoot,
                        iconColor = UiTheme.colors.iconTint,
                        badgeOutlineColor = UiTheme.colors.badgeTint
                    )
                },
                end = {
                    UiWidgetChevronHorizontal()
                }
            )
        }
    }
}
