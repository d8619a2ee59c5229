/*
 * Receiver scope of a card's content. It carries no state; the card widgets are extensions on it,
 * so they can be placed only inside a card.
 */
package com.avast.android.ui.compose.components.cards

public interface UiCardContentScope
