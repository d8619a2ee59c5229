/*
 * Builds the state of the result screen that appears after a cleaning run, and tracks analytics
 * events for it. The inherited loader delivers a CleanerResult to saveResult, which tracks it once
 * and pushes it into resultFlow. uiState combines that result with the card configurations, the
 * voting-card dismissal flag and the loaded feed cards into an ordered card list. refresh reloads
 * the configurations and starts loading feed cards. Card clicks come back as tracking calls, a
 * one-time event or a state change.
 */
package com.avast.android.cleaner.result.resultScreen

import android.app.Activity
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.avast.android.cleaner.feature.FlowType
import com.avast.android.cleaner.navigation.Route
import com.avast.android.cleaner.result.common.BaseResultViewModel
import com.avast.android.cleaner.result.config.ResultModuleConfig
import com.avast.android.cleaner.result.config.ResultScreenConfig
import com.avast.android.cleaner.result.resultScreen.card.ResultCard
import com.avast.android.cleaner.result.resultScreen.card.ResultCardConfiguration
import com.avast.android.cleaner.result.resultScreen.card.ResultCardModel
import com.avast.android.cleaner.result.resultScreen.feed.ResultFeedCardManager
import com.avast.android.cleaner.result.resultScreen.view.ResultCardUiProvider
import com.avast.android.cleaner.result.resultScreen.view.ResultFeedCardUiProvider
import com.avast.android.cleaner.result.tracking.ResultShownEvent
import com.avast.android.cleaner.result.tracking.ResultThumbnailCleaningSuccessRateEvent
import com.avast.android.cleaner.result.tracking.ResultVotingCardTappedEvent
import com.avast.android.cleaner.result.util.ResultSettings
import com.avast.android.cleaner.storage.util.DeviceStorageManager
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.ui.AnimationParams
import com.avast.android.cleaner.util.MutableOneTimeDataEvent
import com.avast.android.cleaner.util.MutableOneTimeEvent
import com.avast.android.cleaner.util.OneTimeDataEvent
import com.avast.android.cleaner.util.OneTimeEvent
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.model.CleanerResult
import com.avast.android.cleanercore2.model.ResultItem
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * The constructor arguments are supplied by dependency injection; savedStateHandle is used only to
 * read the navigation route.
 */
