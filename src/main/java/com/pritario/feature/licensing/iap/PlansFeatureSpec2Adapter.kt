/*
 * Shows expandable feature rows, each with an included or excluded marker and a description that
 * is visible only while the row is expanded. Tapping a row's first image flips the isExpanded flag
 * on its PlansFeatureSpec2Item, scrolls to that row and rebinds it, so the expansion state lives
 * in the items rather than in the views. The adapter keeps the RecyclerView it is attached to,
 * because both the smooth scroll and the end-of-list check need it. While the adapter is detached,
 * those steps are skipped.
 */
package com.pritario.feature.licensing.iap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.ui.R
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.databinding.LicenseItemPlansFeatureSpec2Binding

class PlansFeatureSpec2Adapter(private val features: List<PlansFeatureSpec2Item>) :
    RecyclerView.Adapter<PlansFeatureSpec2Adapter.ViewHolder>() {

    /**
     * This is set only between attach and detach, and while it is null the smooth scroll and the
     * scroll listener are skipped.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Once set, this flag is never cleared, so the scroll-ended event is sent at most once per adapter
     * instance.
     */
    private var endReached = false

    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(features[position])
        holder.binding.firstImage.setOnClickListener { toggleItem(position, it) }
        recyclerView?.let { view ->
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only once, the first time the list can no longer scroll down
                    if (!view.canScrollVertically(1) && !endReached) {
                        endReached = true
                        Provider.instance.analytics.trackProductCardScrollEnded()
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LicenseItemPlansFeatureSpec2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    private fun toggleItem(position: Int, view: View) {
        val item = features[position]
        item.isExpanded = !item.isExpanded
        recyclerView?.smoothScrollToPosition(position)
        // Rebinding reads the flipped flag, which swaps the arrow icon and shows or hides the
        // description.
        notifyItemChanged(position)
    }

    class ViewHolder(val binding: LicenseItemPlansFeatureSpec2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlansFeatureSpec2Item) {
            binding.subtitleText.setText(item.featureTitle)
            binding.featureDescription.setText(item.featureDescription)

            binding.secondImage.setImageResource(
                if (item.isIncluded) R.drawable.ic_feature_included
                else R.drawable.ic_feature_excluded
            )

            val expanded = item.isExpanded
            binding.firstImage.setImageResource(if (expanded) R.drawable.ic_expanded else R.drawable.ic_collapsed)
            // Visibility follows isExpanded on every bind, so a recycled view never keeps another
            // item's open state.
            binding.featureDescription.isVisible = expanded
        }
    }
}
