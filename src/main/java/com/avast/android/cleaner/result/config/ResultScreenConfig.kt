/*
 * Defines the hooks the result screen calls to customize itself, each with a default body so an
 * implementation overrides only what it needs. Two callbacks report screen progress on the UI
 * thread, and the rest supply titles, menu actions, the card list, the navigation icon and voting
 * card visibility.
 */
package com.avast.android.cleaner.result.config

import android.app.Activity
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.avast.android.cleaner.result.resultScreen.card.ResultCardConfiguration
import com.avast.android.cleaner.result.resultScreen.view.ResultSummaryLinkCardUiProvider
import com.avast.android.cleaner.result.resultScreen.view.ResultTopCardUiProviderFree
import com.avast.android.cleaner.result.resultScreen.view.ResultVotingCardUiProvider
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore2.model.CleanerResult
import net.torvador.easyAnvil.core.configs.DefaultConfig

@DefaultConfig
interface ResultScreenConfig {
    /**
     * Overrides the QuickClean feature title
     */
    @get:StringRes
    val quickCleanFeatureTitle: Int
        get() = R.string.ٽ

    /**
     * Gets the host activity and its NavController when the screen loads; the default does
     * nothing.
     */
    @UiThread
    fun onResultScreenLoaded(
        activity: FragmentActivity,
        navController: NavController
    ) {}

    /**
     * Receives the finished CleanerResult; the default does nothing.
     */
    @UiThread
    fun onResultReady(
        activity: FragmentActivity,
        result: CleanerResult
    ) {}

    /**
     * Returns a composable lambda, not drawn content; the result may be null, and the default
     * lambda emits nothing.
     */
    fun provideMenuActions(
        activity: Activity,
        result: CleanerResult?
    ): @Composable () -> Unit = {}

    fun overrideResultTitle(flow: Any): String? = null

    fun overrideResultSubtitle(flow: Any): String? = null

    /**
     * Default card order is top, summary link, then voting; each call builds new provider
     * instances.
     */
    fun provideCardConfigurations(): List<ResultCardConfiguration> = listOf(
        ResultCardConfiguration.TopCard(ResultTopCardUiProviderFree()),
        ResultCardConfiguration.SummaryLinkCard(ResultSummaryLinkCardUiProvider()),
        ResultCardConfiguration.VotingCard(ResultVotingCardUiProvider()),
    )

    fun overrideNavigationIcon(): ImageVector? = null

    /**
     * Suspends so an implementation can work out visibility asynchronously; the default is true,
     * though the type also allows null.
     */
    suspend fun isVotingCardVisible(): Boolean? = true
}
