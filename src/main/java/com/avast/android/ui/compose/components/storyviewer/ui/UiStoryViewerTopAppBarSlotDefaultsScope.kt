/*
 * Receiver scope of the story viewer's top bar slots, beside the progress segments. It carries no
 * state; slot widgets are extensions on it.
 */
package com.avast.android.ui.compose.components.storyviewer.ui

public interface UiStoryViewerTopAppBarSlotDefaultsScope
