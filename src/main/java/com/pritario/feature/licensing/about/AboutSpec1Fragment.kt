/*
 * Builds the About screen from AboutViewModel state and draws it on a PageSpec1 page held in a
 * view binding. Once the view exists, two coroutines collect two flows while the view is at least
 * STARTED. One sets the title, subtitles, links and footer. The other sets the two logos. The view
 * model comes from the companion factory, which hands the Application from the creation extras to
 * Provider.instance. The binding is only valid between onCreateView and onDestroyView, and the
 * collectors are tied to that same view lifecycle.
 */
package com.pritario.feature.licensing.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.avast.android.ui.view.PageSpec1
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentAboutSpec1Binding
import com.pritario.feature.licensing.getStringByResourceName
import com.pritario.feature.licensing.setActionBarVisible
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
public class AboutSpec1Fragment : Fragment() {
    /**
     * Scoped to the fragment, so it outlives view recreation, and the factory runs only when no
     * instance is stored yet.
     */
    private val viewModel: AboutViewModel by viewModels { createViewModelFactory() }
    /**
     * Nulled in onDestroyView so a fragment kept on the back stack does not keep its old view
     * hierarchy.
     */
    private var binding: LicenseFragmentAboutSpec1Binding? = null

    /** Non-null value only between `onCreateView` and `onDestroyView`. */
    private val requireBinding: LicenseFragmentAboutSpec1Binding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = LicenseFragmentAboutSpec1Binding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, requireBinding throws a NullPointerException until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarVisible(true)

        // Because it runs under viewLifecycleOwner with repeatOnLifecycle, collection stops when
        // the view drops below STARTED and ends before onDestroyView clears the binding, so
        // requireBinding stays non-null inside.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect {
                    LH.logger.logDebug("AboutFragment: $it")

                    requireBinding.page.title = getString(it.appName)

                    // The order is fixed. Version always comes first, then at most one alias row,
                    // then the product name. For example, a WalletKey alias with an empty
                    // productName gives two rows: version and wallet key.
                    requireBinding.page.subtitles =
                        buildList {
                            add(
                                PageSpec1.Subtitle(
                                    getString(R.string.about_version),
                                    it.appVersion,
                                ),
                            )
                            when (val s = it.subscriptionAlias) {
                                is AboutViewModel.SubscriptionAlias.Psn ->
                                    add(
                                        PageSpec1.Subtitle(
                                            getString(R.string.about_psn),
                                            s.value,
                                        ),
                                    )

                                is AboutViewModel.SubscriptionAlias.WalletKey ->
                                    add(
                                        PageSpec1.Subtitle(
                                            getString(R.string.about_wallet_key),
                                            s.value,
                                        ),
                                    )

                                // With no alias, no row is added and the version row is followed
                                // directly by the product name.
                                null -> Unit
                            }
                            if (it.productName.isNotEmpty()) {
                                add(
                                    PageSpec1.Subtitle(
                                        getString(R.string.about_product_name),
                                        it.productName,
                                    ),
                                )
                            }
                        }

                    // These four links are always present. A fifth link, for account deletion, is
                    // appended only when deleteAccountUrl is non-null.
                    requireBinding.page.links =
                        arrayListOf(
                            PageSpec1.Link(getString(R.string.about_link_1_title)) { aboutLink1() },
                            PageSpec1.Link(getString(R.string.about_link_2_title)) { aboutLink2() },
                            PageSpec1.Link(getString(R.string.about_link_3_title)) { aboutLink3() },
                            PageSpec1.Link(getString(R.string.about_link_4_title)) { aboutLink4(it) },
                        ).apply {
                            it.deleteAccountUrl?.let { url ->
                                add(PageSpec1.Link(getString(R.string.about_delete_account)) { aboutLink5(url) })
                            }
                        }

                    requireBinding.page.footer =
                        requireContext().getStringByResourceName(
                            it.copyright.resourceName,
                            *it.copyright.formatArgs.toTypedArray(),
                        )
                }
            }
        }

        // This collector is kept separate so logo updates do not wait on, or rebuild, the text
        // content.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.brandingImages.collect {
                    requireBinding.page.logo1 = it.first
                    requireBinding.page.logo2 = it.second
                }
            }
        }
    }

    public companion object {
        /**
         * The single initializer means every AboutViewModel is built by createViewModel from the
         * creation extras.
         */
        private fun createViewModelFactory(): ViewModelProvider.Factory =
            viewModelFactory {
                initializer {
                    createViewModel(this)
                }
            }

        private fun createViewModel(initializer: CreationExtras): AboutViewModel =
            with(Provider.instance) {
                // checkNotNull throws IllegalStateException if the extras carry no Application.
                createViewModel(checkNotNull(initializer[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]))
            }
    }
}
