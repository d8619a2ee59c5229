/*
 * Acts as a routing screen for the licensing paywall: it builds its view model with an optional
 * deep link taken from the navigation arguments, then turns each emitted UI state into a
 * navigation step. onCreate registers a request key for LicenseActionResult before any view
 * exists. onViewCreated hides the action bar, then either hands an already delivered result to the
 * view model or installs a listener for a later one. It then starts collecting UI state and only
 * after that calls ensureInitJob. Most states mark user setup as pending before navigating, while
 * None marks it complete and leaves through the return URL or the back stack.
 */
package com.pritario.feature.licensing.paywall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.pritario.appsdk.FragmentResult.getResult
import com.pritario.appsdk.FragmentResult.setRequestKey
import com.pritario.appsdk.FragmentResult.setResultListener
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.OnboardingSpec
import com.pritario.feature.licensing.PolicyType
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.finishActivity
import com.pritario.feature.licensing.navigateToAddDevice
import com.pritario.feature.licensing.navigateToAuth
import com.pritario.feature.licensing.navigateToPlans
import com.pritario.feature.licensing.navigateToRegisterLicense
import com.pritario.feature.licensing.openSiteDirectoryAltPage
import com.pritario.feature.licensing.openSiteDirectoryPage
import com.pritario.feature.licensing.paywall.MainViewModel.UIState
import com.pritario.feature.licensing.setActionBarVisible
import kotlinx.coroutines.launch

class MainFragment : Fragment(R.layout.license_fragment_main) {

    companion object {
        /**
         * The same key is passed to setRequestKey, getResult and setResultListener, so all three
         * must keep using this value.
         */
        private val className = MainFragment::class.java.name
    }

