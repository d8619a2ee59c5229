/*
 * Arithmetic sign, addition or subtraction, each carrying its display symbol.
 */
package com.avast.android.ui.compose.components.listitems

public enum class CircularValueOperation(public val symbol: String) {
    ADDITION("+"),
    SUBTRACTION("-")
}
