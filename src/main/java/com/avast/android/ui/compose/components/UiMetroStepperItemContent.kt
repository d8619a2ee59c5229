/*
 * Renders one stepper item with two click actions: one moves the shared scroll position to the
 * item's index and reports the click, and the other only reports it.
 */
package com.avast.android.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class UiMetroStepperItemContent(
		val itemClickEnabled: Boolean,
		val scrollPosition: MutableState<Int>,
		val onItemClicked: (UiMetroStepper.Item) -> Unit
	) {

	@Composable
	operator fun invoke(
		modifier: Modifier,
		currentScroll: Float,
		index: Int,
		item: UiMetroStepper.Item
	) {
		// Keyed remember keeps this lambda stable across recompositions until one of its inputs
		// changes.
		val onSelectAction = remember(scrollPosition, index, onItemClicked, item) {
			{
				scrollPosition.value = index
				onItemClicked(item)
			}
		}
		val selectAction = remember(onItemClicked, item) {
			{
				onItemClicked(item)
			}
		}
		Item(
			item,
			currentScroll,
			modifier,
			itemClickEnabled,
			onSelectAction,
			selectAction
		)
	}
}
