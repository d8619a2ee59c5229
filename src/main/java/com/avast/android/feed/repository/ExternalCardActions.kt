/*
 * Lists the possible outcomes of a card's button click and consumption.
 */
package com.avast.android.feed.repository

interface ExternalCardActions {
    enum class Type {
        BUTTON_CLICKED_CARD_CONSUMED,
        BUTTON_CLICKED_CARD_NOT_CONSUMED,
        BUTTON_NOT_CLICKED_CARD_CONSUMED
    }
}
