/*
 * Hosts an onboarding screen that collects the view model's UI state flow and renders each state.
 * For each state it swaps in a header child fragment, binds the policy text and sets up the
 * primary, sign-in and redeem controls. Every control's click goes through acceptLsaThen, which
 * cancels the previous pending action and records the licence agreement before launching the new
 * one. Results come back through request keys registered in onCreate and listeners attached in
 * onViewCreated: license results go to the view model, close-confirmation choices to
 * onCloseConfirmationOption. Leaving always goes through navigateBack, and a one-shot "action"
 * argument can jump straight to plans, product key or partner code.
 */
package com.pritario.feature.licensing.paywall

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.pritario.appsdk.clearResultListener
import com.pritario.appsdk.setRequestKey
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.consent.ConsentRepository
import com.pritario.feature.licensing.Campaign
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.OnboardingHeaderSpec
import com.pritario.feature.licensing.PlansLayout
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.saveLsaConsent
import com.pritario.feature.licensing.buildLinkSpannable
import com.pritario.feature.licensing.buildTrailingLinkSpannable
import com.pritario.feature.licensing.databinding.LicenseFragmentOnboardingBinding
import com.pritario.feature.licensing.collectInFragmentView
import com.pritario.feature.licensing.getStringByName
import com.pritario.feature.licensing.launchInMainScope
import com.pritario.feature.licensing.navigateToAuth
import com.pritario.feature.licensing.navigateToPartnerCode
import com.pritario.feature.licensing.navigateToProductKey
import com.pritario.feature.licensing.navigateToPlans
import com.pritario.feature.licensing.navigateToProducts
import com.pritario.feature.licensing.paywall.OnboardingViewModel.UIState
import com.pritario.feature.licensing.paywall.OnboardingViewModel.ValuePropositionSource
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.feature.licensing.prompt.dismissProgressDialog
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.licensing.analytics.Analytics
import kotlinx.coroutines.Job

internal class OnboardingSpec1Fragment : Fragment() {
    private var sdkReady = false
    private val consentRepository: ConsentRepository by lazy {
        Provider.getConsentRepository(requireContext())
    }
    /**
     * Built from the application in the creation extras, a SavedStateHandle, the "plans_layout"
     * argument and the optional "campaign" argument. The arguments must hold "plans_layout", or
     * the first access to viewModel throws.
     */
    private val viewModel: OnboardingViewModel by viewModels {
        viewModelFactory {
            initializer {
                Provider.createOnboardingViewModel(
                    (this[APPLICATION_KEY] ?: error("Required value was null.")),
                    createSavedStateHandle(),
                    arguments?.getParcelable<PlansLayout>("plans_layout")!!,
                    arguments?.getParcelable<Campaign>("campaign")
                )
            }
        }
    }

    companion object {
        /**
         * Both keys are the class name plus a suffix, so they are distinct for this fragment and
         * for each other.
         */
        private val resultKey = "${OnboardingSpec1Fragment::class.java.name}.1"
        private val closeOptionKey = "${OnboardingSpec1Fragment::class.java.name}.2"

        /**
         * The bundle keys must match those read by the view model factory and by handleDeeplink.
         * campaign and action may be null.
         */
        fun createArguments(
            plansLayout: PlansLayout,
            campaign: Campaign?,
            action: String?
        ): Bundle = bundleOf(
            "plans_layout" to plansLayout,
            "campaign" to campaign,
            "action" to action
        )
    }

    private var _binding: LicenseFragmentOnboardingBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Any access outside that window throws.
     */
    private val binding: LicenseFragmentOnboardingBinding get() = _binding!!
    /**
     * Holds the last job started by acceptLsaThen, so the next click can cancel it.
     */
    private var pendingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.logDebug("$this.onCreate $savedInstanceState")
        // The request keys are registered here, before onViewCreated attaches listeners for the
        // same keys.
        setRequestKey(resultKey, LicenseActionResult::class.java)
        setRequestKey(closeOptionKey, OnboardingCloseConfirmationOption::class.java)
        // Runs on every creation, including re-creation, so the state is rebuilt even when the
        // view model instance survives.
        viewModel.reloadUIState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LicenseFragmentOnboardingBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LH.logger.logDebug("$this.onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any restore-purchase dialog before the binding is dropped, so it does not stay
        // over a screen that has no view.
        dismissRestorePurchaseDialog()
        _binding = null
        LH.logger.logDebug("$this.onDestroyView")
    }

    override fun onPause() {
        super.onPause()
        LH.logger.logDebug("$this.onPause")
    }

