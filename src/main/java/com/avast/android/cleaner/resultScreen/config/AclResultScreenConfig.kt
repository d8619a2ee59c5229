/*
 * Configures the cleaning result screen: which cards appear and in what order, the toolbar action,
 * and which follow-up prompt to show (NPS survey, review dialog or notifications-disabled sheet).
 * onResultScreenLoaded clears notificationCheckPending, then decides in a coroutine between
 * survey, review and enabling the notifications check. onResultReady can show the sheet only after
 * that coroutine has set the flag, so the call order matters. provideCardConfigurations appends
 * fixed cards first, then premium feature and x-promo cards sorted by a numeric order key.
 */
package com.avast.android.cleaner.resultScreen.config

import android.app.Activity
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.avast.android.cleaner.R
import com.avast.android.cleaner.autoclean.AutoCleanActivity
import com.avast.android.cleaner.core.Flavor
import com.avast.android.cleaner.dashboard.DashboardCardProvider
import com.avast.android.cleaner.dashboard.controller.RandomPremiumFeatureCardHolder
import com.avast.android.cleaner.di.ModuleConfig
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.feed.FeedIds
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.nps.NPSSurveyRoute
import com.avast.android.cleaner.nps.NPSSurveyUtil
import com.avast.android.cleaner.result.config.ResultScreenConfig
import com.avast.android.cleaner.result.resultScreen.card.ResultCardConfiguration
import com.avast.android.cleaner.result.resultScreen.view.ResultSummaryLinkCardUiProvider
import com.avast.android.cleaner.result.resultScreen.view.ResultTopCardUiProviderFree
import com.avast.android.cleaner.result.resultScreen.view.ResultTopCardUiProviderPremium
import com.avast.android.cleaner.result.resultScreen.view.ResultVotingCardUiProvider
import com.avast.android.cleaner.result.tracking.ResultAddDeviceCardShown
import com.avast.android.cleaner.result.tracking.ResultAddDeviceCardTapped
import com.avast.android.cleaner.resultScreen.advancedissues.AdvancedIssuesUtil
import com.avast.android.cleaner.resultScreen.bottomsheet.NotificationsDisabledBottomSheet
import com.avast.android.cleaner.resultScreen.bottomsheet.NotificationsDisabledBottomSheetHandler
import com.avast.android.cleaner.resultScreen.bottomsheet.ResultScreenType
import com.avast.android.cleaner.resultScreen.config.card.ResultAddDeviceCard
import com.avast.android.cleaner.resultScreen.config.card.ResultAddDeviceCardUiProvider
import com.avast.android.cleaner.resultScreen.config.card.ResultPremiumFeatureCard
import com.avast.android.cleaner.resultScreen.config.card.ResultPremiumFeatureCardUiProvider
import com.avast.android.cleaner.resultScreen.config.card.ResultXPromoCard
import com.avast.android.cleaner.resultScreen.config.card.ResultXPromoCardUiProvider
import com.avast.android.cleaner.service.FirebaseRemoteConfigService
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.XPromoAndPremiumFeatureCardEvent
import com.avast.android.cleaner.util.DebugPrefUtil
import com.avast.android.cleaner.util.PlayReviewUtil
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.cleaner.billing.api.AclLicenseInfo
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.utils.DebugUtil
import java.util.TreeMap
import kotlinx.coroutines.launch

/**
 * Bound as the app-scope ResultScreenConfig through Metro's ContributesBinding, with every
 * collaborator supplied by constructor injection.
 */
