/*
 * A closed set of story button choices: a primary or secondary button with a string resource
 * label, or no button.
 */
package com.avast.android.ui.view.storyviewer

import androidx.annotation.StringRes

sealed class StoryButton {
    class Primary protected constructor() : StoryButton() {
        @StringRes
        var labelResId: Int = 0
            private set
    }

    class Secondary protected constructor() : StoryButton() {
        @StringRes
        var labelResId: Int = 0
            private set
    }

    object None : StoryButton()
}
