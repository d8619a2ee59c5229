/*
 * Sizes an element to exactly cover the given reference by centering on it and filling.
 */
package com.avast.android.ui.compose.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class UiMetroStepperRefConstraints(
		val reference: ConstrainedLayoutReference,
	) : (ConstrainScope) -> Unit {
	override fun invoke(constrainAs: ConstrainScope) {
		with(constrainAs) {
			width = Dimension.fillToConstraints
			height = Dimension.fillToConstraints
			// The fill dimensions above stretch between these centering constraints.
			centerTo(reference)
		}
	}
}
