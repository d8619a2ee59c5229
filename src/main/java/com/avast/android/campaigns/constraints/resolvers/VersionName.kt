/*
 * Holds a dotted version name as integer segments and compares two of them for the targeting
 * operators. Parsing happens once, at construction. evaluate pads the shorter array and then calls
 * one helper per operator. Each helper walks the segments from most to least significant and stops
 * at the first difference.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintOperatorEvaluable
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.internal.core.LH

internal class VersionName(versionName: String) : ConstraintOperatorEvaluable<VersionName> {

    /**
     * The array is never empty, because split on text without dots still yields one element, and
     * the OrEqual helpers depend on this for lastIndex.
     */
    private val parts: IntArray = parseParts(versionName)
    override fun evaluate(operator: ConstraintValueOperator, rightSide: VersionName): Boolean {
        var left: IntArray = parts
        var right: IntArray = rightSide.parts

        // Pad the shorter version with zero segments so both have the same length.
        when {
            // For example, "2.1" against "2.1.3" becomes [2,1,0] and [2,1,3], so the left side is
            // Smaller.
            left.size > right.size -> {
                right = right.copyOf(left.size)
            }

            left.size < right.size -> {
                left = left.copyOf(right.size)
            }
        }

        return when (operator) {
            ConstraintValueOperator.Equal -> isEqual(left, right)
            ConstraintValueOperator.Bigger -> isGreater(left, right)
            ConstraintValueOperator.BiggerOrEqual -> isGreaterOrEqual(left, right)
            ConstraintValueOperator.Smaller -> isSmaller(left, right)
            ConstraintValueOperator.SmallerOrEqual -> isSmallerOrEqual(left, right)
            else -> false
        }
    }

    private fun isEqual(left: IntArray, right: IntArray): Boolean {
        // After padding both arrays have the same length, so indexing right by left's indices
        // stays in bounds; "1.0" therefore equals "1".
        return left.indices.all { left[it] == right[it] }
    }

    private fun isGreater(left: IntArray, right: IntArray): Boolean {
        for (i in left.indices) {
            if (left[i] > right[i]) return true
            if (left[i] < right[i]) return false
        }
        return false
    }

    private fun isSmaller(left: IntArray, right: IntArray): Boolean {
        for (i in left.indices) {
            if (left[i] < right[i]) return true
            if (left[i] > right[i]) return false
        }
        return false
    }

    private fun isGreaterOrEqual(left: IntArray, right: IntArray): Boolean {
        // Every segment except the last can decide early; only when they all tie does the last
        // segment decide with >=, so [1,2,3] against [1,2,3] gives true.
        for (i in 0 until left.lastIndex) {
            if (left[i] > right[i]) return true
            if (left[i] < right[i]) return false
        }
        return left[left.lastIndex] >= right[right.lastIndex]
    }

    private fun isSmallerOrEqual(left: IntArray, right: IntArray): Boolean {
        for (i in 0 until left.lastIndex) {
            if (left[i] < right[i]) return true
            if (left[i] > right[i]) return false
        }
        return left[left.lastIndex] <= right[right.lastIndex]
    }

    // Drops build metadata ('+') and pre-release ('-') suffixes; unparsable segments count as 0.
    private fun parseParts(versionName: String): IntArray {
        return versionName
            .substringBefore('+')
            .substringBefore('-')
            .split('.')
            .map {
                // In "1.x.3" the middle segment logs a warning and becomes 0, giving [1,0,3], and
                // "2.0-beta+7" parses to [2,0] because the suffixes are cut off first.
                it.toIntOrNull() ?: run {
                    LH.campaignsLog.warn(
                        IllegalArgumentException("Invalid version segment '$it' in version '$versionName'"),
                        invalidFormatMessage(versionName)
                    )
                    0
                }
            }
            .toIntArray()
    }

    private fun invalidFormatMessage(versionName: String) = "Invalid version format for targeting: '$versionName'"
}
