/*
 * Maps the textual operator tokens used in condition definitions to enum constants and back
 * through the type field.
 */
package com.avast.android.feed.domain.model.conditions

import java.util.NoSuchElementException

enum class OperatorType(val type: String) {
    Contains("contains"),
    EndsWith("endsWith"),
    Equals("="),
    GreaterThan(">"),
    GreaterThanOrEquals(">="),
    In("in"),
    LessThan("<"),
    LessThanOrEquals("<="),
    NotContains("notContains"),
    NotEquals("!="),
    NotIn("notIn"),
    RegExp("matches"),
    NegRegExp("notMatches"),
    StartsWith("startsWith"),
    Unknown("");

    companion object {
        /**
         * Matches the token exactly and case-sensitively: ">=" gives GreaterThanOrEquals but
         * "Contains" does not match contains. When first finds no match it throws
         * NoSuchElementException, which is caught so that the call returns Unknown.
         */
        fun fromType(value: String): OperatorType {
            try {
                return values().first { it.type == value }
            } catch (e: NoSuchElementException) {
                return Unknown
            }
        }
    }
}