    /**
     * The initializer runs only when the view model is first created for this fragment's store, so
     * the deep link is read from the arguments at that moment only.
     */
    private val  viewModel: MainViewModel by viewModels {
        viewModelFactory {
            initializer {
                val application = checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                val savedStateHandle = createSavedStateHandle()
                // Deep link intent stored in the arguments by the navigation component
                val deepLinkIntent = arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
                // The link is parsed only when the intent carries a data URI; otherwise the view
                // model gets a null deep link.
                val deepLink = if (deepLinkIntent?.data != null) {
                    DeepLink.fromBundle(deepLinkIntent.data.toString(), arguments)
                } else {
                    null
                }
                // The data is cleared on the intent object read here, so a later read of that same
                // object finds no URI to parse again.
                deepLinkIntent?.data = null

                // Provider.instance builds the actual view model from the application, the handle
                // created from the creation extras, and the parsed link.
                Provider.instance.createViewModel(
                    application = application,
                    savedStateHandle = savedStateHandle,
                    deepLink = deepLink
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LH.logger.logDebug("$this.onCreate: $savedInstanceState")

        // Registered in onCreate, before the view exists, so a LicenseActionResult sent back under
        // className can be found later by getResult.
        setRequestKey(this, className, LicenseActionResult::class.java)
    }

    /**
     * This override and the other lifecycle overrides below only log the callback after calling
     * super.
     */
    override fun onDestroy() {
        super.onDestroy()
        LH.logger.logDebug("$this.onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        LH.logger.logDebug("$this.onDetach")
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

        setActionBarVisible(false)

        // apply returns its non-null receiver, so the listener is installed only when no result is
        // waiting; a waiting result is handled at once.
        (getResult(this, className, LicenseActionResult::class.java) as LicenseActionResult?)?.apply {
            viewModel.onLicenseActionResult(this)
        } ?: setResultListener(this, className, LicenseActionResult::class.java) { viewModel.onLicenseActionResult(it as LicenseActionResult) }

        // Collection is set up before ensureInitJob is called.
        setUIState()

        viewModel.ensureInitJob()
    }

    /**
     * On success with a URL it navigates there as single top and pops mainFragment inclusively, so
     * Back does not return to this screen. On success without a URL, or on failure, it pops the
     * back stack instead.
     */
    private fun navigateToReturnUrl(userSetupSuccess: Boolean, returnUrl: Uri?) {
        LH.logger.logDebug("$this.navigateToReturnUrl: userSetupSuccess=$userSetupSuccess $returnUrl")
        if (userSetupSuccess) {
            if (returnUrl != null) {
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(
                        R.id.mainFragment,
                        true
                    ).build()
                findNavController().navigate(returnUrl, options)
            } else {
                findNavController().popBackStack()
            }
        } else {
            // popBackStack returns false when there is nothing to pop; the activity is then
            // finished so the user is not left on this screen.
            if (!findNavController().popBackStack()) {
                LH.logger.logDebug("$this finishActivity")
                finishActivity()
            }
        }
    }

    /**
     * Tied to the view lifecycle: collection runs while the view is at least STARTED, is cancelled
     * on stop and restarts on the next start.
     */
    private fun setUIState() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect {
                LH.logger.logDebug("${this@MainFragment}.uiStateFlow ${it::class.java.simpleName}")
                when (it) {
                    // Nothing to show while loading; the screen waits for the next state.
                    UIState.Loading -> {}
                    is UIState.None -> {
                        // None is the finished state, so setup is marked complete before leaving
                        // through navigateToReturnUrl.
                        viewModel.onUserSetupComplete()
                        navigateToReturnUrl(it.userSetupSuccess, it.returnUrl)
                    }
                    is UIState.Onboarding -> {
                        viewModel.onUserSetupPending()
                        val action =
                            if (it.onboardingSpec == OnboardingSpec.ONBOARDING_SPEC2.value)
                                // The directions object's own argument bundle is extended with
                                // putAll, so the destination gets the plans layout, campaign and
                                // action alongside any generated arguments.
                                MainFragmentDirections.actionOnboardingSpec2().also { action ->
                                    action.arguments.putAll(
                                        OnboardingSpec2Fragment.createArguments(
                                            it.plansLayout,
                                            it.campaign,
                                            it.action
                                        )
                                    )
                                }
                            else
                                MainFragmentDirections.actionOnboardingSpec1().also { action ->
                                    action.arguments.putAll(
                                        OnboardingSpec1Fragment.createArguments(
                                            it.plansLayout,
                                            it.campaign,
                                            it.action
                                        )
                                    )
                                }
                        findNavController().navigate(action)
                    }
                    is UIState.Expired -> {
                        viewModel.onUserSetupPending()
                        // Same pattern as onboarding: setup is marked pending and the expired
                        // screen receives layout, campaign and action.
                        val action = MainFragmentDirections.actionExpired().also { action ->
                            action.arguments.putAll(
                                ExpiredFragment.createArguments(
                                    it.plansLayout,
                                    it.campaign,
                                    it.action
                                )
                            )
                        }
                        findNavController().navigate(action)
                    }
                    // Expiring and UpdateLicense navigate with only the generated directions and
                    // no extra arguments.
                    UIState.Expiring -> {
                        viewModel.onUserSetupPending()
                        val action = MainFragmentDirections.actionExpiring()
                        findNavController().navigate(action)
                    }
                    UIState.UpdateLicense -> {
                        viewModel.onUserSetupPending()
                        val action = MainFragmentDirections.actionUpdateLicense()
                        findNavController().navigate(action)
                    }
                    is UIState.Plans -> {
                        viewModel.onUserSetupPending()
                        // The plan type comes from the layout carried in the state, together with
                        // the store catalog action and campaign.
                        this@MainFragment.navigateToPlans(
                            plansSpec = it.plansLayout.plansSpec,
                            storeCatalogAction = it.storeCatalogAction,
                            campaign = it.campaign
                        )
                    }
                    is UIState.Policy -> {
                        // Each policy type opens its own site directory page; setup status is not
                        // touched for this state.
                        when (it.policyType) {
                            PolicyType.LSA -> this@MainFragment.openSiteDirectoryPage()
                            PolicyType.PRIVACY_POLICY -> this@MainFragment.openSiteDirectoryAltPage()
                        }
                        // After the page is opened, this fragment is popped off the back stack.
                        findNavController().popBackStack()
                    }
                    // RegisterLicense, Login and AddDevice navigate directly and, unlike the
                    // branches above, leave setup status unchanged.
                    UIState.RegisterLicense -> this@MainFragment.navigateToRegisterLicense()
                    is UIState.Login -> this@MainFragment.navigateToAuth(page = it.authPage)
                    UIState.AddDevice -> this@MainFragment.navigateToAddDevice()
                }
            }
        }
    }

}
