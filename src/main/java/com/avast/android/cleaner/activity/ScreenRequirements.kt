package com.avast.android.cleaner.activity

/**
 * Controls visibility of various UI components.
 */
interface ScreenRequirements {

    /**
     * Controls whether a toolbar is visible.
     */
    val isToolbarVisible: Boolean
        get() = true

    /**
     * Controls whether a bottom navigation bar is visible.
     */
    val isBottomNavVisible: Boolean
        get() = true

    /**
     * Controls whether a content is visible.
     */
    val isContentVisible: Boolean
        get() = true

    /**
     * Controls whether a content is displayed fullscreen or not.
     */
    val isFullscreen: Boolean
        get() = false

    /**
     * Controls whether a status bar is visible or not.
     */
    val isStatusBarVisible: Boolean
        get() = true

    /**
     * Controls whether a back button in the toolbar is enabled or not.
     */
    val isBackEnabled: Boolean
        get() = true

    /** A screen that only opens once the EULA is accepted (the lifecycle callbacks enforce it). */
    val isEulaRequired: Boolean
        get() = true
}
