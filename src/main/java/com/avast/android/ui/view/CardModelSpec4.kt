/*
 * Data for one Spec4 card: a drawable resource id passed to setImageResource, the header text and
 * its text rows.
 */
package com.avast.android.ui.view

data class CardModelSpec4(
    val imageResId: Int,
    val headerText: String,
    val rows: List<TextRowModelSpec4>
)
