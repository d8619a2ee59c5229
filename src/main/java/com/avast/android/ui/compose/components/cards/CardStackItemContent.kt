/*
 * Renders caller-supplied composable content, passing it the item held by a card wrapper.
 */
package com.avast.android.ui.compose.components.cards

import androidx.compose.runtime.Composable

internal class CardStackItemContent(
    private val content: @Composable (UiDashboardCardStack.Item) -> Unit,
    private val wrapper: CardWrapper<UiDashboardCardStack.Item>
) {
    @Composable
    fun renderContent() {
        wrapper.tag?.let { content(it) }
    }
}
