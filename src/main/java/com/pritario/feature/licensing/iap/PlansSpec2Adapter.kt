/*
 * Renders one card per catalog item, with plan name, price, a best-value badge, a subscribe button
 * and a nested list of features. Items arrive through setItems, while storeCatalogAction is fixed
 * at construction and decides the badge, the price text and the button label. onBindViewHolder
 * binds the plan first and the features second. For Purchase only, it then applies the remote
 * button config on top, so remote values replace the defaults chosen by bindPlan. A button click
 * hands the bound item to onSubscribeNow.
 */
package com.pritario.feature.licensing.iap

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pritario.feature.licensing.ButtonRemoteConfig
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseItemPlansSpec2Binding
import com.pritario.feature.licensing.formatPriceText
import com.pritario.feature.licensing.getFeatureTitleAndDescription
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

internal class PlansSpec2Adapter(
    private val context: Context,
    private val storeCatalogAction: StoreCatalogAction,
    private val onSubscribeNow: (StoreCatalogItem) -> Unit
) : RecyclerView.Adapter<PlansSpec2Adapter.ViewHolder>() {

    class ViewHolder(val binding: LicenseItemPlansSpec2Binding) :
        RecyclerView.ViewHolder(binding.root)

    private var items: List<StoreCatalogItem> = emptyList()

    fun setItems(value: List<StoreCatalogItem>) {
        items = value
        /**
         * Marks positions 0 through value.size - 1 as changed; three new items mark positions 0, 1
         * and 2 for rebinding.
         */
        notifyItemRangeChanged(0, value.size)
    }

    fun getItems(): List<StoreCatalogItem> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LicenseItemPlansSpec2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    private fun bindPlan(binding: LicenseItemPlansSpec2Binding, item: StoreCatalogItem) {
        // The badge needs both a non-Restore action and bestValue exactly true; a null flag
        // hides it.
        binding.bestValue.isVisible =
            storeCatalogAction !is StoreCatalogAction.Restore && item.storeProduct.bestValue == true
        binding.title.text = item.storePrice.description
        // Restore cards show an empty price instead of the formatted store price.
        binding.price.text = when (storeCatalogAction) {
            is StoreCatalogAction.Restore -> ""
            else -> context.formatPriceText(item.storePrice)
        }

        val resources = context.resources
        // Purchase and any other action fall into the else branch and get the subscribe label.
        binding.subscribeButton.text = when (storeCatalogAction) {
            is StoreCatalogAction.Upsell -> resources.getString(R.string.plans_upsell_button)
            is StoreCatalogAction.Restore -> resources.getString(R.string.plans_restore_button)
            else -> resources.getString(R.string.plans_subscribe_button)
        }
        // Reassigned on every bind so a recycled holder calls back with its current item, not an
        // earlier one.
        binding.subscribeButton.setOnClickListener { onSubscribeNow(item) }
    }

    /**
     * Each remote value is applied only when present; blank text keeps the label set by bindPlan,
     * and a null color leaves the current color.
     */
    private fun applyButtonConfig(binding: LicenseItemPlansSpec2Binding) {
        val buttonConfig: ButtonRemoteConfig = Provider.instance.remoteConfig.offerCardsButtonConfig
        val newMessage = buttonConfig.buttonText
        val newColor = buttonConfig.color
        val bgColor = buttonConfig.bgColor
        if (!newMessage.isNullOrBlank()) {
            binding.subscribeButton.text = newMessage
        }
        if (newColor != null) {
            binding.subscribeButton.setTextColor(newColor)
        }
        if (bgColor != null) {
            binding.subscribeButton.setBackgroundColor(bgColor)
        }
    }

    /**
     * Returns null when both name and description resolve empty, which drops that feature from the
     * list.
     */
    private fun createFeatureItem(
        featureText: String,
        included: Boolean
    ): PlansFeatureSpec2Item? {
        val (name, description) = this.context.getFeatureTitleAndDescription(featureText)
        return if (name.isNotEmpty() || description.isNotEmpty()) {
            PlansFeatureSpec2Item(name, description, included)
        } else {
            null
        }
    }

    /**
     * Included features come before excluded ones, and each bind creates a new nested adapter from
     * the combined list.
     */
    private fun bindFeatures(binding: LicenseItemPlansSpec2Binding, item: StoreCatalogItem) {
        buildList {
            item.storeProduct.includedFeatures?.forEach { feat ->
                val featureItem = createFeatureItem(feat, true)
                featureItem?.let { add(it) }
            }
            item.storeProduct.excludedFeatures?.forEach { feat ->
                val featureItem = createFeatureItem(feat, false)
                featureItem?.let { add(it) }
            }
        }.let { features ->
            binding.featureList.adapter = PlansFeatureSpec2Adapter(features.toList())
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindPlan(holder.binding, items[position])
        bindFeatures(holder.binding, items[position])

        // Runs after bindPlan so remote text and colors win over the action label; Upsell and
        // Restore cards keep their defaults.
        if (storeCatalogAction == StoreCatalogAction.Purchase) applyButtonConfig(holder.binding)
    }
}
