/*
 * Renders one license row of the picker list and reports taps back to its owner as an adapter
 * position. The owner decides which row is checked and which is current, and passes both into bind
 * together with a shared DateFormat on every rebind. The holder keeps no selection state of its
 * own.
 */
package com.pritario.feature.licensing.picker

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.pritario.feature.licensing.R
import com.pritario.feature.licensing.databinding.LicenseListItemPickerBinding
import com.pritario.license.provider.model.RegisteredLicense
import java.text.DateFormat
import java.util.Date

/**
 * Holder for individual entries of the license picker list.
 * Handles the visual rendering and interaction logic for a single license item,
 * including selection state and expiration status.
 *
 * @param viewBinding The compiled [LicenseListItemPickerBinding] for this view.
 * @param clickAction callback triggered with the adapter position when the user selects this license.
 */
internal class LicenseViewHolder(
    viewBinding: LicenseListItemPickerBinding,
    clickAction: (Int) -> Unit
) : RecyclerView.ViewHolder(viewBinding.root) {

    private val radioButton: MaterialRadioButton = viewBinding.radioButton
    private val titleView: MaterialTextView = viewBinding.titleText
    private val subtitleView: MaterialTextView = viewBinding.subtitleText

    init {
        // The position is read when the tap happens, not when the holder is built, so a recycled
        // holder reports the row it shows now; it can be RecyclerView.NO_POSITION if the item was
        // removed before the click is handled.
        itemView.setOnClickListener { clickAction(adapterPosition) }
    }

    /**
     * Populates the holder with license metadata and applies visual styling.
     *
     * @param item The [RegisteredLicense] metadata to display.
     * @param isChecked Whether the radio button should reflect a selected state.
     * @param isCurrent Whether this is the currently active license.
     * @param dateFormat Formatter for the expiration date string.
     */
    fun bind(
        item: RegisteredLicense,
        isChecked: Boolean,
        isCurrent: Boolean,
        dateFormat: DateFormat
    ) {
        // For example, displayName "Family" with isCurrent true gives the title "Family
        // [current]".
        val currentLabel = if (isCurrent) " [current]" else ""

        radioButton.isChecked = isChecked
        titleView.text = "${item.displayName}$currentLabel"

        // Status text depends on whether the expiration time has already passed
        val isExpired = System.currentTimeMillis() > item.expiration

        // Both strings take the formatted expiration date as their argument. expiration is
        // compared and converted as epoch milliseconds, and a value exactly equal to now still
        // counts as not expired.
        subtitleView.text = itemView.context.getString(
            if (isExpired) R.string.license_expired_on else R.string.license_expires_on,
            dateFormat.format(Date(item.expiration))
        )
    }
}
