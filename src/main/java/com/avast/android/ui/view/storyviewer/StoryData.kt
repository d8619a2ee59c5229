/*
 * Describes a story page's content, each variant carrying the layout resource used as its
 * RecyclerView view type; Custom takes the layout from its binder.
 */
package com.avast.android.ui.view.storyviewer

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.avast.android.ui.R

sealed class StoryData(@LayoutRes val layoutRes: Int) {

    class Default protected constructor() : StoryData(R.layout.ui_story_item) {
        @StringRes
        var titleRes: Int = 0
            private set

        @DrawableRes
        var imageRes: Int = 0
            private set
    }

    class Custom(val binder: CustomStoryBinder) : StoryData(binder.getLayoutRes())
}
