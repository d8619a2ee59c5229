/*
 * Shows one account row on a manage-account screen, filled from the licensing view model's UI
 * state. Once the view is created, collection of the state flow is launched before loadUIState is
 * requested. Each emission either hides the row or shows it with a subtitle, an action icon and a
 * click handler. The view binding lives only between onCreateView and onDestroyView. The view
 * model is built by a factory that takes the application from the creation extras, and a row click
 * records an event and then opens the account URL.
 */
package com.pritario.feature.licensing.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentManageAccountBinding
import com.pritario.feature.licensing.getStringByName
import com.pritario.feature.licensing.openUrl
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 1)
class ManageAccountFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView, so requireBinding throws
     * outside that window.
     */
    private var binding: LicenseFragmentManageAccountBinding? = null

    /**
     * The email is resolved on first use and cached for the fragment's lifetime, so that first
     * access needs an attached context.
     */
    private val accountEmail: String by lazy(::resolveAccountEmail)

    private val viewModel: LicensingViewModel by viewModels { createViewModelFactory() }

    private fun requireBinding(): LicenseFragmentManageAccountBinding = binding!!

    private fun showUserState(user: LicensingViewModel.ProfileUIState.User) {
        // With no account URL the row stays hidden and no click listener is set.
        if (user.myAccountUrl == null) {
            requireBinding().row.isVisible = false
        } else {
            with(requireBinding().row) {
                isVisible = true
                // The stored email goes through getStringByName before it is formatted into the
                // subtitle string.
                setSubtitle(
                    getString(
                        R.string.license_my_account_a18_subtitle,
                        requireContext().getStringByName(accountEmail)
                    )
                )
                setActionIcon(
                    ContextCompat.getDrawable(requireContext(), com.avast.android.ui.R.drawable.spec3_action_icon),
                    getString(R.string.license_my_account_a18_action_desc),
                    null
                )
                setOnClickListener { view -> onRowClicked(user, view) }
            }
        }
    }

    /**
     * The coroutine runs in the view lifecycle scope and ends when the view is destroyed.
     * repeatOnLifecycle cancels collection below STARTED and restarts it on each return to
     * STARTED.
     */
    private fun collectUIState() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.uiState.collect { uiState ->
                if (uiState is LicensingViewModel.UIState.Loaded && uiState.profileState is LicensingViewModel.ProfileUIState.User) {
                    showUserState(uiState.profileState)
                } else {
                    requireBinding().row.isVisible = false
                }
            }
        }
    }

    private fun resolveAccountEmail(): String = Provider
        .accountManager(requireContext())
        .accountEmail()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LicenseFragmentManageAccountBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectUIState()
        // The load is requested after the collector is launched.
        viewModel.loadUIState()
    }

    private fun createViewModel(extras: CreationExtras): LicensingViewModel {
        val application =
            checkNotNull(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        return Provider.createLicensingViewModel(application)
    }

    private fun createViewModelFactory() =
        viewModelFactory {
            initializer { createViewModel(this) }
        }

    private fun onRowClicked(user: LicensingViewModel.ProfileUIState.User, view: View) {
        // The click is tracked before the account URL is opened.
        Provider.eventTracker().onManageAccountClicked()
        openUrl(user.myAccountUrl)
    }
}
