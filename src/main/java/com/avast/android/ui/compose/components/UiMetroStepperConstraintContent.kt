/*
 * Composes the stepper into a ConstraintLayout scope as three layers: a non-scrollable connections
 * row aligned vertically with the items row, the items row centered in the parent, and a fading
 * overlay stretched over the items. Each item is drawn by a UiMetroStepperItemContent that shares
 * the scroll position and the click callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.avast.android.ui.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.collections.immutable.ImmutableList

internal class UiMetroStepperConstraintContent(
	val scope: ConstraintLayoutScope,
	val changed: Int,
	val onHelpersChanged: () -> Unit,
	val dimens: MetroViewDimensConfig,
	val scrollStateConnections: LazyListState,
	val modelItems: ImmutableList<UiMetroStepper.Item>,
	val scrollStateItems: LazyListState,
	val itemClickEnabled: Boolean,
	val scrollPosition: MutableState<Int>,
	val onItemClicked: (UiMetroStepper.Item) -> Unit
) {

	@Composable
	operator fun invoke() {
		// The scope's helpers are rebuilt on every composition; a changed hash means the layout must be recomputed.
		val helpersHashCode = scope.helpersHashCode
		// Resetting before creating references clears the previous composition's helpers, so the
		// comparison at the end sees only this pass's helpers.
		scope.reset()

		with(scope) {
			val (connectionsRef, itemsRef, overlayRef) = createRefs()

			LazyRow(
				modifier = Modifier.constrainAs(connectionsRef) {
					centerVerticallyTo(itemsRef)
				},
				state = scrollStateConnections,
				contentPadding = PaddingValues(horizontal = dimens.horizontalScrollAreaPadding + dimens.itemWidth / 2),
				userScrollEnabled = false,
			) {
				populateRow(modelItems, dimens)
			}

			MeasuredMetroLazyRow(
				Modifier.constrainAs(itemsRef) {
					centerTo(parent)
				},
				modelItems,
				{ modifier, currentScroll, index, item ->
					UiMetroStepperItemContent(itemClickEnabled, scrollPosition, onItemClicked)(
						modifier,
						currentScroll,
						index,
						item
					)
				},
				scrollStateItems,
				dimens
			)

			FadingSidesOverlay(
				dimens,
				Modifier.constrainAs(overlayRef, remember(itemsRef) { UiMetroStepperRefConstraints(itemsRef) }),
			)
		}

		if (scope.helpersHashCode != helpersHashCode) {
			onHelpersChanged()
		}
	}
}
