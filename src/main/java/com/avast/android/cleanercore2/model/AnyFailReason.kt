/*
 * Why a cleaning operation did not clean an item, tracked under its id. Operations declare their
 * own reasons as objects; ignoreInSummary keeps a reason out of the result summary and
 * handleAsSuccess counts the item as cleaned.
 */
package com.avast.android.cleanercore2.model

open class AnyFailReason(
    val id: String,
    val ignoreInSummary: Boolean = false,
    val handleAsSuccess: Boolean = false,
) {
    override fun toString(): String = javaClass.simpleName
}
