/*
 * Suppresses visibility checks so this file can use the constraint layout library's internal
 * Measurer and designInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.avast.android.ui.compose.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Exposes the layout measurer to tooling, as the library's ConstraintLayout does through its internal API.
internal class UiMetroStepperSemanticsLambda(
	private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(it: SemanticsPropertyReceiver) {
		// The property is set on each invocation, so it always reflects the measurer held by this
		// instance.
		it.designInfoProvider = measurer
	}
}
