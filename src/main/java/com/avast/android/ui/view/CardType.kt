package com.avast.android.ui.view

/**
 * Lists four card variants: subtitle with icon, subtitle with text, action, and disabled.
 */
enum class CardType {
    SUBTITLE_ICON,
    SUBTITLE_TEXT,
    ACTION,
    DISABLED
}
