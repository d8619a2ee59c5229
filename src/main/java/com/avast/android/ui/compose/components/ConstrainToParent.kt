/*
 * Stretches a composable across its parent's width and centers it there, while the composable
 * keeps its own content height.
 */
package com.avast.android.ui.compose.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object ConstrainToParent : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = scope.run {
        width = Dimension.fillToConstraints
        height = Dimension.wrapContent
        centerTo(parent)
    }
}
