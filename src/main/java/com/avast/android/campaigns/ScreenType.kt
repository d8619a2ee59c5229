/*
 * Kinds of campaign screens: overlays, exit overlays, purchase and value proposition.
 */
package com.avast.android.campaigns

enum class ScreenType {
    OVERLAY, EXIT_OVERLAY, PURCHASE_SCREEN, VALUE_PROPOSITION
}
