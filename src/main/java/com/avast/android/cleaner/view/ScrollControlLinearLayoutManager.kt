/*
 * Wraps LinearLayoutManager so that a flag, set at construction or later through setScrollEnabled,
 * gates the superclass answer of ᵎ().
 */
package com.avast.android.cleaner.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager whose scrolling can be disabled.
 */
class ScrollControlLinearLayoutManager(
        context: Context,
        private var scrollEnabled: Boolean = true
): LinearLayoutManager(context) {

  /**
   * Returns false whenever scrollEnabled is false, and otherwise passes on the superclass result.
   */
  override fun canScrollVertically(): Boolean{
    return scrollEnabled && super.canScrollVertically()
  }

  fun setScrollEnabled(enabled: Boolean) {
    scrollEnabled = enabled
  }

}
