/*
 * Shows each catalog product as a selectable row and reports the selected row's formatted price
 * through onSelected. The constructor reports the initial selection at once. Each click updates
 * selectedPosition, reports the new price and redraws every row, so only the chosen row shows the
 * selected background and check icon. The hosting fragment reads selectedPosition to decide what
 * to buy and to save the choice.
 */
package com.pritario.feature.licensing.iap

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseItemPlansSpec3Binding
import com.pritario.feature.licensing.formatPriceText
import com.pritario.feature.licensing.getPluralQuantityTextSecondary
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

internal class PlansSpec3Adapter(
    context: Context,
    private val storeCatalogAction: StoreCatalogAction,
    private val products: List<StoreCatalogItem>,
    selectedIndex: Int,
    private val onSelected: (String) -> Unit,
) : RecyclerView.Adapter<PlansSpec3Adapter.ViewHolder>() {
    internal class ViewHolder(val binding: LicenseItemPlansSpec3Binding) : RecyclerView.ViewHolder(binding.root) {

    }

    var selectedPosition = selectedIndex
        private set

    override fun getItemCount() = products.size

    /**
     * Requires a non-empty list and a selectedIndex inside it, because products[selectedIndex] is
     * read directly here.
     */
    init {
        // Set initial title by raising onSelected for the selected item.
        val initialStorePrice = products[selectedIndex].storePrice
        val initialPriceText = context.formatPriceText(initialStorePrice)

        onSelected(initialPriceText)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = products[position]
        holder.binding.root.apply {
            holder.binding.seatLimitText.text = if (
                storeCatalogAction == StoreCatalogAction.CrossSell ||
                storeCatalogAction is StoreCatalogAction.CrossGrade
            ) {
                ""
            } else {
                // A missing seat limit counts as 0, and any limit of 0 or less leaves the seat
                // text blank; cross-sell and cross-grade actions never show it.
                val seatLimit = product.storeProduct.seatLimit ?: 0
                if (seatLimit > 0) {
                    context.getPluralQuantityTextSecondary(
                        seatLimit
                    )
                } else {
                    ""
                }
            }

            val priceText = context.formatPriceText(product.storePrice)
            holder.binding.priceText.apply {
                visibility = if (storeCatalogAction is StoreCatalogAction.Restore) View.GONE else View.VISIBLE
                text = if (storeCatalogAction is StoreCatalogAction.Restore) "" else priceText
            }

            if (position == selectedPosition) {
                setBackgroundResource(R.drawable.license_plan_item_selected_background) // if selected
                holder.binding.checkIcon.visibility = View.VISIBLE
            } else {
                setBackgroundResource(R.drawable.license_plan_item_background)
                holder.binding.checkIcon.visibility = View.GONE
            }

            // The listener captures this bind's position, and notifyDataSetChanged rebinds all
            // rows so the previously selected row loses its highlight. The reported price is the
            // formatted price even under Restore, where the row itself shows none.
            setOnClickListener {
                selectedPosition = position
                onSelected(priceText)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LicenseItemPlansSpec3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
