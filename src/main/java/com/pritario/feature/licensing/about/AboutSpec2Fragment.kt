/*
 * Builds the licensing About screen. onViewCreated starts three view-lifecycle coroutines, and
 * each one collects its flow again every time the view reaches STARTED. The view model's UI state
 * fills in the text, the visibility flags and the row list. An entry-points flow fills a child
 * container, and a branding flow shows or hides two logos. Tapping a row opens a page, navigates,
 * or shows a confirmation dialog whose result can open a URL, and the copy button puts the
 * subscription alias on the clipboard. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.pritario.feature.licensing.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritario.appsdk.app
import com.pritario.appsdk.commitNowEntryPointsWithBundle
import com.pritario.appsdk.entryPointsFlow
import com.pritario.appsdk.setResultListener
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentAboutSpec2Binding
import com.pritario.feature.licensing.getStringByResourceName
import com.pritario.feature.licensing.openSiteDirectoryAltPage
import com.pritario.feature.licensing.openSiteDirectoryPage
import com.pritario.feature.licensing.openUrl
import com.pritario.feature.licensing.setActionBarVisible
import kotlinx.coroutines.launch

class AboutSpec2Fragment : Fragment() {
    private var _binding: LicenseFragmentAboutSpec2Binding? = null

    /**
     * This throws if read outside onCreateView to onDestroyView; the collectors below run only
     * while the view is STARTED, so they stay inside that window.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last copy-confirmation toast; it stays null until the first copy on API 32 or
     * lower.
     */
    private var toast: Toast? = null

    private val viewModel by viewModels<AboutViewModel> {
        viewModelFactory {
            initializer {
                // The factory takes the Application from the creation extras, and checkNotNull
                // fails fast if the extras lack it.
                Provider.provider(checkNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LicenseFragmentAboutSpec2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared because the fragment can outlive its view, and keeping the binding would hold
        // the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarVisible(true)
        // The flow is fetched once, while repeatOnLifecycle restarts collection on each STARTED
        // and cancels it on STOPPED, so the screen refreshes on return without collecting in the
        // background.
        val uiStateFlow = viewModel.uiStateFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { uiState ->
                    binding.appNameView.text = getString(uiState.appName)
                    binding.versionView.text = getString(R.string.about_version, uiState.appVersion)
                    binding.product.text = getString(R.string.about_product, uiState.productName)

                    val stringId = when (uiState.subscriptionAlias) {
                        is AboutViewModel.SubscriptionAlias.WalletKey -> R.string.about_wallet_key
                        is AboutViewModel.SubscriptionAlias.Psn,
                        null,
                        -> R.string.about_serial_number
                    }

                    binding.serialNumber.text = getString(
                        stringId,
                        uiState.subscriptionAlias?.value.orEmpty()
                    )

                    // The listener is set again on each emission so it captures the latest alias;
                    // with a null alias a tap does nothing.
                    binding.serialNumberCopyButton.setOnClickListener {
                        uiState.subscriptionAlias?.let { copySerialNumber(it) }
                    }

                    binding.product.isVisible = uiState.productName.isNotEmpty()
                    binding.serialNumber.isVisible = uiState.subscriptionAlias != null
                    binding.serialNumberCopyButton.isVisible = uiState.subscriptionAlias != null

                    // A new adapter and layout manager are built on every emission, so each state
                    // rebuilds the whole list.
                    binding.rowList.apply {
                        adapter = AboutRowAdapter().apply {
                            submitList(createRowItems(uiState))
                        }
                        layoutManager = LinearLayoutManager(requireContext())
                    }

                    binding.copyrightView.text =
                        getStringByResourceName(
                            requireContext(),
                            uiState.copyright.resourceName,
                            *uiState.copyright.formatArgs.toTypedArray()
                        )

                }
            }
        }

        // Rate the App
        app().entryPointsFlow("RateTheApp").also { eps ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Each emission replaces the contents of rate_the_app_container with the given
                    // entry points, committed at once with no arguments.
                    eps.collect { entryPoints ->
                        childFragmentManager.commitNowEntryPointsWithBundle(
                            R.id.rate_the_app_container,
                            entryPoints,
                            bundle = null,
                        )
                    }
                }
            }
        }

        val brandingImagesFlow = viewModel.brandingImages()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Destructures the logo pair; a null drawable hides its view, so each logo can be
                // absent on its own.
                brandingImagesFlow.collect { (partnerLogo, poweredByLogo) ->
                    binding.partnerLogo.isVisible = partnerLogo != null
                    binding.partnerLogo.setImageDrawable(partnerLogo)
                    binding.poweredByLogo.isVisible = poweredByLogo != null
                    binding.poweredByLogo.setImageDrawable(poweredByLogo)
                }
            }
        }
    }

    private fun copySerialNumber(subscriptionAlias: AboutViewModel.SubscriptionAlias) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // This when has no else branch, so every alias kind needs its own clip label here.
        val labelId = when (subscriptionAlias) {
            is AboutViewModel.SubscriptionAlias.WalletKey -> R.string.about_wallet_key_clip_label
            is AboutViewModel.SubscriptionAlias.Psn -> R.string.about_serial_number_clip_label
        }

        val clip = ClipData.newPlainText(getString(labelId), subscriptionAlias.value)
        clipboard.setPrimaryClip(clip)

        // Show a toast on API 32 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            // Cancelling the previous toast means quick repeated taps show one message instead of
            // a queue.
            toast?.cancel()
            toast = Toast.makeText(
                requireContext(),
                getString(R.string.about_copied_to_clipboard),
                Toast.LENGTH_SHORT
            ).apply {
                show()
            }
        }
    }

    private fun createRowItems(uiState: AboutViewModel.UIState): List<RowItem> {
        // listOfNotNull drops the delete-account row when the state has no URL; the other three
        // rows always appear in this order.
        return listOfNotNull(
            RowItem(R.string.about_site_directory) {
                openSiteDirectoryPage()
            },
            RowItem(R.string.about_site_directory_alt) {
                openSiteDirectoryAltPage()
            },
            RowItem(R.string.about_nav_row) {
                findNavController().navigate(R.id.about_nav_row_destination)
            },
            if (uiState.deleteAccountUrl != null) {
                RowItem(R.string.about_delete_account) {
                    // The URL is captured from the state that built this row, not read again at
                    // tap time.
                    showDeleteAccountDialog(uiState.deleteAccountUrl)
                }
            } else {
                null
            },
        )
    }

    private fun showDeleteAccountDialog(url: String?) {
        val requestKey = DeleteAccountDialogFragment::class.java.name
        // The listener is registered before the dialog is shown and keyed by the dialog's class
        // name; OPEN_PORTAL opens the captured URL and CANCEL does nothing.
        setResultListener<DeleteAccountDialogOption>(
            requestKey,
        ) { deleteAccountDialogOption ->
            when (deleteAccountDialogOption) {
                DeleteAccountDialogOption.OPEN_PORTAL -> openUrl(url)
                DeleteAccountDialogOption.CANCEL -> Unit
            }
        }

        // The dialog is hosted by the child fragment manager under a fixed tag.
        DeleteAccountDialogFragment().show(childFragmentManager, "DeleteAccountDialogFragment")
    }
}