@Inject
@ModuleConfig
@ContributesBinding(AppScope::class)
class AclResultScreenConfig(
    private val dashboardCardProvider: DashboardCardProvider,
    private val randomPremiumFeatureCardHolder: RandomPremiumFeatureCardHolder,
    private val npsSurveyUtil: NPSSurveyUtil,
    private val firebaseRemoteConfigService: FirebaseRemoteConfigService,
    private val notificationsDisabledBottomSheetHandler: NotificationsDisabledBottomSheetHandler,
    private val playReviewUtil: PlayReviewUtil,
    private val premiumService: PremiumService,
    private val navigator: Navigator,
    private val trackingManager: TrackingManager
) : ResultScreenConfig {

    /**
     * Set right after the sheet is shown and never reset here, so the sheet appears at most once
     * for the life of this instance.
     */
    private var notificationsSheetShown = false
    /**
     * Gate for the notifications sheet. It is true only when the last screen load found no NPS
     * survey and no review dialog to show, outside debug builds.
     */
    private var notificationCheckPending = false

    private fun trackAddDeviceCardShown() {
        trackingManager.trackEvent(ResultAddDeviceCardShown)
    }

    @Composable
    private fun renderMenuActions(result: CleanerResult?, activity: Activity) {
        // A null result or any flow other than AUTO_CLEAN renders no actions.
        if (result?.flowType == FlowType.AUTO_CLEAN) {
            IconButton(onClick = { openAutoCleanActivity(activity) }) {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = stringResource(id = R.string.accessibility_cleaning_settings_menu_button)
                )
            }
        }
    }

    private fun openAutoCleanActivity(activity: Activity) {
        AutoCleanActivity.start(activity)
    }

    /**
     * Returns without showing anything unless a load has enabled the check, no sheet was shown
     * yet, and the handler agrees.
     */
    private fun maybeShowNotificationsSheet(activity: FragmentActivity, result: CleanerResult) {
        if (!notificationCheckPending || notificationsSheetShown) return
        if (!notificationsDisabledBottomSheetHandler.shouldShow()) return

        // FORCE_STOP always maps to the BOOST sheet; every other flow goes through the size gate
        // below.
        val type = when (result.flowType) {
            FlowType.FORCE_STOP -> ResultScreenType.BOOST
            else -> {
                // Unless DebugPrefUtil.isRatingShown is true, small results show nothing: a size
                // of 50_000_000 returns here, while 150_000_000 falls through to the CLEAN sheet.
                if (!DebugPrefUtil.isRatingShown && result.size < 100_000_000L) {
                    return
                }
                ResultScreenType.CLEAN
            }
        }

        // The flag is set after showing, so later calls stop at the first guard.
        if (!notificationsSheetShown) {
            NotificationsDisabledBottomSheet.show(activity.supportFragmentManager, type)
            notificationsSheetShown = true
        }
    }

    private fun buildAddDeviceCard(info: AclLicenseInfo): ResultAddDeviceCard? {
        // Returns null when the provider has no card for this license. copy keeps the base card
        // but swaps its callbacks so taps and impressions are tracked.
        val baseCard = dashboardCardProvider.getAddDeviceCard(info) ?: return null
        val card = baseCard.copy(
            onCardClick = { activity -> onAddDeviceCardTapped(activity) },
            onCardShown = { trackAddDeviceCardShown() }
        )
        return ResultAddDeviceCard(card)
    }

    /**
     * The tap event is tracked before the subscription management screen opens.
     */
    private fun onAddDeviceCardTapped(activity: Activity) {
        trackingManager.trackEvent(ResultAddDeviceCardTapped)
        premiumService.openManageSubscriptions(activity)
    }

    override fun onResultReady(activity: FragmentActivity, result: CleanerResult) {
        maybeShowNotificationsSheet(activity, result)
    }

    override fun onResultScreenLoaded(activity: FragmentActivity, navController: NavController) {
        // Cleared synchronously, before the coroutine runs, so a flag left over from an earlier
        // load cannot let the sheet appear.
        notificationCheckPending = false

        activity.lifecycleScope.launch {
            // In debug builds all three prompts are skipped and the flag stays false.
            if (DebugUtil.isDebugLazy()) return@launch
            // Priority is NPS survey first, then the review dialog, and only when neither applies
            // is the notifications sheet allowed.
            if (npsSurveyUtil.shouldShowNPSSurvey()) {
                navigator.navigate(navController, NPSSurveyRoute)
            } else if (!playReviewUtil.shouldShowReviewDialog()) {
                // No review dialog, so the notifications sheet may be shown in onResultReady
                notificationCheckPending = true
            } else {
                playReviewUtil.tryShowReviewDialog(activity)
            }
        }
    }

    /**
     * Cards are appended in this order: top, summary link, feed, voting and add-device, then the
     * ordered premium and x-promo cards.
     */
    override fun provideCardConfigurations(): List<ResultCardConfiguration> {
        return buildList {
            // Top card
            add(
                ResultCardConfiguration.TopCard(
                    if (premiumService.isTrialActive()) ResultTopCardUiProviderPremium()
                    else ResultTopCardUiProviderFree()
                )
            )

            // Summary link card
            add(ResultCardConfiguration.SummaryLinkCard(ResultSummaryLinkCardUiProvider()))

            // Feed
            if (!premiumService.isTrialActive()) {
                // The feed appears only without an active trial; the same check chose the premium
                // top-card provider above.
                add(ResultCardConfiguration.FeedCardsContainer(FeedIds.FEED_ID_RESULT.feedName, flowId = null, cardLimit = 0))
            }

            // Voting card
            add(ResultCardConfiguration.VotingCard(ResultVotingCardUiProvider()))

            // Add device card (flavor dependent, shown only to users with free seats)
            if (Flavor.isMultiDeviceSupported() && premiumService.licenseInfoFlow.value.hasFreeSeat()) {
                // Both checks read the current licenseInfoFlow.value snapshot, and no card is
                // added when buildAddDeviceCard returns null.
                buildAddDeviceCard(premiumService.licenseInfoFlow.value)?.let { card ->
                    add(ResultCardConfiguration.CustomCard(card, ResultAddDeviceCardUiProvider()))
                }
            }

            // Premium feature cards and x-promo cards, ordered by their key
            val cardMap = TreeMap<Long, ResultCardConfiguration>()

            // cardMap keeps one card per order key, so a later insert with the same key replaces
            // the earlier one.
            if (!premiumService.isTrialActive()) {
                // Premium feature card
                randomPremiumFeatureCardHolder.pickRandomCard()
                // The card type is read right after pickRandomCard, so each call of this method
                // may yield a different premium feature card.
                val cardType = randomPremiumFeatureCardHolder.cardFlow.value
                // Its position comes from remote config: an order of 2 places it among the x-promo
                // cards by value, and a negative order hides it.
                dashboardCardProvider.getPremiumFeatureCard(
                    XPromoAndPremiumFeatureCardEvent.Location.RESULT_SCREEN,
                    AdvancedIssuesUtil.getPurchaseOrigin(),
                    cardType
                )?.let { premiumFeatureCard ->
                    cardMap[firebaseRemoteConfigService.orderResultFeatureCard] =
                        ResultCardConfiguration.CustomCard(
                            ResultPremiumFeatureCard(premiumFeatureCard),
                            ResultPremiumFeatureCardUiProvider()
                        )
                }
            }

            // X-promo cards
            val densityAdaptivePromoCards =
                dashboardCardProvider.getXPromoCards(XPromoAndPremiumFeatureCardEvent.Location.RESULT_SCREEN)
                    .map { ResultXPromoCard(it) }
            // One UI provider instance is shared by every x-promo card.
            val xPromoCardUiProvider = ResultXPromoCardUiProvider()
            densityAdaptivePromoCards.forEach {
                // X-promo cards are written after the premium card, so on a clash they win. For
                // example, premium at 3 with x-promo cards at 1 and 3 leaves only the two x-promo
                // cards. Among x-promo cards, the last one with a given order wins.
                cardMap[it.xPromoCard.order] =
                    ResultCardConfiguration.CustomCard(it, xPromoCardUiProvider)
            }

            // Cards with a negative order are hidden
            cardMap.filter { it.key >= 0 }.forEach { (_, card) -> add(card) }
        }
    }

    /**
     * Returns a composable lambda that captures result and activity; nothing renders until the
     * caller invokes it inside a composition.
     */
    override fun provideMenuActions(activity: Activity, result: CleanerResult?): @Composable () -> Unit {
        return { renderMenuActions(result, activity) }
    }
}
