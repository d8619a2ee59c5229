/*
 * Shows an onboarding paywall screen that draws the view model's ChoosePlan state: header images
 * and text, policy links, a primary purchase button, a secondary sign-in button and, when
 * redeemable products exist, a restore-purchase dialog. Fragment arguments carry the required
 * plans layout, an optional campaign and an optional one-shot action string that can jump straight
 * into purchase, product key or partner code flows. State arrives through a flow collected while
 * the view is started, and each ChoosePlan emission rebinds the whole screen. Every user action
 * goes through acceptLsaThen, which records license agreement acceptance before running it. Child
 * screens report back through request keys registered in onCreate and listened to in
 * onViewCreated.
 */
package com.pritario.feature.licensing.paywall

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.findNavController
import com.pritario.appsdk.setRequestKey
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.consent.ConsentRepository
import com.pritario.feature.licensing.ButtonRemoteConfig
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.StaticSettings
import com.pritario.feature.licensing.buildLinkSpannable
import com.pritario.feature.licensing.buildTrailingLinkSpannable
import com.pritario.feature.licensing.databinding.LicenseFragmentOnboardingSpec2Binding
import com.pritario.feature.licensing.getDrawableByName
import com.pritario.feature.licensing.getStringByName
import com.pritario.feature.licensing.saveLsaConsent
import com.pritario.feature.licensing.navigateToAuth
import com.pritario.feature.licensing.navigateToPartnerCode
import com.pritario.feature.licensing.navigateToProductKey
import com.pritario.feature.licensing.navigateToPlans
import com.pritario.feature.licensing.navigateToProducts
import com.pritario.feature.licensing.paywall.OnboardingViewModel.UIState.ChoosePlan
import com.pritario.feature.licensing.prompt.dismissProgressDialog
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.StoreCatalogAction
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OnboardingSpec2Fragment : Fragment() {

    /**
     * Resolved lazily because requireContext only works once the fragment is attached; the first
     * use is inside the acceptLsaThen coroutine.
     */
    private val consentRepository: ConsentRepository by lazy {
        Provider.getConsentRepository(requireContext())
    }

    /**
     * The factory runs on the first access to viewModel and hands the view model the application,
     * a SavedStateHandle, and the layout and campaign taken from the fragment arguments.
     */
    private val viewModel: OnboardingViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application: Application =
                    checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val handle: SavedStateHandle = createSavedStateHandle()
                // The layout argument is mandatory: without ARG_LAYOUT this throws a
                // NullPointerException when the view model is first created, while a missing
                // campaign is simply null.
                val layout = arguments?.getParcelable<PlansLayout>(ARG_LAYOUT)!!
                val campaign = arguments?.getParcelable<Campaign>(ARG_CAMPAIGN)
                Provider.createOnboardingViewModel(application, handle, layout, campaign)
            }
        }
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the destroyed view
     * hierarchy is not kept alive.
     */
    private var binding: LicenseFragmentOnboardingSpec2Binding? = null

    /**
     * The single pending consent-then-act coroutine; a new click cancels the previous one, so only
     * the latest action runs.
     */
    private var actionJob: Job? = null

    /**
     * Becomes true once an argument action is handled and then stays true for this instance, so
     * later ChoosePlan emissions do not start the flow again.
     */
    private var actionInFlight: Boolean = false

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val requiredBinding: LicenseFragmentOnboardingSpec2Binding
        get() = binding!!

    /**
     * repeatOnLifecycle stops collecting when the view drops below STARTED and restarts on return,
     * so a fresh emission after onResume rebinds the screen; states other than ChoosePlan are
     * ignored.
     */
    private fun setUIState(): Job {
        return viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    if (state is ChoosePlan) {
                        showChoosePlan(state)
                    }
                }
            }
        }
    }

    private fun showChoosePlan(state: ChoosePlan) {
        // Every emission rebinds links, header and buttons; setting click listeners replaces the
        // previous ones rather than stacking them.
        bindPolicyLinks(requiredBinding)
        showHeaderHints(state.headerHints)
        bindButton(
            binding = requiredBinding,
            text = R.string.license_button_see_plans,
            canAcceptRemoteConfig = true,
            canSkip = true,
            enablePaywall = true,
            hidePolicyLinks = false,
            onPrimaryClick = View.OnClickListener { startPurchase(state) },
        )
        // Example: the first emission with action "plans" and hasEula true starts the purchase and
        // sets the flag, so later emissions skip this step. When nothing matches, the flag stays
        // false, but the action has already been removed, so later calls also return false.
        if (!actionInFlight) {
            actionInFlight = handleArguments(state)
        }
        updateRestorePurchaseDialog(state)
    }

    private fun bindPolicyLinks(binding: LicenseFragmentOnboardingSpec2Binding) = with(binding) {
        // The two link texts are joined by one space; a tap anywhere on the view opens the policy
        // links dialog.
        thirdTextView.text = SpannableStringBuilder()
            .append(requireContext().buildLinkSpannable())
            .append(" ")
            .append(requireContext().buildTrailingLinkSpannable())
        thirdTextView.setOnClickListener {
            this@OnboardingSpec2Fragment.showPolicyLinksDialog()
        }
    }

    /** Shows the header images, title and description. */
    private fun showHeaderHints(hints: OnboardingHeaderHints) {
        // Images come from static settings, while the title and description come from the state's
        // header hints, looked up by resource name.
        val staticSettings: StaticSettings = Provider.getStaticSettings(requireContext())

        val layoutTitle = requireContext().getStringByName(hints.onboardingHeader.titleResName)
        val layoutDescription = requireContext().getStringByName(hints.onboardingHeader.descriptionResName)

        val toolbarRight: Drawable? =
            requireContext().getDrawableByName(staticSettings.onboardingSpec2.imageResName)
        val toolbarLeft: Drawable? =
            requireContext().getDrawableByName(staticSettings.onboardingSpec2.brandResName)

        // A null drawable leaves the image view empty.
        requiredBinding.imageView.setImageDrawable(toolbarRight)
        requiredBinding.secondImageView.setImageDrawable(toolbarLeft)

        // The content description mirrors the text, so screen readers announce the same string.
        requiredBinding.secondTextView.apply {
            text = layoutTitle
            contentDescription = layoutTitle
        }
        requiredBinding.firstTextView.apply {
            text = layoutDescription
            contentDescription = layoutDescription
        }
    }

    private fun handleArguments(state: ChoosePlan): Boolean {
        val action = arguments?.getString(ARG_ACTION)
        // The first matching branch wins. Every branch needs hasEula, and the product key and
        // partner code branches also need their state flags; a null or unknown action returns
        // false.
        val isHandled = when {
            action == ACTION_PURCHASE && state.hasEula -> {
                startPurchase(
                    state = state,
                    originPrefix = "#Deeplink",
                )
                true
            }
            /** Enter Product Key workflow. */
            (action == ACTION_PRODUCT_KEY) && state.hasProductKey && state.hasEula -> {
                navigateToProductKey()
                true
            }
            /** Enter Partner Code workflow. */
            (action == ACTION_PARTNER_CODE) && state.hasPartnerCode && state.hasEula -> {
                navigateToPartnerCode()
                true
            }
            else -> {
                false
            }
        }
        // The action is removed whether or not it was handled, so it is used at most once,
        // including if the same arguments bundle is restored later.
        arguments?.remove(ARG_ACTION)
        return isHandled
    }

    private fun bindButton(
        binding: LicenseFragmentOnboardingSpec2Binding,
        @StringRes text: Int,
        /** Button text and colors can be replaced with remotely configured values. */
        canAcceptRemoteConfig: Boolean,
        canSkip: Boolean,
        enablePaywall: Boolean,
        hidePolicyLinks: Boolean,
        onPrimaryClick: View.OnClickListener,
    ) = with(binding) {
        // Policy links stay visible unless hidePolicyLinks is set.
        thirdTextView.isVisible = !hidePolicyLinks
        primaryButton.text = getString(text)
        if (canAcceptRemoteConfig) {
            val config: ButtonRemoteConfig = Provider.remoteConfig.offerCardsButtonConfig
            // Remote text wins unless it is empty, in which case the resource text is used; each
            // remote color is applied only when it is non-null.
            primaryButton.text = config.text.ifEmpty { getText(text) }
            config.colorValue?.let { color -> primaryButton.setTextColor(color.toInt()) }
            config.backgroundColor
                ?.let { color -> primaryButton.setBackgroundColor(color.toInt()) }
        }

        // Both buttons go through acceptLsaThen, so agreement acceptance is recorded before any
        // navigation.
        primaryButton.setOnClickListener { view ->
            acceptLsaThen { onPrimaryClick.onClick(view) }
        }

        val secondaryButton = requiredBinding.secondaryButton
        // Hidden when canSkip is false; a sign-in click sends the analytics event before opening
        // the auth page.
        secondaryButton.isVisible = canSkip
        secondaryButton.setOnClickListener {
            acceptLsaThen {
                Provider.analytics.trackOnboardingSignIn()
                navigateToAuthPage(enablePaywall)
            }
        }
    }

    private fun updateRestorePurchaseDialog(state: ChoosePlan) {
        // The dialog is offered only when a redeem layout with at least one product exists;
        // otherwise any restore dialog already showing is dismissed.
        if (state.restoreOffers != null && state.restoreOffers.storeCatalogItems.isNotEmpty()) {
            // Don't stack the restore dialog on top of another dialog.
            val isDialogShown = listOf(
                "RestorePurchaseDialogFragment",
                "PolicyLinksDialogFragment",
                "RedeemSubscriptionDialogFragment",
                "OnboardingCloseConfirmationDialogFragment",
            ).any { tag ->
                val fragment = childFragmentManager.findFragmentByTag(tag)
                // A tagged fragment counts as shown only while it is still added.
                fragment != null && fragment.isAdded
            }
            // The restore dialog is in the list itself, so repeated emissions while it is open
            // never show a second copy.
            if (isDialogShown) return
            showRestorePurchaseDialog(state.hasEula) {
                acceptLsaThen {
                    // The same origin string goes to analytics and to the redeem navigation.
                    Provider.analytics.trackRestorePurchase("#Onboard #Redeem")
                    navigateToProducts(
                        products = state.restoreOffers.storeCatalogItems,
                        hashtags = "#Onboard #Redeem",
                    )
                }
            }
            return
        }
        dismissRestoreDialog()
    }

    private fun dismissRestoreDialog() {
        // The tagged fragment is cast to DialogFragment and dismissed only when it is both added
        // and visible.
        childFragmentManager.findFragmentByTag("RestorePurchaseDialogFragment")?.let {
            if (it.isAdded && it.isVisible) {
                (it as DialogFragment).dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = LicenseFragmentOnboardingSpec2Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The restore dialog is dismissed before the binding is cleared, so it does not outlive
        // the view.
        dismissRestoreDialog()
        binding = null
        LH.logger.logDebug("$this.onDestroyView")
    }

    /**
     * Every close option leads to the same success result and back navigation.
     */
    private fun handleCloseOption(option: OnboardingCloseConfirmationOption) =
        navigateBack(UserSetup.success)

    private fun startPurchase(state: ChoosePlan, originPrefix: String? = null) {
        purchasePlan(state, originPrefix)
    }

    private fun purchasePlan(state: ChoosePlan, originPrefix: String?) {
        // Example: originPrefix "#Deeplink" with a campaign gives origin "#Onboard #Deeplink
        // #Campaign"; with neither it is just "#Onboard".
        val prefix = originPrefix?.let { " $it" } ?: ""
        val campaignPrefix =
            state.campaign?.let { " #Campaign" } ?: ""
        navigateToPlans(
            plansSpec = state.layout.plansSpec,
            storeCatalogAction = StoreCatalogAction.Purchase,
            campaign = state.campaign,
            hashtags = "#Onboard$prefix$campaignPrefix",
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Request keys are registered before the view exists; the matching result listeners are
        // attached in onViewCreated.
        setRequestKey(LICENSE_REQUEST_KEY, LicenseActionResult::class.java)
        setRequestKey(CLOSE_OPTION_REQUEST_KEY, OnboardingCloseConfirmationOption::class.java)
    }

    override fun onResume() {
        super.onResume()
        LH.logger.logDebug("$this.onResume")
        // Asks for fresh state on every resume, including a return from child screens; the started
        // collector then redraws the screen.
        viewModel.reloadUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarVisible(false)

        // Intercept the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = navigateBack(UserSetup.success)
            })

        // License results from child screens are passed on to the view model.
        setResultListener(LICENSE_REQUEST_KEY, LicenseActionResult::class.java) {
            viewModel.onLicenseActionResult(it)
        }

        setResultListener(CLOSE_OPTION_REQUEST_KEY, OnboardingCloseConfirmationOption::class.java) {
            handleCloseOption(it)
        }

        // The close button is always hidden here, which leaves back as the way out.
        requiredBinding.closeButton.isVisible = false
        setUIState()
        // Called after collection has started, so the state it produces reaches the collector.
        viewModel.reloadUIState()
    }

    /** Cancels the pending action and runs [action] once the license agreement is accepted. */
    private fun acceptLsaThen(action: () -> Unit) {
        actionJob?.cancel()
        actionJob = viewLifecycleOwner.lifecycleScope.launch {
            // The block pauses while the view is below STARTED and is cancelled with the view; the
            // action runs only after saveLsaConsent returns.
            viewLifecycleOwner.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
                consentRepository.saveLsaConsent()
                action()
            }
        }
    }

    private fun navigateBack(result: LicenseActionResult) {
        LH.logger.logDebug("$this.navigateBack")
        // Progress and restore dialogs are cleared first, then the result is set before the pop so
        // the previous destination receives it.
        dismissProgressDialog()
        dismissRestoreDialog()
        setResult(result, LicenseActionResult::class.java)
        findNavController().popBackStack()
    }

    private fun navigateToAuthPage(enablePaywall: Boolean) {
        when {
            // With the paywall enabled, a custom auth page with the primary flag on and the
            // secondary flag off is used; otherwise the default auth page opens.
            enablePaywall -> navigateToAuth(page = AuthPage {
                startSignIn = true
                signUp = false
            })
            else -> navigateToAuth()
        }
    }

    /** Provides a factory method to create the fragment arguments including the campaign. */
    companion object {

        /**
         * Each key is the class name plus a suffix, which keeps the two keys apart from each
         * other.
         */
        private val LICENSE_REQUEST_KEY = OnboardingSpec2Fragment::class.java.name + ".1"

        private val CLOSE_OPTION_REQUEST_KEY = OnboardingSpec2Fragment::class.java.name + ".2"

        private const val ARG_LAYOUT = "plans_layout"

        private const val ARG_CAMPAIGN = "campaign"

        private const val ARG_ACTION = "action"

        /**
         * These strings are compared with the action argument in handleArguments; "plans" starts a
         * purchase.
         */
        private const val ACTION_PURCHASE = "plans"

        private const val ACTION_PRODUCT_KEY = "product_key"

        private const val ACTION_PARTNER_CODE = "partner_code"

        /**
         * A null action means no flow starts automatically; the layout and campaign are read back
         * when the view model is created.
         */
        fun createArguments(
            plansLayout: PlansLayout,
            campaign: Campaign?,
            action: String?,
        ): Bundle = bundleOf(ARG_LAYOUT to plansLayout, ARG_CAMPAIGN to campaign, ARG_ACTION to action)
    }
}
