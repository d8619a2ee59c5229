/*
 * Constrains a composable so that its size and position match the bounds of the given reference.
 */
package com.avast.android.ui.compose.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainCenteredTo(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        // fillToConstraints together with centerTo stretches the composable between the
        // reference's edges rather than keeping its own size.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
        centerTo(reference)
    }
}
