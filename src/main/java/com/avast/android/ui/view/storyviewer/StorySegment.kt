/*
 * Pairs a story's data with an optional button, which is none by default.
 */
package com.avast.android.ui.view.storyviewer

data class StorySegment(
    val storyData: StoryData,
    val storyButton: StoryButton = StoryButton.None
)
