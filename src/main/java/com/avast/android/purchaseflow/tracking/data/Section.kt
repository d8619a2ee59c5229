/*
 * Holds one section name as a single-field data class with value equality.
 */
package com.avast.android.purchaseflow.tracking.data

data class Section(
    val name: String
)
