/*
 * Runs a free license activation screen that is driven entirely by the view model's uiState flow.
 * setUIState collects that flow and reacts to each state: it shows progress and starts activation,
 * opens an error screen on failure, and on None it hands the result back to the caller and pops
 * itself. The fragment's reactions call back into the view model, which emits the next state.
 * Answers from the error screen arrive under requestKeyErrorResult and feed onActionError. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.pritario.feature.licensing.free

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.pritario.appsdk.getResult
import com.pritario.appsdk.setResult
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.LicenseActionResult
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentLicenseActionBinding
import com.pritario.feature.licensing.setOnNavigateBackListener
import com.pritario.feature.licensing.navigateToErrorFragment
import com.pritario.feature.licensing.prompt.ErrorAction
import com.pritario.feature.licensing.setActionBarVisible
import com.pritario.license.provider.model.LicenseResult
import kotlinx.coroutines.launch

class FreeLicenseFragment : Fragment() {

    /**
     * Built through createViewModelFactory, so Provider supplies the instance together with a
     * SavedStateHandle created from the creation extras.
     */
    private val viewModel: FreeLicenseViewModel by viewModels(
        factoryProducer = ::createViewModelFactory
    )

    private var binding: LicenseFragmentLicenseActionBinding? = null
    /**
     * Throws if read while binding is null, so it must only be used while the view exists, as the
     * STARTED-scoped collector does.
     */
    private val checkedNotNullBinding: LicenseFragmentLicenseActionBinding
        get() {
            return binding!!
        }

    // Guards against popping the back stack more than once
    private var navigatedBack = false

    /**
     * popBackStack returns false when nothing was popped, which leaves the flag false so a later
     * None state can try again; once it is true, repeated None emissions pop nothing further.
     */
    private fun navigateBack() {
        if (!navigatedBack) {
            navigatedBack = findNavController().popBackStack()
            LH.logger.logDebug("${this}.navigateBack $navigatedBack")
        }
    }

    /**
     * BUTTON1 is the retry button and restarts activation. Cancel and BUTTON2 both end the flow
     * through the same exit call used by back navigation.
     */
    private fun onActionError(action: ErrorAction) {
        when (action) {
            ErrorAction.BUTTON1 -> viewModel.onActionActivateLicense()
            ErrorAction.CANCEL,
            ErrorAction.BUTTON2 -> viewModel.onActionActivateLicenseExit()
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    private fun setUIState() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { uiState ->
                LH.logger.logDebug("${this@FreeLicenseFragment}.setUIState: uiState=$uiState")
                when {
                    uiState is FreeLicenseViewModel.UIState.None -> {
                        // The result is posted before popping, so the previous screen finds it
                        // once it resumes.
                        this@FreeLicenseFragment.setResult(
                            uiState.result,
                            LicenseActionResult::class.java
                        )
                        navigateBack()
                    }
                    // A null licenseResult means no activation outcome yet, so the progress UI is
                    // shown and activation is requested.
                    uiState is FreeLicenseViewModel.UIState.ActivateLicense &&
                        uiState.licenseResult == null -> {
                        checkedNotNullBinding.progressIndicator.visibility = View.VISIBLE
                        checkedNotNullBinding.textView.visibility = View.VISIBLE
                        checkedNotNullBinding.textView.text = getString(R.string.license_action_activating)
                        viewModel.onActionActivateLicense()
                    }
                    uiState is FreeLicenseViewModel.UIState.ActivateLicense &&
                        uiState.licenseResult is LicenseResult.Failure -> {
                        // Marking the error as pending before navigating prevents a second error
                        // screen when the same Failure state is collected again.
                        if (!uiState.errorActionRequested) {
                            viewModel.onActionErrorPending()
                            this@FreeLicenseFragment.navigateToErrorFragment(
                                errorMessage = R.string.license_action_activation_failed,
                                errorMessageButton1 = R.string.license_action_retry,
                                errorMessageButton2 = R.string.license_action_cancel
                            )
                        }
                    }
                    // Success ends the flow through the exit path, the same one used by cancel and
                    // back.
                    uiState is FreeLicenseViewModel.UIState.ActivateLicense &&
                        uiState.licenseResult is LicenseResult.Success -> {
                        viewModel.onActionActivateLicenseExit()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LicenseFragmentLicenseActionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        LH.logger.logDebug("$this.onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LH.logger.logDebug("$this.onDestroyView")
        // Dropping the binding keeps the fragment from holding views after they are destroyed, for
        // example while it sits on the back stack.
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

    override fun onStop() {
        super.onStop()
        LH.logger.logDebug("$this.onStop")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LH.logger.logDebug("$this.onViewCreated: $savedInstanceState")
        setActionBarVisible(false)
        // System back ends the flow through the view model instead of popping directly, so a
        // result still gets posted.
        setOnNavigateBackListener {
            viewModel.onActionActivateLicenseExit()
        }
        // Handle a pending error result right away, otherwise wait for one
        getResult(requestKeyErrorResult, ErrorAction::class.java)?.let {
            onActionError(it)
        } ?: setResultListener(requestKeyErrorResult, ErrorAction::class.java, this::onActionError)
        setUIState()
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            initializer {
                val savedStateHandle = createSavedStateHandle()
                Provider.instance.provideViewModel(savedStateHandle)
            }
        }
    }

    companion object {
        /**
         * The fragment's class name serves as the request key for error-screen answers, so it
         * stays distinct from keys derived from other fragment classes.
         */
        private val requestKeyErrorResult = FreeLicenseFragment::class.java.name
    }
}
