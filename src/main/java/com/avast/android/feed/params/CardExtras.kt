package com.avast.android.feed.params

/**
 * Extra settings for feed cards.
 *
 * @param disableHorizontalPaddingForExternalCards disables horizontal padding of external cards if this parameter is
 * set to true.
 */
data class CardExtras(val disableHorizontalPaddingForExternalCards: Boolean)
