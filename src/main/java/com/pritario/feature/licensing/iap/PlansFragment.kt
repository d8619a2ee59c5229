/*
 * Fragment helpers for registering activity-result launchers and for reaching the parent fragment
 * that handles plan actions.
 */
package com.pritario.feature.licensing.iap

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.campaigns.fragment.purchases.domain.PurchaseListener
import com.pritario.appsdk.getResult
import com.pritario.appsdk.setRequestKey
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.PlansSpec
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentPlansBinding
import com.pritario.feature.licensing.getActionBar
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.navigateToAuth
import com.pritario.feature.licensing.navigateToErrorFragment
import com.pritario.feature.licensing.navigateToReceipt
import com.pritario.feature.licensing.paywall.showRedeemSubscriptionDialog
import com.pritario.feature.licensing.prompt.ErrorAction
import com.pritario.feature.licensing.resetActionBarVisibility
import com.pritario.feature.licensing.showLicenseErrorDialog
import com.pritario.appsdk.setResult
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.StoreClient
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem
import com.pritario.license.provider.model.StoreProduct
import com.pritario.license.provider.model.StorePurchase
import com.pritario.license.provider.model.StorePurchaseResult
import com.pritario.license.provider.model.storeReceipt
import com.weldera.idppm.IDPPMHostActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Registers with the given registry when one is supplied, otherwise with the fragment's default registry
fun <I, O> Fragment.registerForResult(
    registry: ActivityResultRegistry?,
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>,
): ActivityResultLauncher<I> =
    if (registry != null) {
        // Passing a registry lets the caller control how results are delivered.
        registerForActivityResult(contract, registry, callback)
    } else {
        registerForActivityResult(contract, callback)
    }

/**
 * This throws if there is no parent fragment, and the cast throws ClassCastException if the parent
 * does not implement PlansAction.
 */
fun Fragment.requirePlansAction(): PlansAction = requireParentFragment() as PlansAction

/*
 * Hosts the subscription plans screen, choosing a child plan page for the state that
 * PlansViewModel emits and carrying out the purchase, activation, identity-check and login steps
 * that state asks for. Lifecycle callbacks register result keys and the IDV launcher, then collect
 * the view model's state while the view is started. Each state is sent to a handler that switches
 * the loading, message and container views, or calls back into the view model. Handlers often
 * report a step as pending before they launch it. The last plans state is cached, and the
 * PlansAction members read from that cache.
 */
/**
 * Fragment to show subscriptions plans.
 */
