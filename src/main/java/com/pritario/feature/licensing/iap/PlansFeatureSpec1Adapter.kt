/*
 * Shows a flat list of plan features, each row with an included or excluded icon and its text. The
 * two lists are joined by position, so one RecyclerView shows both without separate view types.
 */
package com.pritario.feature.licensing.iap

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R
import com.avast.android.ui.view.list.BaseRow
import com.pritario.feature.licensing.databinding.LicenseItemPlansFeatureSpec1Binding

class PlansFeatureSpec1Adapter(
    private val included: List<CharSequence>,
    private val excluded: List<CharSequence>,
) : RecyclerView.Adapter<PlansFeatureSpec1Adapter.ViewHolder>() {

    /**
     * The row count is the sum of both lists, so 3 included and 2 excluded features give 5 rows.
     */
    override fun getItemCount(): Int = included.size + excluded.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val row: BaseRow = holder.binding.row
        // Included features come first, followed by the excluded ones
        if (position < included.size) {
            row.setSmallIconResource(R.drawable.ic_feature_included_small)
            row.setTitle(included[position])
        } else {
            row.setSmallIconResource(R.drawable.ic_feature_excluded_small)
            // Subtracting the included count indexes into excluded, so with 3 included features,
            // position 4 maps to excluded[1].
            row.setTitle(excluded[position - included.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LicenseItemPlansFeatureSpec1Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    class ViewHolder(val binding: LicenseItemPlansFeatureSpec1Binding) : RecyclerView.ViewHolder(binding.root)
}
