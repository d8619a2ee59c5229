/*
 * Shows registered licenses as a single-choice list in a RecyclerView. Rows report taps by adapter
 * position, which are mapped back to items to change the selection. Each bind marks whether a row
 * is the current selection or the license the adapter started with, and formats dates with one
 * shared long-style formatter.
 */
package com.pritario.feature.licensing.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritario.feature.licensing.databinding.LicenseListItemPickerBinding
import com.pritario.license.provider.model.RegisteredLicense
import java.text.DateFormat

internal class LicensePickerAdapter(
        context: Context,
        private val initialLicense: RegisteredLicense?,
        private val items: List<RegisteredLicense>
) : RecyclerView.Adapter<LicenseViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Built on the first bind, then reused for every row.
     */
    private val dateFormatLazy: Lazy<DateFormat> = lazy { createDateFormat() }
    private var selectedLicense: RegisteredLicense? = initialLicense

    private fun createDateFormat(): DateFormat =
            DateFormat.getDateInstance(DateFormat.LONG)

    private val dateFormat: DateFormat get() = dateFormatLazy.value

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The click callback resolves the position against items, so a tap selects that row's license.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LicenseViewHolder(
            LicenseListItemPickerBinding.inflate(layoutInflater, parent, false)
    ) { position: Int -> setSelectedLicense(items[position]) }

    fun setSelectedLicense(license: RegisteredLicense?) {
        // The old selection is read before it is overwritten, so both rows get redrawn. For
        // example, moving from index 1 to index 3 calls notifyItemChanged(1) and then
        // notifyItemChanged(3).
        notifyLicenseChanged(selectedLicense)
        selectedLicense = license
        notifyLicenseChanged(license)
    }

    /**
     * indexOf uses equality, so null or a license not in items gives -1 and no refresh.
     */
    private fun notifyLicenseChanged(license: RegisteredLicense?) = items.indexOf(license)
            .takeIf { it >= 0 }
            ?.let { notifyItemChanged(it) }

    fun getSelectedLicense(): RegisteredLicense? = selectedLicense

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        items[position].also { holder.bind(
                item = it,
                isChecked = it == selectedLicense,
                isCurrent = it == initialLicense,
                dateFormat = dateFormat)
        }
    }
}
