/*
 * Holds one user-context entry, whose string and numeric values are optional.
 */
package com.avast.android.burger.reporter

data class ContextItemData(
    val category: String,
    val name: String,
    val status: String,
    val strValue: String? = null,
    val numValue: Int? = null
)
