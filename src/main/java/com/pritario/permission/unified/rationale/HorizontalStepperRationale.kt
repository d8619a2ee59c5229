/*
 * Holds an ordered array of stepper items as one parcelable group rationale, and makes equality,
 * hashing and text follow the array's contents instead of its identity. The constructor is
 * private, so only code inside the class can create instances.
 */
package com.pritario.permission.unified.rationale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable data object for holding rationale information related to horizontal permission steps.
 *
 * @property items The list of horizontal steps, each representing a permission-related rationale entry.
 */
@Parcelize
data class HorizontalStepperRationale private constructor(
    val items: Array<HorizontalStepperRationaleItem>,
): GroupPermissionRationale(), Parcelable {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other type is unequal, even one with the same items.
        if (other !is HorizontalStepperRationale) return false
        return items.contentEquals(other.items)
    }

    override fun hashCode(): Int {
        // Matches equals: same items in the same order give the same hash.
        return items.contentHashCode()
    }

    override fun toString(): String {
        // contentToString lists each item instead of the array's identity.
        return "HorizontalStepperRationale(items=${items.contentToString()})"
    }

    /**
     * Builder class for constructing a [HorizontalStepperRationale] instance.
     */
    class Builder

}
