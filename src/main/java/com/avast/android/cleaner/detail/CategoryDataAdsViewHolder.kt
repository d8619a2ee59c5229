/*
 * Shows one ad view in a list row. It first detaches the view from any previous parent, because a
 * View can have only one parent, and then replaces whatever the container held.
 */
package com.avast.android.cleaner.detail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.avast.android.cleaner.ui.R

class CategoryDataAdsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val adContainer: LinearLayout = itemView.findViewById<View>(R.id.ad_container)
        as LinearLayout

    fun setAdView(adView: View) {
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        adContainer.removeAllViews()
        adContainer.addView(adView)
    }
}
