/*
 * Renders the result screen after a cleaning in Compose: the cards of the view model's UI state in
 * one lazy list, each drawn by its ui provider, with the top card's numbers animated in turn. On
 * every resume the card configurations and feed cards are loaded again. The summary link opens
 * the result summary of the same queue; a result error or the back action finishes the activity.
 * The screen config hears when the screen loads and when its result is ready, and puts its menu
 * actions in the top bar.
 */
package com.avast.android.cleaner.result.resultScreen

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.compose.AclScaffold
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.finishActivity
import com.avast.android.cleaner.navigation.routeArg
import com.avast.android.cleaner.result.config.ResultScreenConfig
import com.avast.android.cleaner.result.resultScreen.card.ResultCardModel
import com.avast.android.cleaner.result.resultScreen.view.NumbersAnimationController
import com.avast.android.cleaner.result.summaryScreen.ResultSummaryRoute
import com.avast.android.cleaner.translations.R
import com.avast.android.cleaner.util.handleOneTimeEvent
import net.torvador.easyAnvil.core.injectedViewModel
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Result screen shown when a cleaner queue has finished.
 */
@Injected
@FragmentDestination
class ResultScreenFragment : BaseComposeFragment(), TrackedFragment {

    override val isFullscreen: Boolean = false
    override val isToolbarVisible: Boolean = false
    override val trackingEnabled: Boolean = true
    override val trackedScreen: TrackedScreen = TrackedScreen { "RESULT" }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var screenConfig: ResultScreenConfig

    private val route: ResultScreenRoute by routeArg()

    private val viewModel: ResultScreenViewModel by injectedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenConfig.onResultScreenLoaded(requireActivity(), findNavController())
        viewModel.liveData.observe(viewLifecycleOwner) { error ->
            DebugLog.e("ResultScreenFragment - result error, finishing...", error as? Throwable)
            finishActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh(requireActivity())
    }

    @Composable
    override fun FragmentContent() {
        handleOneTimeEvent(viewModel.getOneTimeEvent()) {
            navigator.navigate(findNavController(), ResultSummaryRoute(route.cleanerQueueId))
        }

        val uiState by viewModel.getUiState().collectAsStateWithLifecycle()
        uiState.result?.let { result -> LaunchedEffect(result) { screenConfig.onResultReady(requireActivity(), result) } }
        // The first number animates first, then the second one; both only once per screen.
        val firstNumbers = remember { mutableStateOf(true) }
        val secondNumbers = remember { mutableStateOf(true) }
        val animationsAllowed = remember { mutableStateOf(true) }
        val numbersAnimationController = remember { NumbersAnimationController(firstNumbers, secondNumbers, animationsAllowed, 600) }

        AclScaffold(
            title = stringResource(R.string.result_title),
            navigateUp = { finishActivity() },
            actions = screenConfig.provideMenuActions(requireActivity(), uiState.result),
        ) { innerPadding ->
            LazyColumn(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .testTag("ResultScreen.List"),
            ) {
                itemsIndexed(uiState.cardModels) { _, cardModel ->
                    when (cardModel) {
                        is ResultCardModel.TopCard -> cardModel.uiProvider.provideUi(cardModel.card, numbersAnimationController)()
                        is ResultCardModel.GenericCard<*> -> cardModel.provideUi()()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <C : com.avast.android.cleaner.result.resultScreen.card.ResultCard> ResultCardModel.GenericCard<C>.provideUi() = uiProvider.provideUi(card)
}
