/*
 * Hosts the plans screen: it lists the non-hidden products of the current plans action in a
 * PlansSpec3Adapter, shows the selected plan's price as body text, and buys the selected product
 * when the action button is pressed. The selected index is chosen in onCreate, handed to the
 * adapter in onViewCreated, and read back from the adapter in onSaveInstanceState so it survives
 * recreation. The view binding exists only between onCreateView and onDestroyView, and every
 * access to it goes through the non-null binding getter, except in onDestroyView and
 * onSaveInstanceState, which fall back to the last known selected index when the view is gone.
 */
package com.pritario.feature.licensing.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseFragmentPlansSpec3Binding
import com.pritario.feature.licensing.filterNotHiddenProducts
import com.pritario.feature.licensing.getFeatureDescriptions
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

internal class PlansSpec3Fragment : Fragment() {
    private var fragmentBinding: LicenseFragmentPlansSpec3Binding? = null
    private var selectedIndex: Int = 0

    /**
     * Applied only for the plain Purchase action; a blank remote text keeps the string resource,
     * and null colors keep the layout's defaults.
     */
    private fun applyButtonConfig() {
        val remoteConfig = Provider.remoteConfig.multiofferButtonConfig
        val buttonText = remoteConfig.buttonText
        val textColor = remoteConfig.color
        val bgColor = remoteConfig.bgColor

        if (!buttonText.isNullOrBlank()) {
            binding.actionButton.text = buttonText
        }

        if (textColor != null) {
            binding.actionButton.setTextColor(textColor)
        }

        if (bgColor != null) {
            binding.actionButton.setBackgroundColor(bgColor)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved index wins. Otherwise the first product flagged bestValue is chosen, and when
        // there is none, indexOfFirst gives -1, which takeIf turns into null so the fallback is 0.
        // For products [A, B(bestValue), C] this yields 1.
        selectedIndex = savedInstanceState?.getInt(STATE_INDEX_OF_SELECTED_PRODUCT)
            ?: products.indexOfFirst { it.storeProduct.bestValue == true }
                .takeIf { it != -1 } ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        fragmentBinding = LicenseFragmentPlansSpec3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (fragmentBinding?.recyclerView?.adapter as? PlansSpec3Adapter)?.let { selectedIndex = it.selectedPosition }
        fragmentBinding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            STATE_INDEX_OF_SELECTED_PRODUCT,
            (fragmentBinding?.recyclerView?.adapter as? PlansSpec3Adapter)?.selectedPosition ?: selectedIndex
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passed to the adapter as its onSelected callback, so it also runs once while the adapter
        // is being constructed; Restore always blanks the body text.
        fun updateTitle(storePriceText: String) {
            binding.bodyText.text =
                if (action is StoreCatalogAction.Restore) {
                    ""
                } else {
                    storePriceText
                }
        }

        fun onPurchaseClicked(adapter: PlansSpec3Adapter, view: View) {
            val product = products[adapter.selectedPosition]
            plansAction.selectItem(product)
        }

        // Setup UI.
        binding.headerText.apply {
            // Only the first feature of the first product is described; its descriptions are
            // joined with ", ", and an empty or missing feature list leaves the header blank.
            text = products.firstOrNull()?.storeProduct
                ?.includedFeatures
                ?.takeIf { it.isNotEmpty() }
                ?.let { features ->
                    requireContext().getFeatureDescriptions(
                        features[0],
                        products[0],
                        true
                    ).joinToString()
                } ?: ""
        }

        val adapter = PlansSpec3Adapter(
            requireContext(),
            action,
            products,
            selectedIndex,
            ::updateTitle
        )
        binding.recyclerView.adapter = adapter

        binding.actionButton.apply {
            text =
                if (action is StoreCatalogAction.Upsell) {
                    this@PlansSpec3Fragment.resources.getString(R.string.license_plans_button_upsell)
                } else if (action is StoreCatalogAction.Restore) {
                    this@PlansSpec3Fragment.resources.getString(R.string.license_plans_button_restore)
                } else {
                    this@PlansSpec3Fragment.resources.getString(R.string.license_plans_button_purchase)
                }
            if ((action == StoreCatalogAction.Purchase)) {
                applyButtonConfig()
            }
            setOnClickListener { onPurchaseClicked(adapter, it) }
        }

        plansAction.refresh()
    }

    private val binding: LicenseFragmentPlansSpec3Binding
        get() = fragmentBinding!!

    private val plansAction: PlansAction
        get() = requirePlansAction()

    private val action: StoreCatalogAction
        get() = plansAction.catalogAction

    /**
     * Recomputed on every access by filtering hidden products out of the plans action; adapter
     * positions, purchase lookups and the index saved in onSaveInstanceState all refer to this
     * filtered list, not to plansAction.plans.
     */
    private val products: List<StoreCatalogItem>
        get() = plansAction.plans.filterNotHiddenProducts()

    companion object {
        private const val STATE_INDEX_OF_SELECTED_PRODUCT = "index_of_selected_product"
    }
}
