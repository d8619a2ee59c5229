/*
 * Data for one Spec5 card: a header whose text is shown, plus rows that also decide whether the
 * divider is visible.
 */
package com.avast.android.ui.view

data class CardModelSpec5(
    val header: HeaderModelSpec5,
    val rows: List<RowModelSpec5>
)
