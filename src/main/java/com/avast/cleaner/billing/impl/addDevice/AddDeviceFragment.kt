/*
 * Renders the add-device screen in Compose from AddDeviceViewModel state, collected with lifecycle
 * awareness so each new AddDeviceUiState triggers recomposition. Clicks become tracking events,
 * back navigation or a billing purchase-screen launch. Billing and tracking are field-injected, so
 * they must be set before any click is handled.
 */
package com.avast.cleaner.billing.impl.addDevice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.avast.android.cleaner.activity.TrackedScreen
import com.avast.android.cleaner.fragment.BaseComposeFragment
import com.avast.android.cleaner.fragment.TrackedFragment
import com.avast.android.cleaner.navigation.FragmentDestination
import com.avast.android.cleaner.navigation.navigateBack
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.base.uiElementClick
import com.avast.cleaner.billing.api.AclBilling
import com.avast.cleaner.billing.api.AclPurchaseScreenType
import com.avast.cleaner.billing.api.CustomPurchaseOrigin
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.launch
import net.torvador.easyAnvil.core.ComponentHolder
import net.torvador.easyAnvil.core.annotations.Injected

/**
 * Ties this fragment to AddDeviceRoute, the same route the generated route config maps to it.
 */
@FragmentDestination(AddDeviceRoute::class)
@Injected
class AddDeviceFragment : BaseComposeFragment(), TrackedFragment {

    // The factory comes from the component registered for this fragment's class
    private val viewModel: AddDeviceViewModel by viewModels(
        factoryProducer = { ComponentHolder.requireAppComponent(this::class).viewModelFactory },
    )

    @Inject
    lateinit var aclBilling: AclBilling

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * This screen name also labels every click event tracked below.
     */
    override val trackedScreen: TrackedScreen = TrackedScreen { "NACL_ADD_DEVICE" }

    @Composable
    override fun FragmentContent() {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // The purchase section shows only when multi-platform is not bought and the campaign is
        // ready: purchased=false with ready=true shows it, while purchased=true hides it.
        AddDeviceScreenContent(
            allPlatforms = uiState.isMultiPlatformPurchased,
            showUpsell = !uiState.isMultiPlatformPurchased && uiState.isUpsellCampaignReady,
            deviceCount = uiState.seatLimit,
            onPrimaryClick = { navigateBack() },
            onSecondaryClick = {
                trackingManager.trackEvent(uiElementClick(trackedScreen.screenName, "purchase"))
                viewLifecycleOwner.lifecycleScope.launch {
                    // The launch runs on the view's lifecycle scope, so it is cancelled with the
                    // view, and the isAdded check keeps requireContext from throwing after
                    // detachment.
                    if (!isAdded) return@launch
                    aclBilling.openPurchaseScreen(
                        requireContext(),
                        AclPurchaseScreenType.UPSELL_ADD_DEVICE,
                        false,
                        CustomPurchaseOrigin("add_device"),
                    )
                }
            },
            onTertiaryClick = {
                trackingManager.trackEvent(uiElementClick(trackedScreen.screenName, "add_device"))
            },
        )
    }
}
