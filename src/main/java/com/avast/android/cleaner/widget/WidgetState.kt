/*
 * States of the home-screen widget's quick clean: idle, analyzing, cleaning, cleaned (showing the
 * freed size) and clean-more, after which a tap opens the app.
 */
package com.avast.android.cleaner.widget

enum class WidgetState {
    STATE_IDLE,
    STATE_ANALYZING,
    STATE_CLEANING,
    STATE_CLEANED,
    STATE_CLEAN_MORE,
}
