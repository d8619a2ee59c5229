/*
 * A row of a Spec4 card, shown as one bulleted line of text.
 */
package com.avast.android.ui.view

interface RowModelSpec4 {
    fun text(): String
}

/**
 * A Spec4 row made of plain text.
 */
data class TextRowModelSpec4(val value: String) : RowModelSpec4 {
    override fun text(): String = value
}