@Injected
@Inject
class ResultScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val applicationContext: Context,
    override val moduleConfig: ResultModuleConfig,
    override val cleaner: Cleaner,
    private val screenConfig: ResultScreenConfig,
    private val settings: ResultSettings,
    private val deviceStorageManager: DeviceStorageManager,
    private val resultFeedCardManager: ResultFeedCardManager,
    private val trackingManager: TrackingManager
) : BaseResultViewModel() {

    /**
     * Set inside the coroutine launched from init, so the screen show counter is incremented at
     * most once per ViewModel instance.
     */
    private var trackedShowCounter = false
    /**
     * Caches the device free space after the first top card is built, so later rebuilds of uiState
     * do not query storage again.
     */
    private var freeSpaceSize: Long? = null
    /**
     * Lazy, so the saved state is read only when init first needs the queue id; a missing or wrong
     * route fails there with an exception or a cast error.
     */
    private val route: ResultScreenRoute by lazy {
        val route = savedStateHandle.get<Route>("route")
            ?: throw IllegalStateException("Route argument not found for: " + ResultScreenRoute::class.simpleName)
        route as ResultScreenRoute
    }
    /**
     * Starts with the configured cards so uiState can build a list before refresh runs; refresh
     * replaces the whole list.
     */
    private val cardConfigurationsState = MutableStateFlow(screenConfig.provideCardConfigurations())
    /**
     * replay = 1 keeps the latest result for collectors that subscribe later, and DROP_OLDEST
     * means emit never suspends: a newer result replaces the older one.
     */
    private val resultFlow = MutableSharedFlow<CleanerResult>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Despite its name, true means the user has hidden the voting card; the card is added only
     * while this is false.
     */
    private val votingCardVisibleState = MutableStateFlow(false)
    private val oneTimeDataEvent = MutableOneTimeDataEvent<Any>()
    private val oneTimeEvent = MutableOneTimeEvent()

    /**
     * Rebuilt whenever any of the four sources changes, but only after resultFlow has emitted
     * once; until then subscribers see the empty initial ResultScreenUiState. WhileSubscribed
     * stops the upstream collection when no collector remains.
     */
    private val uiState: StateFlow<ResultScreenUiState> = combine(
        resultFlow,
        cardConfigurationsState,
        votingCardVisibleState,
        resultFeedCardManager.cardsState
    ) { result, configurations, isVotingCardVisible, feedCardsMap ->
        ResultScreenUiState(
            result = result,
            cardModels = buildList {
                // The order of the configurations sets the order of the cards, and one
                // FeedCardsContainer can expand into several cards.
                configurations.forEach { configuration ->
                    when (configuration) {
                        is ResultCardConfiguration.TopCard -> {
                            // buildTopCard suspends on the first build to fetch free space;
                            // FORCE_STOP results carry no cleaning values.
                            add(
                                ResultCardModel.TopCard(
                                    card = buildTopCard(result),
                                    uiProvider = configuration.uiProvider
                                )
                            )
                        }
                        is ResultCardConfiguration.SummaryLinkCard -> {
                            // With zero cleaned items the summary link is left out, because there
                            // would be nothing to open.
                            if (result.items.isNotEmpty()) {
                                add(
                                    ResultCardModel.GenericCard(
                                        card = ResultCard.SummaryLinkCard(
                                            numberOfItems = result.items.size,
                                            onClick = { oneTimeEvent.trigger() }
                                        ),
                                        uiProvider = configuration.uiProvider as ResultCardUiProvider.GenericUiProvider<ResultCard.SummaryLinkCard>
                                    )
                                )
                            }
                        }
                        is ResultCardConfiguration.FeedCardsContainer -> {
                            // return@forEach skips only this configuration, like continue, when
                            // the feed manager has no cards for it yet. The container appears
                            // after its cards load.
                            val feedCards = feedCardsMap[configuration] ?: return@forEach
                            feedCards.forEach { feedCard ->
                                add(
                                    ResultCardModel.GenericCard(
                                        card = feedCard,
                                        uiProvider = ResultFeedCardUiProvider()
                                    )
                                )
                            }
                        }
                        is ResultCardConfiguration.VotingCard -> {
                            // Both the config switch and the user's dismissal must allow the card:
                            // it is shown only if the config says visible and hideVotingCard has
                            // not been called.
                            if (screenConfig.isVotingCardVisible() == true && !isVotingCardVisible) {
                                add(
                                    ResultCardModel.GenericCard(
                                        card = buildVotingCard(result),
                                        uiProvider = configuration.uiProvider as ResultCardUiProvider.GenericUiProvider<ResultCard.VotingCard>
                                    )
                                )
                            }
                        }
                        is ResultCardConfiguration.CustomCard<*, *> -> {
                            // The provider is cast to a generic ResultCard provider so it can be
                            // wrapped in a GenericCard; the cast is not checked at runtime because
                            // of type erasure.
                            add(
                                ResultCardModel.GenericCard(
                                    card = configuration.card,
                                    uiProvider = configuration.uiProvider as ResultCardUiProvider.GenericUiProvider<ResultCard>
                                )
                            )
                        }
                    }
                }
            }
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ResultScreenUiState()
    )

    /**
     * Runs after all property initializers above, so the state flows exist before any result is
     * emitted.
     */
    init {
        trackShowCounterIfNeeded()
        // Reading route here resolves the lazy property; the loaded result later reaches
        // saveResult.
        loadResult(route.cleanerQueueId)
    }

    fun getOneTimeEvent(): OneTimeEvent = oneTimeEvent

    fun getOneTimeDataEvent(): OneTimeDataEvent<Any> = oneTimeDataEvent

    fun getUiState(): StateFlow<ResultScreenUiState> = uiState

    /**
     * Tracking comes before emit, so the result is marked tracked before the UI can show it.
     */
    override suspend fun saveResult(result: CleanerResult) {
        trackResultIfNeeded(result)
        resultFlow.emit(result)
    }

    /**
     * Also publishes the fresh configuration list, which makes uiState rebuild even before the
     * feed cards arrive.
     */
    fun refresh(activity: Activity) {
        viewModelScope.launch {
            val cardConfigurations = screenConfig.provideCardConfigurations()
            cardConfigurationsState.value = cardConfigurations
            // Only feed containers need loading; the other card types are built from the result in
            // uiState.
            val feedCardConfigs = cardConfigurations.filterIsInstance<ResultCardConfiguration.FeedCardsContainer>()
            resultFeedCardManager.startLoadingCards(activity, feedCardConfigs)
        }
    }

    /**
     * The config override wins; without one, only FORCE_STOP and IMAGE_OPTIMIZE get a subtitle and
     * every other flow type gets null.
     */
    private fun resolveSubtitle(flowType: Any): String? = screenConfig.overrideResultSubtitle(flowType) ?: when (flowType) {
        FlowType.FORCE_STOP -> applicationContext.getString(R.string.result_subtitle_force_stop)
        FlowType.IMAGE_OPTIMIZE -> applicationContext.getString(R.string.result_subtitle_image_optimize)
        else -> null
    }

    /**
     * The config override wins; without one, AUTO_CLEAN gets its own title and every other flow
     * type gets the generic title.
     */
    private fun resolveTitle(flowType: Any): String = screenConfig.overrideResultTitle(flowType) ?: when (flowType) {
        FlowType.AUTO_CLEAN -> applicationContext.getString(R.string.result_title_auto_clean)
        else -> applicationContext.getString(R.string.result_title)
    }

    /**
     * Stores the fetched value in freeSpaceSize as a side effect; buildTopCard calls it only while
     * the cache is null.
     */
    private suspend fun computeFreeSpaceSize(): Long {
        return deviceStorageManager.fetchStorageFreeSpace().also {
            freeSpaceSize = it
        }
    }

    /**
     * Gives the flow's display name for the voting card. QUICK_CLEAN takes its resource id from
     * the screen config rather than a fixed string.
     */
    private fun getFlowName(result: CleanerResult): String {
        val flowNameRes = when (result.flowType) {
            FlowType.QUICK_CLEAN -> screenConfig.quickCleanFeatureTitle
            FlowType.FORCE_STOP -> R.string.flow_name_force_stop
            FlowType.UNINSTALL_RESET -> R.string.flow_name_uninstall_reset
            FlowType.DELETE -> R.string.flow_name_delete
            FlowType.IMAGE_OPTIMIZE -> R.string.flow_name_image_optimize
            FlowType.DEEP_CLEAN -> R.string.flow_name_deep_clean
            FlowType.AUTO_CLEAN -> R.string.flow_name_auto_clean
            FlowType.WIDGET_CLEAN -> R.string.flow_name_widget_clean
            else -> {
                // Unknown flow types are logged and fall back to the default name, so the voting
                // card is still built.
                DebugLog.error("ResultScreenViewModel.getFlowName() - Flow type ${result.flowType} is not supported.")
                R.string.flow_name_default
            }
        }

        return applicationContext.getString(flowNameRes)
    }

    /**
     * Launched in viewModelScope because emit on a StateFlow is a suspending call.
     */
    private fun hideVotingCard() {
        viewModelScope.launch {
            votingCardVisibleState.emit(true)
        }
    }

    /**
     * The lambdas capture this ViewModel, so taps are routed back to onVotingCardTapped and
     * hideVotingCard.
     */
    private fun buildVotingCard(result: CleanerResult) = ResultCard.VotingCard(
        actionName = getFlowName(result),
        flowType = result.flowType,
        onButtonClick = { buttonType, flowType -> onVotingCardTapped(flowType, buttonType) },
        onCardHidden = { hideVotingCard() }
    )

    /**
     * Maps a button tap to a flow-specific analytics event, with POSITIVE giving true and NEGATIVE
     * giving false.
     */
    private fun onVotingCardTapped(flowType: Any, buttonType: ResultCard.VotingCard.ButtonType) {
        val isPositiveAction = when (buttonType) {
            ResultCard.VotingCard.ButtonType.POSITIVE -> true
            ResultCard.VotingCard.ButtonType.NEGATIVE -> false
        }

        val votingEvent = when (flowType) {
            FlowType.QUICK_CLEAN -> ResultVotingCardTappedEvent.QuickClean(isPositiveAction)
            FlowType.FORCE_STOP -> ResultVotingCardTappedEvent.ForceStop(isPositiveAction)
            FlowType.UNINSTALL_RESET -> ResultVotingCardTappedEvent.UninstallReset(isPositiveAction)
            FlowType.DELETE -> ResultVotingCardTappedEvent.Delete(isPositiveAction)
            FlowType.IMAGE_OPTIMIZE -> ResultVotingCardTappedEvent.ImageOptimize(isPositiveAction)
            FlowType.DEEP_CLEAN -> ResultVotingCardTappedEvent.DeepClean(isPositiveAction)
            FlowType.AUTO_CLEAN -> ResultVotingCardTappedEvent.AutoClean(isPositiveAction)
            FlowType.WIDGET_CLEAN -> ResultVotingCardTappedEvent.WidgetClean(isPositiveAction)
            else -> {
                // An unsupported flow type returns before any tracking call, so nothing is tracked
                // for the tap.
                DebugLog.error("ResultScreenViewModel.onVotingCardTapped() - Flow type $flowType is not supported.")
                return
            }
        }

        trackingManager.trackEvent(votingEvent)
    }

    /**
     * Sends the "result shown" event and the thumbnail success rate once per result object.
     */
    private fun trackResultIfNeeded(result: CleanerResult) {
        // The flag is kept on the result itself, so a result saved again does not send the events
        // twice.
        if (result.isTracked()) {
            // Event has been tracked previously, don't track it again.
            return
        }

        // The result's percentage is passed unchanged into whichever shown event matches the flow
        // type.
        val percentage = result.percentage
        val analyticsEvent = when (result.flowType) {
            FlowType.QUICK_CLEAN -> ResultShownEvent.QuickClean(percentage)
            FlowType.FORCE_STOP -> ResultShownEvent.ForceStop(percentage)
            FlowType.UNINSTALL_RESET -> ResultShownEvent.UninstallReset(percentage)
            FlowType.DELETE -> ResultShownEvent.Delete(percentage)
            FlowType.IMAGE_OPTIMIZE -> ResultShownEvent.ImageOptimize(percentage)
            FlowType.DEEP_CLEAN -> ResultShownEvent.DeepClean(percentage)
            FlowType.AUTO_CLEAN -> ResultShownEvent.AutoClean(percentage)
            FlowType.WIDGET_CLEAN -> ResultShownEvent.WidgetClean(percentage)
            else -> {
                // An unknown flow type gives a null event. The thumbnail rate is still tracked,
                // and the result is still marked tracked.
                DebugLog.error("ResultScreenViewModel.trackResultIfNeeded() - Not supported flowType found (${result.flowType})!")
                null
            }
        }

        analyticsEvent?.let { trackingManager.trackEvent(it) }

        // Runs for every flow type that reaches this point, whether or not a shown event was sent.
        trackThumbnailCleaning(result)
        // Set last, after both tracking calls have been made.
        result.setTracked(true)
    }

    private fun trackShowCounterIfNeeded() {
        viewModelScope.launch {
            // The check runs inside the coroutine, so a second launch would see the flag once the
            // first has set it.
            if (!trackedShowCounter) {
                trackedShowCounter = true
                settings.incrementScreenShowCounter()
            }
        }
    }

    /**
     * Reports the share of thumbnail junk that was actually freed.
     */
    private fun trackThumbnailCleaning(result: CleanerResult) {
        // Only items whose group class is ThumbnailsGroup count; other groups are ignored.
        val junkThumbnailResults = result.items.filter { it.groupClass == ThumbnailsGroup::class }
        val realSpaceCleaned = junkThumbnailResults.sumOf { it.cleanedRealSpace }
        val realSpaceTotal = junkThumbnailResults.sumOf { it.totalSize }

        // The guard skips the event when there is nothing to measure and avoids dividing by zero.
        // Example: 30 cleaned out of 120 total gives a ratio of 0.25.
        if (realSpaceTotal > 0) {
            trackingManager.trackEvent(
                ResultThumbnailCleaningSuccessRateEvent(
                    successRate = realSpaceCleaned / realSpaceTotal.toFloat()
                )
            )
        }
    }

    /**
     * Builds the header card from the flow type: the animation, the optional space figures, the
     * title and the subtitle.
     */
    private suspend fun buildTopCard(result: CleanerResult): ResultCard.TopCard {
        val flowType = result.flowType
        // FORCE_STOP shows the rocket animation; every other flow type shows the cleaning
        // animation.
        val animationParams = if (flowType == FlowType.FORCE_STOP) {
            AnimationParams.ROCKET
        } else {
            AnimationParams.CLEANING
        }

        // FORCE_STOP frees no storage, so it has no space values. Other flows use the cached free
        // space, or fetch and cache it on first use.
        val cleaningValues = if (flowType == FlowType.FORCE_STOP) {
            null
        } else {
            ResultCard.TopCard.CleaningValues(
                primaryValue = freeSpaceSize ?: computeFreeSpaceSize(),
                secondaryValue = result.cleanedSpace
            )
        }

        // Both strings go through the config overrides before the built-in defaults are used.
        val topBarTitle = resolveTitle(flowType)
        val topText = resolveSubtitle(flowType)
        return ResultCard.TopCard(
            illustrationAnimationParams = animationParams,
            values = cleaningValues,
            title = topBarTitle,
            subtitle = topText
        )
    }
}
