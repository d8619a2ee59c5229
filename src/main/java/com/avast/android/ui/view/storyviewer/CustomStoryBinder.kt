/*
 * Supplies a custom story page: the layout to inflate and the code that fills it.
 */
package com.avast.android.ui.view.storyviewer

import android.view.View
import androidx.annotation.LayoutRes

interface CustomStoryBinder {

    @LayoutRes
    fun getLayoutRes(): Int

    fun bind(itemView: View)
}
