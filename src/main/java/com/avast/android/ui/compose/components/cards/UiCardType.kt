/*
 * Visual variants passed to UiCard; the recommendation card uses five of them.
 */
package com.avast.android.ui.compose.components.cards

enum class UiCardType {
    DEFAULT,

    PROMINENT,

    TOOLTIP,

    MISSING,

    DISABLED,

    ACCENT,

    CRITICAL,

    ATTENTION,

    SUCCESS,

    PREMIUM,
}
