/*
 * Shows the paywall for an expired license and drives it entirely from the view model's UI state
 * flow. The fragment registers a result request key in onCreate. In onViewCreated it adds a
 * listener that forwards license action results to the view model, starts collecting UI states and
 * asks the view model to reload. Each state either shows progress, closes the screen with a
 * result, or reconfigures the single page spec in the binding. ChoosePlan also offers a restore
 * dialog and acts once on a deeplink action passed in the arguments. The binding exists only
 * between onCreateView and onDestroyView, and all state handling runs inside that window.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.avast.android.ui.view.PageSpec2
import com.pritario.appsdk.clearResultListener
import com.pritario.appsdk.setRequestKey
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentExpiredBinding
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.navigateAfterPaywallClosed
import com.pritario.feature.licensing.navigateToPartnerCode
import com.pritario.feature.licensing.navigateToPlans
import com.pritario.feature.licensing.navigateToProductKey
import com.pritario.feature.licensing.navigateToProducts
import com.pritario.feature.licensing.prompt.dismissProgressDialog
import com.pritario.feature.licensing.prompt.showProgressDialog
import com.pritario.feature.licensing.setActionBarVisible
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ExpiredFragment : Fragment() {
    companion object {
        private val TAG = ExpiredFragment::class.java.name

        /**
         * Builds the argument bundle that viewModelFactoryFor and handleDeeplinkArgs read back, so
         * these keys must match theirs. A null campaign or action is stored as null, which later
         * means no campaign and no deeplink action.
         */
        fun createArguments(
            plansLayout: PlansLayout,
            campaign: Campaign?,
            action: String?
        ): Bundle {
            return bundleOf(
                "plans_layout" to plansLayout,
                "campaign_extras" to campaign,
                "action" to action
            )
        }

        /**
         * The factory reads the fragment's arguments only when the view model is first created.
         * "plans_layout" is mandatory: missing arguments or a missing key throws a
         * NullPointerException at that moment, while "campaign_extras" may be absent. The
         * SavedStateHandle comes from the creation extras.
         */
        private fun viewModelFactoryFor(fragment: ExpiredFragment): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                    val savedStateHandle = createSavedStateHandle()
                    val plansLayout = fragment.arguments?.getParcelable<PlansLayout>("plans_layout")!!
                    val campaign = fragment.arguments?.getParcelable<Campaign>("campaign_extras")
                    Provider.createExpiredViewModel(application, savedStateHandle, plansLayout, campaign)
                }
            }
        }
    }

    /**
     * Created lazily on first access, which happens in onViewCreated, so the arguments must
     * already be set by then.
     */
    private val viewModel by viewModels<ExpiredViewModel>(
        factoryProducer = { viewModelFactoryFor(this) }
    )
    /**
     * Non-null only from onCreateView until onDestroyView. requireBinding throws outside that
     * window, and collection tied to viewLifecycleOwner keeps the state handling inside it.
     */
    private var binding: LicenseFragmentExpiredBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Reads the flow's current value rather than a collected one, so it sees the latest state even
     * while collection is stopped. Only a free ChoosePlan state pops the back stack and
     * then calls navigateAfterPaywallClosed without publishing a result. Every other state, Loading
     * included, closes through navigateBack with UserSetup.failure.
     */
    private fun handleBackPressed() {
        val uiState = viewModel.uiStateFlow.value
        LH.logger.logDebug("$this.onBackPressed uiState=$uiState")
        if (uiState is ExpiredViewModel.UIState.ChoosePlan && uiState.free) {
            findNavController().popBackStack()
            navigateAfterPaywallClosed()
        } else {
            navigateBack(UserSetup.failure)
        }
    }

    /**
     * Acts on the one-shot "action" argument and removes it on every path, so a later ChoosePlan
     * emission does not repeat the navigation. Example: action "product_key" with isProductKey
     * false returns false and navigates nowhere, but the key is still removed. "plans" needs no
     * flag and opens the plans screen tagged "#Deeplink".
     */
    private fun handleDeeplinkArgs(uiState: ExpiredViewModel.UIState.ChoosePlan): Boolean {
        val action = arguments?.getString("action")
        return if (action == "plans") {
            trackExpiredEvent(uiState, "#Deeplink")
            true
        } else if (action == "product_key" && uiState.productKey) {
            navigateToProductKey()
            true
        } else if (action == "partner_code" && uiState.partnerCode) {
            navigateToPartnerCode()
            true
        } else {
            false
        }.also {
            arguments?.remove("action")
        }
    }

    /**
     * Both dialogs are dismissed before leaving, so neither stays attached to this fragment. The
     * listener that onViewCreated registered under TAG for LicenseActionResult is cleared before
     * this fragment publishes its own result and pops the back stack.
     */
    private fun navigateBack(result: LicenseActionResult) {
        LH.logger.logDebug("$this.navigateBack")
        dismissProgressDialog()
        dismissRestoreDialog()
        val requestKey = TAG
        clearResultListener(requestKey, LicenseActionResult::class.java)
        setResult(result, LicenseActionResult::class.java)
        findNavController().popBackStack()
    }

    /**
     * Relies on restoreOffers being non-null. The restore dialog that calls this is shown only
     * when showRestoreDialog found a non-empty offers list.
     */
    private fun redeemPlan(uiState: ExpiredViewModel.UIState.ChoosePlan) {
        Provider.analytics.trackRestorePurchase("#Expired #Redeem")
        val position = "#Expired #Redeem"
        navigateToProducts(products = uiState.restoreOffers!!.storeCatalogItems, hashtags = position)
    }

    /**
     * Builds the analytics position from optional tags. For example, source "#Deeplink" with a
     * campaign gives "#Expired #Deeplink #Campaign", and no source and no campaign gives just
     * "#Expired".
     */
    internal fun trackExpiredEvent(uiState: ExpiredViewModel.UIState.ChoosePlan, source: String? = null) {
        val sourceTag = if (source != null) " $source" else ""
        val campaignTag = if (uiState.campaign != null) " #Campaign" else ""
        val position = "#Expired$sourceTag$campaignTag"
        navigateToPlans(
            plansSpec = uiState.plansLayout.plansSpec,
            storeCatalogAction = uiState.storeCatalogAction,
            campaign = uiState.campaign,
            hashtags = position
        )
    }

    /**
     * Every ChoosePlan emission calls this. With no offers it dismisses any restore dialog still
     * showing instead of opening one.
     */
    private fun showRestoreDialog(uiState: ExpiredViewModel.UIState.ChoosePlan) {
        val restoreOffers = uiState.restoreOffers
        if (restoreOffers == null || restoreOffers.storeCatalogItems.isEmpty()) {
            dismissRestoreDialog()
            return
        }
        val activeDialogTags = listOf(
            "RestorePurchaseDialogFragment",
            "RedeemSubscriptionDialogFragment"
        )
        // If either the restore or the redeem dialog is already added as a child, nothing new is
        // shown, so repeated emissions never stack dialogs.
        for (tag in activeDialogTags) {
            val fragment = childFragmentManager.findFragmentByTag(tag)
            if (fragment != null && fragment.isAdded) {
                return
            }
        }
        showRestorePurchaseDialog(true) { redeemPlan(uiState) }
    }

    /**
     * Dismisses only a restore dialog that is both added and visible. It runs on every non-plan
     * state and in onDestroyView. The redeem dialog is left alone.
     */
    private fun dismissRestoreDialog() {
        val fragment = childFragmentManager.findFragmentByTag("RestorePurchaseDialogFragment")
        if (fragment != null && fragment.isAdded && fragment.isVisible) {
            (fragment as DialogFragment).dismiss()
        }
    }

    /**
     * Reveals the spec, which onViewCreated hid, and sets its buttons. The secondary "redeem
     * subscription" button appears when any of the five flags is set; otherwise its text is set to
     * null. Reactivate passes all false, so it never shows that button.
     */
    internal fun configureSpec(
        spec: PageSpec2,
        primaryText: Int,
        isProductKey: Boolean,
        isPartnerCode: Boolean,
        isWalletKey: Boolean,
        isServiceProvider: Boolean,
        isAccount: Boolean,
        close: Boolean,
        onCloseClickListener: View.OnClickListener = View.OnClickListener { },
        onPrimaryClickListener: View.OnClickListener
    ) {
        spec.visibility = View.VISIBLE
        spec.setPrimaryButtonText(primaryText)
        spec.setPrimaryButtonOnClickListener(onPrimaryClickListener)
        if (isProductKey || isPartnerCode || isServiceProvider || isWalletKey || isAccount) {
            spec.setSecondaryButtonText(getString(R.string.redeem_subscription))
            spec.setSecondaryButtonOnClickListener(View.OnClickListener { showRedeemSubscriptionDialog("expired") })
        } else {
            spec.setSecondaryButtonText(null)
        }
        // With close false, the action bar and subtitle are not touched, so values set by an
        // earlier free ChoosePlan call remain.
        if (close) {
            spec.setActionBarVisibility(true)
            spec.setSubTitle("")
        }
        // The default listener does nothing, so only ChoosePlan gives the close button behaviour.
        spec.setModalCloseButtonOnClickListener(onCloseClickListener)
    }

    /**
     * Collection runs only while the view is at least STARTED. It is cancelled when the view stops
     * and starts again on the next start.
     */
    private fun observeUiState(): Job {
        val uiStateFlow = viewModel.uiStateFlow
        val lifecycleOwner = viewLifecycleOwner
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    LH.logger.logDebug("${this@ExpiredFragment}.uiStateFlow ${uiState::class.java.simpleName}")
                    // Clears any progress dialog before handling every non-Loading state, so
                    // progress never outlives the loading phase.
                    if (uiState != ExpiredViewModel.UIState.Loading) {
                        dismissProgressDialog()
                    }
                    when (uiState) {
                        ExpiredViewModel.UIState.Loading -> {
                            showProgressDialog(R.string.loading, false)
                        }
                        is ExpiredViewModel.UIState.None -> {
                            dismissRestoreDialog()
                            // None ends the screen and publishes the result the view model
                            // carries.
                            navigateBack(uiState.licenseActionResult)
                        }
                        is ExpiredViewModel.UIState.RefreshSubscription -> {
                            dismissRestoreDialog()
                            configureSpec(
                                spec = requireBinding.page,
                                primaryText = R.string.refresh_subscription,
                                isProductKey = uiState.productKey,
                                isWalletKey = uiState.walletKey,
                                isPartnerCode = uiState.partnerCode,
                                isServiceProvider = uiState.serviceProvider,
                                isAccount = uiState.account,
                                close = false,
                                onPrimaryClickListener = View.OnClickListener { viewModel.refreshSubscription() }
                            )
                        }
                        is ExpiredViewModel.UIState.Reactivate -> {
                            dismissRestoreDialog()
                            configureSpec(
                                spec = requireBinding.page,
                                primaryText = R.string.reactivate,
                                isProductKey = false,
                                isWalletKey = false,
                                isPartnerCode = false,
                                isServiceProvider = false,
                                isAccount = false,
                                close = false,
                                onPrimaryClickListener = View.OnClickListener { viewModel.reactivate() }
                            )
                        }
                        is ExpiredViewModel.UIState.ChoosePlan -> {
                            configureSpec(
                                spec = requireBinding.page,
                                primaryText = R.string.choose_plan,
                                isProductKey = uiState.productKey,
                                isWalletKey = uiState.walletKey,
                                isPartnerCode = uiState.partnerCode,
                                isServiceProvider = uiState.serviceProvider,
                                isAccount = uiState.account,
                                close = uiState.free,
                                onPrimaryClickListener = View.OnClickListener { trackExpiredEvent(uiState) },
                                onCloseClickListener = View.OnClickListener { handleBackPressed() }
                            )
                            // The restore dialog is checked after the spec is configured. The
                            // deeplink action is handled last, so any navigation starts from a
                            // configured screen.
                            showRestoreDialog(uiState)
                            handleDeeplinkArgs(uiState)
                        }
                    }
                }
            }
        }
    }

    /**
     * onCreate runs again when the fragment is recreated, so the displayed-paywall events are
     * tracked again. The request key is registered here, before onViewCreated adds the listener
     * for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.logDebug("$this.onCreate $savedInstanceState")
        Provider.analytics.trackEvent("ux:renewal_paywall_displayed")
        Provider.analytics.trackRenewalPaywallDisplayed()
        val requestKey = TAG
        setRequestKey(requestKey, LicenseActionResult::class.java)
    }

    /**
     * Inflates without attaching to the container and keeps the binding for the state handlers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LicenseFragmentExpiredBinding.inflate(inflater, container, false)
        .also {
            binding = it
        }
        .root

    override fun onDestroy() {
        super.onDestroy()
        LH.logger.logDebug("$this.onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The restore dialog is dismissed while the view still exists, and then the binding is
        // released.
        dismissRestoreDialog()
        binding = null
        LH.logger.logDebug("$this.onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        LH.logger.logDebug("$this.onPause")
    }

    override fun onResume() {
        super.onResume()
        LH.logger.logDebug("$this.onResume")
    }

    override fun onStart() {
        super.onStart()
        LH.logger.logDebug("$this.onStart")
    }

    override fun onStop() {
        super.onStop()
        LH.logger.logDebug("$this.onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LH.logger.logDebug("$this.onViewCreated $savedInstanceState")
        setActionBarVisible(false)
        setOnNavigateBackListener(::handleBackPressed)
        val requestKey = TAG
        setResultListener(requestKey, LicenseActionResult::class.java, viewModel::setLicenseActionResult)
        // Loading and None never make the spec visible, so the screen stays blank until a state
        // with buttons arrives.
        requireBinding.page.visibility = View.GONE // hidden until a UI state configures it
        // The collector is launched before the reload is requested.
        observeUiState()
        viewModel.reloadUiState()
    }
}
