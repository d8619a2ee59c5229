/*
 * Renders the dashboard quick-clean card and picks one of two layouts by build flavor. Both
 * layouts share one click handler. It checks storage permission in a coroutine tied to this
 * composition, then either requests permission or hands the navigation controller to the card's
 * action. Header and row models are remembered per card value, so they are rebuilt only when a
 * different card is passed in.
 */
package com.avast.android.cleaner.dashboard.view.quickClean

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.card.DashboardQuickCleanCard
import com.avast.android.cleaner.navigation.LocalFragmentNavController
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.ThemeUtil
import com.avast.android.ui.compose.UiTheme
import kotlinx.coroutines.launch

@Composable
fun DashboardQuickCleanCardView(
    card: DashboardQuickCleanCard,
    isStoragePermissionGranted: suspend () -> Boolean,
    onRequestStoragePermission: () -> Unit
) {
    // The controller is read here, in composable context, because a CompositionLocal cannot be
    // read inside the launched coroutine below.
    val controller = LocalFragmentNavController.current
    // Coroutines launched from this scope are cancelled when the composable leaves the
    // composition.
    val scope = rememberCoroutineScope()

    // The permission check is a suspend call, so the handler launches a coroutine and returns at
    // once instead of blocking the click.
    val onQuickCleanClick: () -> Unit = {
        scope.launch {
            if (!isStoragePermissionGranted()) {
                onRequestStoragePermission()
            } else {
                // The action only runs once permission is confirmed; a denied check just triggers
                // the request and does nothing else.
                card.onActionButtonClicked(controller)
            }
        }
    }

    if (Flavor.isRelease) {
        NortonView(card, onQuickCleanClick)
    } else {
        DefaultView(card, onQuickCleanClick)
    }
}

@Composable
private fun NortonView(
    card: DashboardQuickCleanCard,
    onQuickCleanClick: () -> Unit
) {
    // Keyed on card, so a new card instance (by equality) recomputes the header; recompositions
    // with the same card reuse it.
    val dashboardQuickCleanCardHeaderModel = remember(card) { createHeaderModel(card) }
    // Row order is unneeded files, hidden cache, files to review, which map to the third, second
    // and first arc colors in that order.
    val dashboardQuickCleanCardRowModels = remember(card) {
        listOf(
            DashboardQuickCleanCardRowModel(
                type = DashboardQuickCleanCardRowType.UNNEEDED_FILES,
                size = card.unneededFiles,
                colorProvider = { ArcSegmentColors.thirdColor }
            ),
            DashboardQuickCleanCardRowModel(
                type = DashboardQuickCleanCardRowType.HIDDEN_CACHE,
                size = card.hiddenCache,
                colorProvider = { ArcSegmentColors.secondColor }
            ),
            DashboardQuickCleanCardRowModel(
                type = DashboardQuickCleanCardRowType.FILES_TO_REVIEW,
                size = card.filesToReview,
                colorProvider = { ArcSegmentColors.firstColor }
            )
        )
    }
    DashboardQuickCleanCardNortonView(
        header = dashboardQuickCleanCardHeaderModel,
        rows = dashboardQuickCleanCardRowModels,
        onActionButtonClicked = onQuickCleanClick
    )
}

/**
 * Both layouts use this header, which pairs the potential-cleaning title with the card's total
 * cleaning potential.
 */
private fun createHeaderModel(card: DashboardQuickCleanCard): DashboardQuickCleanCardHeaderModel =
    DashboardQuickCleanCardHeaderModel(
        R.string.dashboard_quick_clean_potential_title,
        card.totalCleaningPotential
    )

@Composable
private fun DefaultView(
    card: DashboardQuickCleanCard,
    onQuickCleanClick: () -> Unit
) {
    // Only the default layout adds this second header model, which shows free space rather than
    // cleaning potential.
    val spaceChartCardModel = remember(card) {
        DashboardQuickCleanCardHeaderModel(
            R.string.dashboard_quick_clean_free_space_title,
            card.freeSpace
        )
    }
    val headerFreeSpaceStatusModel = remember(card) { createHeaderModel(card) }

    val dashboardQuickCleanCardRowModels = remember(card) {
        listOf(
            DashboardQuickCleanCardRowModel(
                type = DashboardQuickCleanCardRowType.UNNEEDED_FILES,
                size = card.unneededFiles,
                colorProvider = {
                    if (Flavor.isCustom || (Flavor.isPremium && ThemeUtil.isProThemeSelected)) {
                        UiTheme.colors.primaryVariant
                    } else {
                        UiTheme.colors.primary
                    }
                }
            ),
            DashboardQuickCleanCardRowModel(
                type = DashboardQuickCleanCardRowType.HIDDEN_CACHE,
                size = card.hiddenCache,
                colorProvider = {
                    UiTheme.colors.secondary
                },
                brushProvider = {
                    // Gradient when the theme defines one, otherwise a solid fill
                    UiTheme.gradients.secondary?.let { Brush.linearGradient(it) } ?: SolidColor(UiTheme.colors.secondary)
                }
            ),
            DashboardQuickCleanCardRowModel(
                type = DashboardQuickCleanCardRowType.FILES_TO_REVIEW,
                size = card.filesToReview,
                colorProvider = { UiTheme.colors.tertiary }
            )
        )
    }
    DashboardQuickCleanCardDefaultView(
        spaceChartCardModel,
        headerFreeSpaceStatusModel,
        dashboardQuickCleanCardRowModels,
        onQuickCleanClick
    )
}