// Too many functions.
@Suppress("TooManyFunctions")
class PlansFragment : Fragment(), PlansAction {
    /**
     * Request keys for fragment results. Both are registered in onCreate and read or listened for
     * in onViewCreated. Only the license key is visible outside this class.
     */
    companion object {
        @Suppress("ObjectPropertyName")
        val licenseResultKey = PlansFragment::class.java.name + ".1"

        private val errorResultKey = PlansFragment::class.java.name + ".2"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: LicenseFragmentPlansBinding? = null

    /**
     * Throws if read outside the view lifecycle, for example from a state handler after
     * onDestroyView.
     */
    private val requiredBinding: LicenseFragmentPlansBinding
        get() = binding!!

    /**
     * Built with the application from the creation extras and a SavedStateHandle, so the view
     * model can keep state across process recreation.
     */
    private val viewModel by viewModels<PlansViewModel> {
        viewModelFactory {
            initializer {
                val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                Provider.createPlansViewModel(application, createSavedStateHandle())
            }
        }
    }

    /**
     * Holds the result of the last popBackStack, so a second navigateBack after a successful pop
     * does nothing.
     */
    private var navigatedBack = false

    /**
     * Created on first use and needs an attached activity at that point.
     */
    private val storeClient by lazy { createStoreClient() }

    /**
     * Null until startPurchase stores the campaign's listener. It is then passed along to the view
     * model's store and exit actions.
     */
    private var purchaseListener: PurchaseListener? = null

    /**
     * Assigned in onCreate. handleIdv must not run before that.
     */
    private lateinit var idvResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The last plans state seen. The PlansAction properties fall back to defaults while it is
     * null.
     */
    private var purchasePlans: PlansViewModel.UIState.PurchasePlans? = null

    private fun createStoreClient(): StoreClient = Provider.getStoreClient(requireActivity())

    /**
     * addPlanFragment is false while a plan page is in the container, so that page is kept rather
     * than replaced.
     */
    private fun showPlans(showPlans: PlansViewModel.UIState.PurchasePlans, addPlanFragment: Boolean) {
        when (val plans = showPlans.plans) {
            is PlansViewModel.Plans.Ipm -> {
                getActionBar()?.hide()
                showFragmentContainer()
                if (addPlanFragment) {
                    val planFragment = PlansSpec4Fragment()
                    childFragmentManager.commit {
                        replace(R.id.fragment_container, planFragment, "PlansSpecFragment")
                    }
                }
            }
            is PlansViewModel.Plans.Native -> {
                // A restore shows no plan page. It hides the bar, shows the spinner and starts
                // purchasing the first listed product straight away.
                if (showPlans.storeCatalogAction == StoreCatalogAction.Restore) {
                    getActionBar()?.hide()
                    showLoadingIndicator()
                    viewModel.onActionPurchase(showPlans.plans.products[0])
                } else {
                    getActionBar()?.let {
                        // A value of 0 makes the action bar use its theme's default up indicator.
                        // The back arrow is shown only for free users.
                        it.setHomeAsUpIndicator(if (showPlans.free) com.avast.android.ui.R.drawable.ic_arrow_back else 0)
                        it.show()
                    }
                    showFragmentContainer()

                    if (addPlanFragment) {
                        // PLANS_SPEC2 and PLANS_SPEC3 get their own pages. Any other spec falls
                        // back to PlansSpec1Fragment.
                        val planFragment = when (showPlans.plans.plansSpec) {
                            PlansSpec.PLANS_SPEC2 -> PlansSpec2Fragment()
                            PlansSpec.PLANS_SPEC3 -> PlansSpec3Fragment()
                            else -> PlansSpec1Fragment()
                        }
                        childFragmentManager.commit {
                            replace(R.id.fragment_container, planFragment, "PlansSpecFragment")
                        }
                    }
                }
            }
        }
    }

    /**
     * A null store result means the store flow has not run yet, so it is started. On success the
     * license activation follows. On failure a restore exits through the listener, and a normal
     * purchase only leaves the purchase step.
     */
    private fun handlePurchase(purchaseAction: PlansViewModel.PurchaseAction.Purchase) {
        when (val result = purchaseAction.storePurchaseResult) {
            null -> {
                showFragmentContainer()
                viewModel.onActionPurchaseStore(storeClient, purchaseListener)
            }
            is StorePurchaseResult.Success -> {
                getActionBar()?.hide()
                showLoadingMessage(getString(R.string.activating_license))
                finishPurchase(purchaseAction)
            }
            is StorePurchaseResult.Failure -> {
                // catalogAction reads the cached plans and treats a missing cache as Purchase, so
                // this branch needs a cached Restore state.
                if (catalogAction == StoreCatalogAction.Restore) {
                    viewModel.onActionExit(purchaseListener)
                } else {
                    viewModel.onActionPurchaseExit()
                }
            }
        }
    }

    /**
     * Shows only the plan content and hides both loading views.
     */
    private fun showFragmentContainer() {
        with(requiredBinding) {
            fragmentContainer.isVisible = true
            loadingIndicator.isVisible = false
            loadingIndicatorMessage.isVisible = false
        }
    }

    /**
     * Pops the navigation back stack at most once per fragment instance.
     */
    private fun navigateBack() {
        LH.logger.logDebug("$this.navigateBack $navigatedBack")
        if (navigatedBack) return

        navigatedBack = findNavController().popBackStack()
    }

    private fun handleErrorAction(errorAction: ErrorAction) {
        LH.logger.logDebug("$this.onErrorActionResult: errorAction=$errorAction")
        // Only the first error button retries activation. Every other choice, including dismissal,
        // takes the default error path.
        when (errorAction) {
            ErrorAction.BUTTON1 -> viewModel.onActionActivateErrorRetry()
            else -> viewModel.onActionExit()
        }
    }

    private fun handleLicenseActionResult(licenseActionResult: LicenseActionResult) {
        LH.logger.logDebug("$this.onLicenseActionResult: licenseActionResult=$licenseActionResult")
        // Store license results go to activation, and the four redeem-style actions go to redeem.
        // Login results go to login, and any other action is dropped.
        when (licenseActionResult.licenseAction) {
            LicenseAction.GET_STORE_LICENSE -> viewModel.onActionActivateResult(licenseActionResult.licenseResult)
            LicenseAction.GET_REGISTERED_LICENSE,
            LicenseAction.GET_WALLET_KEY_LICENSE,
            LicenseAction.GET_PRODUCT_KEY_LICENSE,
            LicenseAction.GET_PARTNER_CODE_LICENSE ->
                viewModel.onActionRedeem(licenseActionResult)
            LicenseAction.LOGIN -> viewModel.onActionLogin(licenseActionResult.licenseResult)
            else -> {} // ignored
        }
    }

    /**
     * repeatOnLifecycle stops collecting at ONSTOP and starts again at STARTED. Each restart
     * collects from scratch, so the latest state is handled again. The pending calls made before a
     * launch keep that repeat from relaunching a screen.
     */
    private fun collectUiState(): Job {
        val uiStateFlow = viewModel.uiState
        val owner = viewLifecycleOwner
        return owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    when (uiState) {
                        is PlansViewModel.UIState.Init -> handleInit(uiState)
                        is PlansViewModel.UIState.PurchasePlans -> {
                            purchasePlans = uiState
                            // The step in progress is carried out; plans with no step are shown,
                            // and the plan page already in the container is kept.
                            when (val action = uiState.action) {
                                is PlansViewModel.PurchaseAction.Idv -> handleIdv(action)
                                is PlansViewModel.PurchaseAction.Init -> handleInit(action)
                                is PlansViewModel.PurchaseAction.Login -> handleLogin(action)
                                is PlansViewModel.PurchaseAction.Purchase -> handlePurchase(action)
                                null -> showPlans(uiState, childFragmentManager.findFragmentByTag("PlansSpecFragment") == null)
                            }
                        }
                        is PlansViewModel.UIState.None -> {
                            // report result back to the caller
                            setResult(uiState.result, LicenseActionResult::class.java)
                            navigateBack()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the plan content visible with the spinner over it, and shows no message.
     */
    private fun showLoading() {
        with(requiredBinding) {
            fragmentContainer.isVisible = true
            loadingIndicator.isVisible = true
            loadingIndicatorMessage.isVisible = false
        }
    }

    /**
     * Hides the plan content and shows only the spinner.
     */
    private fun showLoadingIndicator() {
        with(requiredBinding) {
            fragmentContainer.isVisible = false
            loadingIndicator.isVisible = true
            loadingIndicatorMessage.isVisible = false
        }
    }

    /**
     * Hides the plan content and shows the spinner with a caption, such as the activating-license
     * text.
     */
    private fun showLoadingMessage(message: String) {
        with(requiredBinding) {
            fragmentContainer.isVisible = false
            loadingIndicator.isVisible = true
            loadingIndicatorMessage.isVisible = true
            loadingIndicatorMessage.text = message
        }
    }

    /**
     * A registered device goes to the receipt builder with the product and purchase. Otherwise the
     * view model activates the license directly.
     */
    private fun sendReceipt(registeredDevice: Boolean, storeProduct: StoreProduct, storePurchase: StorePurchase) {
        if (registeredDevice) {
            navigateToReceipt(
                storeReceipt = storeReceipt {
                    this.storeProduct = storeProduct
                    this.storePurchase = storePurchase
                },
            )
        } else {
            viewModel.onActionActivate()
        }
    }

    private fun finishPurchase(purchaseAction: PlansViewModel.PurchaseAction.Purchase) {
        // This cast holds because finishPurchase is called only from the Success branch of
        // handlePurchase.
        val success = purchaseAction.storePurchaseResult as StorePurchaseResult.Success
        // A null activation result means activation has not run yet. Success exits through the
        // purchase listener, and Failure opens the error page.
        when (val result = purchaseAction.activateLicenseResult) {
            null -> {
                // webActivation is nullable, and both null and false count as an unregistered
                // device.
                val registeredDevice = purchaseAction.webActivation == true
                // Only the first store purchase goes into the receipt.
                sendReceipt(registeredDevice, purchaseAction.product.storeProduct, success.storePurchases.first())
            }
            is LicenseResult.Success -> viewModel.onActionExit(purchaseListener)
            is LicenseResult.Failure -> navigateToErrorFragment(
                R.string.errorTitle,
                R.string.errorMessage,
                R.string.errorButton,
                true,
            )
        }
    }

    /**
     * With no request data the IDV step exits. With data and no success yet, it is marked pending
     * and the IDV activity is launched. A state that has already succeeded does nothing here.
     */
    private fun handleIdv(idvAction: PlansViewModel.PurchaseAction.Idv) {
        val requestData = idvAction.requestData
        if (requestData == null) {
            viewModel.onActionIdvExit()
        } else {
            if (!idvAction.requestSuccess) {
                viewModel.onActionIdvPending()
                IDPPMHostActivity.launch(requestData, idvResultLauncher, requireActivity())
            }
        }
    }

    /**
     * Plans load from the first Init; a load in progress shows the spinner and a failed load the
     * error prompt.
     */
    private fun handleInit(init: PlansViewModel.UIState.Init) {
        when {
            init.loading -> showLoadingIndicator()
            init.licenseResultFailure != null -> showLicenseErrorDialog(
                licenseResultFailure = init.licenseResultFailure,
                closeAction = { viewModel.onActionExit() },
            ) { viewModel.onActionExit() }
            else -> viewModel.onActionLoadPlans(storeClient)
        }
    }

    /**
     * A state that is neither loading nor failed changes nothing. A failure shows the plan content
     * with an error prompt whose buttons do nothing.
     */
    private fun handleInit(initAction: PlansViewModel.PurchaseAction.Init) {
        if (initAction.loading) {
            showLoading()
        } else if (initAction.licenseResultFailure != null) {
            showFragmentContainer()
            showLicenseErrorDialog(
                licenseResultFailure = initAction.licenseResultFailure,
                closeAction = {},
            ) { }
        }
    }

    private fun handleLogin(loginAction: PlansViewModel.PurchaseAction.Login) {
        // Marks the login as pending before navigating, so a repeated state does not open the auth
        // page twice.
        if (!loginAction.requestSuccess) {
            viewModel.onActionLoginPending()
            navigateToAuth(page = loginAction.authPage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.logDebug("$this.onCreate: $savedInstanceState")
        // Request keys are set here, before onViewCreated reads or listens for results on them.
        setRequestKey<LicenseActionResult>(licenseResultKey)
        setRequestKey<ErrorAction>(errorResultKey)

        // Registration happens in onCreate because activity result launchers must be registered
        // before the fragment reaches STARTED.
        idvResultLauncher = registerActivityResult(Provider.activityResultRegistry(), ActivityResultContracts.StartActivityForResult()) { result ->
            val idvResult = Provider.parseIdvResult(result)

            LH.logger.logDebug("$this.idvResultLauncher: response=$idvResult")
            // The parsed IDV result goes back to the view model, which then emits the next state.
            viewModel.onActionIdv(idvResult)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = LicenseFragmentPlansBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LH.logger.logDebug("$this.onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
        // Drops the binding so it does not outlive the view. requiredBinding throws after this
        // point.
        binding = null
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
        LH.logger.logDebug("$this.onViewCreated: $savedInstanceState")
        resetActionBarVisibility(null)
        // Back presses take the same path as the default error action.
        setOnNavigateBackListener { viewModel.onActionExit() }

        // Seeds the cache from the current state, so child pages that ask for plans before
        // collection starts still see them.
        purchasePlans = viewModel.uiState.value as? PlansViewModel.UIState.PurchasePlans

        // A result that arrived while no listener was set is handled at once. Otherwise a listener
        // is installed for results that come later.
        getResult<LicenseActionResult>(licenseResultKey)?.let { licenseActionResult ->
            handleLicenseActionResult(licenseActionResult)
        } ?: setResultListener<LicenseActionResult>(licenseResultKey) { licenseActionResult ->
            handleLicenseActionResult(licenseActionResult)
        }

        getResult<ErrorAction>(errorResultKey)?.let { errorAction ->
            handleErrorAction(errorAction)
        } ?: setResultListener<ErrorAction>(errorResultKey) { errorAction ->
            handleErrorAction(errorAction)
        }

        // The returned Job is not kept. Collection ends with the view lifecycle.
        collectUiState()
    }

    /**
     * Keeps the listener for later exits, then starts the purchase for the given SKU through the
     * store client.
     */
    override fun startPurchase(sku: String, listener: PurchaseListener) {
        purchaseListener = listener
        LH.logger.logDebug("$this.onPurchaseAndActivate: sku=$sku")
        viewModel.onActionPurchase(storeClient, sku, listener)
    }

    override fun refresh() {
        viewModel.onActionPlansShown()
    }

    /**
     * Only IPM plans carry a campaign. It is null for native plans or when nothing is cached.
     */
    override val campaign: Campaign?
        get() = (purchasePlans?.plans as? PlansViewModel.Plans.Ipm)?.campaign

    override fun onCampaignError(campaignError: RequestCampaignFragmentListener.CampaignError, message: String) {
        viewModel.onActionCampaignError(campaignError, message)
    }

    override fun selectItem(product: StoreCatalogItem) {
        LH.logger.logDebug("$this.onPurchaseAndActivate")
        viewModel.onActionPurchase(product)
    }

    /**
     * Reports the SKU of the current product from the cached plans, or null if there is none.
     */
    override val planName: String?
        get() = purchasePlans?.currentProductSku

    override fun dismiss() {
        showRedeemSubscriptionDialog("paywall")
    }

    override val catalogAction: StoreCatalogAction
        get() = purchasePlans?.storeCatalogAction ?: StoreCatalogAction.Purchase

    /**
     * Empty string when no plans state is cached.
     */
    override val planId: String
        get() = purchasePlans?.hashtags ?: ""

    /**
     * Empty unless the cached plans are native.
     */
    override val plans: List<StoreCatalogItem>
        get() = (purchasePlans?.plans as? PlansViewModel.Plans.Native)?.products ?: listOf()

    /**
     * A retry from a campaign page closes the campaign through the view model.
     */
    override fun retry() {
        viewModel.onActionCampaignClose()
    }
}

/**
 * Registers an activity result callback with the given registry, or with the fragment's own one when none is given.
 */
internal fun <I, O> Fragment.registerActivityResult(
    registry: ActivityResultRegistry?,
    contract: ActivityResultContract<I, O>,
    callback: (O) -> Unit,
): ActivityResultLauncher<I> =
    if (registry != null) {
        // Uses the registry from Provider when one is given, as with the IDV launcher.
        registerForActivityResult(contract, registry) { callback(it) }
    } else {
        // Falls back to the fragment's own registry when the given one is null.
        registerForActivityResult(contract) { callback(it) }
    }