    override fun onResume() {
        super.onResume()
        LH.logger.logDebug("$this.onResume")
        // Runs on each resume, so coming back from another screen is tracked again.
        viewModel.trackEulaView()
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
        // The callback is tied to viewLifecycleOwner, so it goes away with the view. When the view
        // model offers an exit confirmation, back shows that dialog. Otherwise the screen leaves
        // with a failure result.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.exitConfirmation?.let { confirmation ->
                    this@OnboardingSpec1Fragment.showOnboardingCloseConfirmation(confirmation)
                } ?: navigateBack(UserSetup.failure)
            }
        })
        setResultListener(resultKey, LicenseActionResult::class.java, viewModel::onLicenseActionResult)
        setResultListener(
            closeOptionKey,
            OnboardingCloseConfirmationOption::class.java,
            ::onCloseConfirmationOption
        )
        // Hidden until a non-error state has been bound. It stays hidden when a deeplink navigates
        // away first.
        binding.scrollView.isVisible = false
        setUIState()
    }

    /**
     * CLOSE_APP tracks the exit and leaves with failure. CANCEL only tracks the cancellation and
     * leaves the screen as it is.
     */
    private fun onCloseConfirmationOption(option: OnboardingCloseConfirmationOption) {
        when (option) {
            OnboardingCloseConfirmationOption.CLOSE_APP -> {
                Analytics.getInstance().trackCloseConfirmationExit()
                navigateBack(UserSetup.failure)
            }
            OnboardingCloseConfirmationOption.CANCEL ->
                Analytics.getInstance().trackCloseConfirmationCancelled()
        }
    }

    /**
     * Loading waits for the next state; None closes the screen with its result, and an Error state
     * is logged and closes it. Only AcceptLsa and ChoosePlan are rendered; any other state throws
     * UnsupportedOperationException.
     */
    private fun setUIState(): Job = collectInFragmentView(viewModel.uiStateFlow) { uiState ->
        if (uiState is UIState.Loading) return@collectInFragmentView
        if (uiState is UIState.None) return@collectInFragmentView navigateBack(uiState.licenseActionResult)
        if (uiState is UIState.Error) {
            LH.logger.logError(uiState.error.toString())
            navigateBack(UserSetup.failure)
        } else {
            showHeader(
                when (uiState) {
                    is UIState.AcceptLsa -> uiState.onboardingHeaderHints
                    is UIState.ChoosePlan -> uiState.onboardingHeaderHints
                    else -> throw UnsupportedOperationException()
                }
            )
            bindPolicyText(binding)
            // AcceptLsa shows no remote config, no restore, product key or partner code options,
            // and enables sign-in. For example, with a non-empty redeem label the sign-in button
            // shows and the redeem text view is hidden.
            when (uiState) {
                is UIState.AcceptLsa -> setupButtons(
                    binding,
                    uiState.buttonText,
                    uiState.redeem,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                ) {
                    viewModel.onEulaAccepted()
                }
                is UIState.ChoosePlan -> {
                    checkRestorePurchase(uiState)
                    // ChoosePlan applies the remote button config. It offers restore only when
                    // restoreOffers exists and holds at least one offer.
                    setupButtons(
                        binding,
                        uiState.buttonText,
                        uiState.redeem,
                        true,
                        false,
                        false,
                        uiState.restoreOffers != null && uiState.restoreOffers.storeCatalogItems.isNotEmpty(),
                        false,
                        uiState.hasProductKey,
                        uiState.hasPartnerCode,
                        true,
                    ) {
                        onChoosePlan(uiState)
                    }
                    // A consumed deeplink returns before the scroll view is made visible, so the
                    // screen stays hidden while it navigates away.
                    if (handleDeeplink(uiState)) return@collectInFragmentView
                }
                else -> throw UnsupportedOperationException()
            }
            binding.scrollView.isVisible = true
        }
    }

    /**
     * Runs on every ChoosePlan emission. The tag check stops a second dialog from opening over one
     * already attached. When there are no offers, any open restore dialog is dismissed.
     */
    private fun checkRestorePurchase(uiState: UIState.ChoosePlan) {
        if (uiState.restoreOffers != null && uiState.restoreOffers.storeCatalogItems.isNotEmpty()) {
            val eulaTagList = listOf(
                "RestorePurchaseDialogFragment",
                "PolicyLinksDialogFragment",
                "RedeemSubscriptionDialogFragment",
                "OnboardingCloseConfirmationDialogFragment",
            )
            // Another dialog is already shown
            if (eulaTagList.any { tag -> childFragmentManager.findFragmentByTag(tag)?.isAdded == true }) return
            showRestorePurchaseDialog(uiState.isEulaAccepted) {
                // Redeeming goes through acceptLsaThen, so it cancels and replaces any other
                // pending action.
                acceptLsaThen {
                    Provider.analytics.trackRestorePurchase("#Onboard #Redeem")
                    navigateToProducts(null, uiState.restoreOffers.storeCatalogItems, "#Onboard #Redeem")
                }
            }
            return
        }
        dismissRestorePurchaseDialog()
    }

    private fun dismissRestorePurchaseDialog() {
        val existingDialog =
            childFragmentManager.findFragmentByTag("RestorePurchaseDialogFragment")
        // The cast assumes the fragment under this tag is a DialogFragment.
        if (existingDialog?.isAdded == true && existingDialog.isVisible) {
            (existingDialog as DialogFragment).dismiss()
        }
    }

    /**
     * signInOnly is passed to launchAuth, and both callers pass false. The has* flags only decide
     * whether textView is visible; its click always opens the redeem dialog.
     */
    private fun setupButtons(
        binding: LicenseFragmentOnboardingBinding,
        textButton: Int,
        signInLabel: String?,
        useRemoteConfig: Boolean,
        signInOnly: Boolean,
        hidePolicyText: Boolean,
        hasRestoreOption: Boolean,
        hasRedeemOption: Boolean,
        hasProductKeyOption: Boolean,
        hasPartnerCodeOption: Boolean,
        isSignInEnabled: Boolean,
        onClick: View.OnClickListener
    ) {
        binding.secondTextView.isVisible = !hidePolicyText
        binding.primaryButton.run {
            // Starts from the resource text. With remote config, a non-empty remote text replaces
            // it and any remote colours are applied.
            text = getString(textButton)
            if (useRemoteConfig) {
                val remoteConfig = Provider.remoteConfig.multiofferButtonConfig
                text =
                    if (remoteConfig.text.isEmpty()) getText(textButton) else remoteConfig.text
                remoteConfig.colorValue
                    ?.toInt()
                    ?.let(::setTextColor)
                remoteConfig.backgroundColor
                    ?.toInt()
                    ?.let(::setBackgroundColor)
            }
            setOnClickListener { view ->
                acceptLsaThen {
                    onClick.onClick(view)
                }
            }
        }
        // Example: an enabled sign-in with label "x" gives true. A null or empty label gives false
        // even when sign-in is enabled.
        val showSignIn = isSignInEnabled && !signInLabel.isNullOrEmpty()
        // Uses the fragment's binding property rather than the parameter. Both callers pass that
        // same binding.
        with(this.binding.secondaryButton) {
            if (showSignIn) {
                visibility = View.VISIBLE
                // signInLabel is a string resource name, resolved by getStringByName.
                text = requireContext().getStringByName(signInLabel)
                setOnClickListener {
                    acceptLsaThen {
                        Provider.analytics.trackOnboardingSignIn()
                        launchAuth(signInOnly)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }
        binding.textView.run {
            // Hidden when there is no restore, product key, partner code or redeem option and
            // sign-in is either disabled or already shown as a button. For example, an empty
            // sign-in label with sign-in enabled keeps the view visible.
            if (!hasRestoreOption && !hasProductKeyOption && !hasPartnerCodeOption && !hasRedeemOption &&
                (!isSignInEnabled || showSignIn)) {
                visibility = View.GONE
                // run is inline, so this return exits setupButtons itself.
                return
            }
            visibility = View.VISIBLE
            setOnClickListener {
                acceptLsaThen {
                    showRedeemSubscriptionDialog("L0_onboarding_eula")
                    viewModel.onRestoreAction()
                }
            }
        }
    }

    private fun bindPolicyText(binding: LicenseFragmentOnboardingBinding) {
        // The text is the link spannable, a space, then the underlined link text. A tap anywhere
        // on the view opens the policy links dialog.
        binding.secondTextView.text = SpannableStringBuilder()
            .append(requireContext().buildLinkSpannable())
            .append(" ")
            .append(requireContext().buildTrailingLinkSpannable())
        binding.secondTextView.setOnClickListener {
            showPolicyLinksDialog()
        }
    }

    // Cancels the pending action, records the licence agreement as accepted and runs the new one on
    // the view's main scope.
    private fun acceptLsaThen(action: () -> Unit) {
        pendingJob?.cancel()
        pendingJob = viewLifecycleOwner.launchInMainScope {
            consentRepository.saveLsaConsent()
            action()
        }
    }

    /**
     * true opens auth with sign-in only and sign-up disabled. false uses the default auth flow.
     */
    private fun launchAuth(isPartnerOverride: Boolean) {
        if (isPartnerOverride)
            navigateToAuth(null, AuthPage {
                startSignIn = true
                signUp = false
            }) else {
            navigateToAuth()
        }
    }

    /**
     * A non-null value proposition source shows that screen first. Otherwise it goes straight to
     * purchase. hashTag is appended to the analytics tag when given.
     */
    internal fun onChoosePlan(uiState: UIState.ChoosePlan, hashTag: String? = null) {
        if (uiState.valuePropositionSource != null) showValueProposition(uiState, hashTag)
        else launchPurchase(uiState, hashTag)
    }

    private fun showValueProposition(uiState: UIState.ChoosePlan, hashTag: String?) {
        // Example: hashTag "#Deeplink" with a campaign gives "#Onboard #Deeplink #Campaign", and
        // the value proposition tag adds " #ValueProposition".
        val onboardingHashTag = "#Onboard${hashTag?.let { " $hashTag" } ?: ""}${uiState.campaign?.let { " #Campaign" } ?: ""}"
        val valuePropositionHashTag = "$onboardingHashTag #ValueProposition"
        when (val valuePropositionSource = uiState.valuePropositionSource) {
            is ValuePropositionSource.Campaign -> {
                IpmValuePropositionFragment.show(
                    findNavController(),
                    null,
                    uiState.layout,
                    uiState.campaign,
                    valuePropositionHashTag
                )
            }
            is ValuePropositionSource.Fallback -> {
                NativeValuePropositionFragment.show(
                    findNavController(),
                    null,
                    uiState.layout,
                    uiState.campaign,
                    valuePropositionHashTag,
                    valuePropositionSource.data
                )
            }
            else -> launchPurchase(uiState, hashTag)
        }
    }

    private fun launchPurchase(uiState: UIState.ChoosePlan, hashTag: String?) {
        // The tag has the same form without #ValueProposition. With no hashTag and no campaign it
        // is just "#Onboard".
        navigateToPlans(
            null,
            uiState.layout.plansSpec,
            StoreCatalogAction.Purchase,
            uiState.campaign,
            "#Onboard${hashTag?.let { " $hashTag" } ?: ""}${uiState.campaign?.let { " #Campaign" } ?: ""}",
        )
    }

    /**
     * Every route needs the EULA accepted. Product key and partner code also need their option.
     * Example: "product_key" with hasProductKey false returns false, and the screen renders
     * normally.
     */
    private fun handleDeeplink(uiState: UIState.ChoosePlan): Boolean {
        val action = arguments?.getString("action")
        val consumed = when {
            action == "plans" && uiState.isEulaAccepted -> {
                onChoosePlan(uiState, "#Deeplink")
                true
            }
            action == "product_key" && uiState.hasProductKey && uiState.isEulaAccepted -> {
                navigateToProductKey()
                true
            }
            action == "partner_code" && uiState.hasPartnerCode && uiState.isEulaAccepted -> {
                navigateToPartnerCode()
                true
            }
            else -> false
        }
        // The action is removed whether or not it was consumed, so later state emissions or a
        // recreated view never replay it.
        arguments?.remove("action")
        return consumed
    }

    /**
     * Dialogs are closed first. The license result listener is cleared before the result is set,
     * then the screen pops.
     */
    private fun navigateBack(result: LicenseActionResult) {
        LH.logger.logDebug("$this.navigateBack")
        dismissProgressDialog()
        dismissRestorePurchaseDialog()
        clearResultListener(resultKey, LicenseActionResult::class.java)
        setResult(result, LicenseActionResult::class.java)
        findNavController().popBackStack()
    }

    private fun showHeader(header: OnboardingHeaderHints) {
        // The when covers both header specs.
        val headerFragment = when (header.onboardingHeader.headerSpec) {
            OnboardingHeaderSpec.ONBOARDING_HEADER_SPEC1 -> OnboardingHeaderSpec1Fragment.newInstance(header)
            OnboardingHeaderSpec.ONBOARDING_HEADER_SPEC2 -> OnboardingHeaderSpec2Fragment.newInstance(header)
        }
        // replace rather than add, so each new state swaps the header instead of stacking another
        // one.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, headerFragment)
            .commit()
    }

}
