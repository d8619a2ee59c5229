/*
 * Immutable data for one Spec3 card: a header plus the text rows listed beneath it.
 */
package com.avast.android.ui.view

data class CardModelSpec3(
    val header: HeaderModelSpec3,
    val rows: List<TextRowModelSpec3>
)
