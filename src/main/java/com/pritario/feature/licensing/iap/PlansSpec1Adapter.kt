/*
 * Shows one card per store catalog product, with a title, a device-count line, a price, an action
 * button and a nested feature list. Each bind first fills in the plan info, then builds the
 * included and excluded feature texts and hands them to a new PlansFeatureSpec1Adapter. Finally,
 * for purchases only, it lets remote config override the button. The catalog action is fixed for
 * the adapter's lifetime and decides which texts are hidden and which button label is used. The
 * button passes its product to onSubscribeNow.
 */
package com.pritario.feature.licensing.iap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseItemPlansSpec1Binding
import com.pritario.feature.licensing.formatPriceText
import com.pritario.feature.licensing.getFeatureDescriptions
import com.pritario.feature.licensing.getFormattedHtmlCount
import com.pritario.feature.licensing.getPluralQuantityText
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

class PlansSpec1Adapter(
    private val context: Context,
    private val storeCatalogAction: StoreCatalogAction,
    private val products: List<StoreCatalogItem>,
    private val onSubscribeNow: (StoreCatalogItem) -> Unit,
) : RecyclerView.Adapter<PlansSpec1Adapter.ViewHolder>() {

    private fun bindFeatures(binding: LicenseItemPlansSpec1Binding, item: StoreCatalogItem) {
        val included: MutableList<CharSequence> = ArrayList()
        // A missing device count is treated as 0, which skips the device-count line.
        val deviceCount = item.storeProduct.seatLimit ?: 0

        // The device count is only listed for security or VPN plans being purchased or renewed
        if (deviceCount > 0) {
            // Both conditions must hold, so a product that includes vpn gets the count line under
            // Renew but not under Upsell.
            if ((item.storeProduct.includedFeatures?.intersect(listOf("security", "vpn")))?.isNotEmpty() == true &&
                listOf<StoreCatalogAction>(StoreCatalogAction.Purchase, StoreCatalogAction.Renew).contains(storeCatalogAction)
            ) {
                // This is added before the feature descriptions, so the device count is always the
                // first included row.
                included.add(context.getFormattedHtmlCount(deviceCount))
            }
        }
        item.storeProduct.includedFeatures?.forEach { included.addAll(context.getFeatureDescriptions(it, item, true)) }
        val excluded: MutableList<CharSequence> = ArrayList()
        item.storeProduct.excludedFeatures?.forEach { excluded.addAll(context.getFeatureDescriptions(it, item, false)) }

        // A new child adapter is set on every bind, so recycled cards never show another product's
        // features.
        binding.featuresList.adapter = PlansFeatureSpec1Adapter(included.toList(), excluded.toList())
    }

    private fun bindPlanInfo(binding: LicenseItemPlansSpec1Binding, item: StoreCatalogItem) {
        // The badge needs bestValue to be exactly true, so a null bestValue hides it, and so does
        // any Restore action.
        binding.bestValue.isVisible = storeCatalogAction !is StoreCatalogAction.Restore && item.storeProduct.bestValue == true
        binding.title.text = item.storePrice.description
        binding.discountText.text = when {
            // Cross-sell and cross-grade cards leave the device-count line empty.
            storeCatalogAction == StoreCatalogAction.CrossSell || storeCatalogAction is StoreCatalogAction.CrossGrade -> ""
            else -> {
                val deviceCount = item.storeProduct.seatLimit ?: 0
                if (deviceCount > 0) context.getPluralQuantityText(deviceCount) else ""
            }
        }
        // Restore cards show no price.
        binding.priceText.text = if (storeCatalogAction is StoreCatalogAction.Restore) "" else context.formatPriceText(item.storePrice)
        val resources = context.resources
        binding.actionButton.text = when (storeCatalogAction) {
            is StoreCatalogAction.Upsell -> resources.getString(R.string.license_plans_upgrade)
            is StoreCatalogAction.Restore -> resources.getString(R.string.license_plans_restore)
            else -> resources.getString(R.string.license_plans_subscribe_now)
        }
        binding.actionButton.setOnClickListener {
            onSubscribeNow(item)
        }
    }

    private fun applyButtonRemoteConfig(binding: LicenseItemPlansSpec1Binding) {
        // Blank text and null colors leave the label and colors set by bindPlanInfo unchanged.
        val (buttonText, textColor, bgColor) = Provider.remoteConfig.offerCardsButtonConfig
        if (buttonText.isNotBlank()) {
            binding.actionButton.text = buttonText
        }
        if (textColor != null) {
            binding.actionButton.setTextColor(textColor)
        }
        if (bgColor != null) {
            binding.actionButton.setBackgroundColor(bgColor)
        }
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindPlanInfo(holder.binding, products[position])
        bindFeatures(holder.binding, products[position])
        // This runs after bindPlanInfo, so a remote label overrides the default one instead of
        // being overwritten by it.
        if (storeCatalogAction == StoreCatalogAction.Purchase) {
            applyButtonRemoteConfig(holder.binding)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LicenseItemPlansSpec1Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(val binding: LicenseItemPlansSpec1Binding) : RecyclerView.ViewHolder(binding.root)
}
