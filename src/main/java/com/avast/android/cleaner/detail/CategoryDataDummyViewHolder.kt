package com.avast.android.cleaner.detail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Contains just a dummy placeholder View; [GridSpacingItemDecoration] gives it no spacing.
 */
class CategoryDataDummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
