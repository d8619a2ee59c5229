/*
 * Shows an upsell card whose layout is picked by a fragment argument, or hides the whole view when
 * the view model has nothing to show. onViewCreated asks the view model to refresh, then collects
 * its UiState flow while the view is started, and render either binds a card or hides the root.
 * Clicking either layout navigates to the upsell deep link, carrying this fragment's arguments. A
 * present campaign origin sends lowercased view and click events to analytics.
 */
package com.pritario.feature.licensing.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.pritario.feature.licensing.DeepLink
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.databinding.LicenseFragmentUpsellCardBinding
import kotlinx.coroutines.launch

class UpsellCardFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so requireBinding throws if read outside
     * that window.
     */
    private var binding: LicenseFragmentUpsellCardBinding? = null
    private val requireBinding: LicenseFragmentUpsellCardBinding
        get() = binding!!

    private val viewModelDelegate: UpsellCardViewModel by viewModels {
            viewModelFactory {
                initializer { Provider.provideUpsellCardViewModel(createSavedStateHandle()) }
            }
        }

    // Falls back to the first card layout when no type was passed in the arguments.
    private val cardTypeDelegate: String by lazy {
        arguments?.getString("entry_point_upsell_card_type") ?: "UpsellCardType1"
    }
    /**
     * Null when the argument is absent, which turns off all analytics calls in render and
     * navigateToUpsell.
     */
    private val campaignOriginDelegate: String? by lazy {
        arguments?.getString("entry_point_campaign_origin")
    }

    private val viewModel get() = viewModelDelegate
    private val cardType get() = cardTypeDelegate
    private val campaignOrigin get() = campaignOriginDelegate

    private fun render(uiState: UpsellCardViewModel.UiState) {
        when (uiState) {
            is UpsellCardViewModel.UiState.Card -> {
                requireBinding.root.isVisible = true
                bindCard(uiState)
                // Runs for every Card state collected, so each restart of collection that delivers
                // a Card reports another view.
                campaignOrigin?.let {
                    Provider.analytics.trackUpsell(
                        "viewed",
                        it.lowercase()) }
            }
            is UpsellCardViewModel.UiState.None -> {
                requireBinding.root.isGone = true
            }
        }
    }

    private fun navigateToUpsell() {
        // Appending this fragment's arguments passes keys such as the card type and campaign
        // origin on to the upsell destination.
        val uriWithArguments = DeepLink.withArguments(DeepLink.Type.UPSELL.uri, arguments).buildUri()
        LH.logger.logDebug("$this.navigateToUpsell: $uriWithArguments")
        campaignOrigin?.let {
            Provider.analytics.trackUpsell(
                "clicked",
                it.lowercase())
        }
        findNavController().navigate(uriWithArguments)
    }

    private fun bindCard(
        uiState: UpsellCardViewModel.UiState.Card,
    ) {
        // Only these two exact strings bind a card; any other value binds neither, though render
        // has already made the root visible.
        val type = cardType
        val secondCardType = "UpsellCardType2"

        if (type == "UpsellCardType1") {
            with(requireBinding.type1Card.cardView) {
                isVisible = true
                title = getString(uiState.titleResId)
                subtitle = getString(uiState.subtitleResId)

                setImage(uiState.imageResId)
                setOnClickListener { navigateToUpsell() }
            }
            return
        }

        if (type == secondCardType) {
            with(requireBinding.type2Card) {
                root.isVisible = true
                // The second layout shows the title in secondText and the subtitle in firstText.
                secondText.text = uiState.titleResId.let { getString(it) }
                firstText.text = uiState.subtitleResId.let { getString(it) }
                imageView.setImageResource(uiState.imageResId)
                // With no action string the button keeps the text from its layout.
                uiState.actionResId?.let { actionButton.text = getString(it) }
                actionButton.setOnClickListener { navigateToUpsell() }
            }
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LicenseFragmentUpsellCardBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A refresh is requested each time a view is created, before collection starts.
        viewModel.refreshUiState()
        val uiState = viewModel.uiState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection pauses below STARTED and is cancelled with the view lifecycle, so render
            // never reads a binding cleared in onDestroyView.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { render(it) }
            }
        }
    }
}
