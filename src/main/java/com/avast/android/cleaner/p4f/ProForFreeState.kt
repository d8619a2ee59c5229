package com.avast.android.cleaner.p4f

/**
 * Enumeration of possible states of the pro4free ui.
 */
enum class ProForFreeState {

    /**
     * The cleaning credit is not available and the network is available.
     *
     * So we give the user a chance to watch video for the cleaning.
     */
    WATCH_VIDEO_AD,

    /**
     * The video ad is unavailable due to missing network connection.
     *
     * So we just present the state.
     */
    VIDEO_AD_UNAVAILABLE,

    /**
     * Quick clean can be cleaned right away because the quick clean
     * has been checked recently.
     *
     * So we can call the check and execute the action without watching the video.
     */
    CLEANING_CREDIT
}
