/*
 * Shows the post-purchase screen and decides where the user goes next. The composable collects the
 * view model's UI state with lifecycle awareness and renders one of three states. A timeout jumps
 * straight to onboarding completion. While the license is pending, a spinner may show. On success,
 * the confirmation content appears, and its main button either opens the upsell purchase screen or
 * finishes onboarding. The lateinit injected fields must be set before FragmentContent or the
 * click handler runs.
 */
package com.avast.cleaner.billing.impl.postPurchase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.Navigator
import com.avast.android.cleaner.navigation.navigateToOnboardingCompletion
import com.avast.android.cleaner.onboarding.OnboardingController
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.base.appAction
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclBillingConfig
import com.avast.cleaner.billing.api.AclCampaignCategory
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.CustomPurchaseOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.avast.android.cleaner.translations.R
import com.avast.android.ui.compose.UiTheme
import com.avast.android.ui.compose.components.UiAnchoredButtonVertical

@Injected
@FragmentDestination
class NortonPurchaseSuccessfulFragment : BaseComposeFragment(), TrackedFragment {

    @Inject
    lateinit var onboardingController: OnboardingController

    @Inject
    lateinit var onboardingSettings: OnboardingSettings

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var aclBilling: AclBilling

    @Inject
    lateinit var aclBillingConfig: AclBillingConfig

    /**
     * The view model is scoped to this fragment and built by the app component's view model
     * factory rather than the default one.
     */
    private val viewModel: NortonPurchaseSuccessfulViewModel by viewModels {
        ComponentHolder.requireAppComponent(this::class).viewModelFactory
    }

    @Inject
    lateinit var trackingManager: TrackingManager

    override val trackedScreen: TrackedScreen = TrackedScreen { "NLF_POST_PURCHASE" }

    override val isToolbarVisible: Boolean = false

    override val isBottomNavVisible: Boolean = false

    private val isAnalyticsEnabled: Boolean = true

    override val isStatusBarVisible: Boolean = false

    private val isFirstTimeTracked: Boolean = false

    @Composable
    override fun FragmentContent() {
        // The state is read through asUiState, which casts the raw value. A value that is not a
        // NortonPurchaseSuccessfulUiState would throw a ClassCastException here.
        val state = viewModel.uiStateFlow.collectAsStateWithLifecycle().asUiState

        when (state) {
            is NortonPurchaseSuccessfulUiState.Timeout -> LaunchedEffect(Unit) {
                navigateToOnboardingCompletion()
            }

            is NortonPurchaseSuccessfulUiState.WaitingForLicense -> {
                // When showProgress is false, this branch draws nothing.
                if (state.showProgress) {
                    LoadingContent()
                }
            }

            is NortonPurchaseSuccessfulUiState.Success -> {
                PurchaseSuccessfulContent(
                    shouldLeadToUpsell = state.shouldLeadToUpsell,
                    onMainButtonClick = { onMainButtonClick(state.shouldLeadToUpsell) }
                )
            }
        }
    }

    private fun onMainButtonClick(shouldLeadToUpsell: Boolean) {
        // Work runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // The isAdded check returns early because requireContext and findNavController would throw
        // on a detached fragment.
        viewLifecycleOwner.lifecycleScope.launch {
            if (!isAdded) return@launch

            // The upsell campaign is loaded on every click, even when shouldLeadToUpsell is false.
            // Its result decides whether the upsell can open.
            val upsellReady = aclBilling.loadCampaign(AclCampaignCategory.UPSELL_POST_PURCHASE)
            // For example, if shouldLeadToUpsell is true and upsellReady is false, the not-ready
            // event is tracked and the fallback runs. If shouldLeadToUpsell is false, the fallback
            // runs with no event.
            if (!shouldLeadToUpsell || !upsellReady) {
                if (shouldLeadToUpsell) {
                    trackingManager.trackEvent(appAction("nacl_post_purchase_screen_not_ready"))
                }

                // When onboarding is enabled, this path only validates the billing config. The
                // else branch marks the onboarding story completed before it navigates onward with
                // this route's nav options and an empty bundle.
                if (onboardingController.isEnabled()) {
                    aclBillingConfig.validate()
                } else {
                    onboardingSettings.onboardingStoryCompleted.set(true)
                    onboardingController.performNavigation(
                        findNavController(),
                        navigator.navOptions(NortonPurchaseSuccessfulRoute::class),
                        bundleOf()
                    )
                }

            } else {
                // The upsell opens with preloading on, without direct checkout, and is tagged with
                // the post_purchase origin.
                aclBilling.openPurchaseScreen(
                    requireContext(),
                    type = AclPurchaseScreenType.UPSELL_POST_PURCHASE,
                    nativeScreen = false,
                    origin = CustomPurchaseOrigin("post_purchase"),
                    preload = true
                )
            }
        }
    }

    companion object {
        /**
         * This inline extension reads State.value and casts it without a check. Any State whose
         * value is of another type fails at the cast.
         */
        private inline val State<*>.asUiState
            get() = this.value as NortonPurchaseSuccessfulUiState
    }
}

/**
 * Fills the Scaffold's padded area and centers an indeterminate progress indicator, taking no
 * parameters and reporting no events.
 */
@Composable
private fun LoadingContent() {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Stateless: the caller owns the upsell flag and the click handler, so recomposing with a
 * different flag swaps the title and message together.
 */
@Composable
fun PurchaseSuccessfulContent(
    shouldLeadToUpsell: Boolean,
    onMainButtonClick: () -> Unit,
) {
    // Title and message read the same flag, so they always come from the same pair; for example,
    // true gives the upsell title with the upsell message.
    val title = if (shouldLeadToUpsell) {
        stringResource(R.string.purchase_successful_upsell_title)
    } else {
        stringResource(R.string.purchase_successful_title)
    }
    val message = if (shouldLeadToUpsell) {
        stringResource(R.string.purchase_successful_upsell_message)
    } else {
        stringResource(R.string.purchase_successful_message)
    }
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) gives this inner column all the height the button leaves free, which
            // keeps the button at the bottom; content starts 56dp down with 16dp side margins.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 56.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(com.avast.android.cleaner.onboarding.impl.R.drawable.img_purchase_successful),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = title,
                    color = UiTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.headline,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = message,
                    color = UiTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = UiTheme.typography.body,
                )
            }
            // Placed after the weighted column so it always sits beneath it; only the primary
            // button is configured.
            UiAnchoredButtonVertical(
                primaryOnClick = onMainButtonClick,
                primaryText = stringResource(R.string.purchase_successful_main_button),
            )
        }
    }
}
