/*
 * Groups OperatorType constants into EnumSets so that callers can check which class an operator
 * belongs to, either comparison or string matching.
 */
package com.avast.android.feed.domain.model.conditions

import java.util.EnumSet

object OperatorGroup {

    val comparisonOperators = EnumSet.of(
        OperatorType.Equals,
        OperatorType.GreaterThan,
        OperatorType.GreaterThanOrEquals,
        OperatorType.LessThan,
        OperatorType.LessThanOrEquals,
        OperatorType.NotEquals
    )

    val stringOperators = EnumSet.of(
        OperatorType.In,
        OperatorType.NotIn,
        OperatorType.Contains,
        OperatorType.EndsWith,
        OperatorType.NotContains,
        OperatorType.RegExp,
        OperatorType.NegRegExp,
        OperatorType.StartsWith
    )

    /**
     * Every member is also in stringOperators.
     */
    val containsOperators = EnumSet.of(
        OperatorType.Contains,
        OperatorType.NotContains
    )

    private val inOperators = EnumSet.of(
        OperatorType.In,
        OperatorType.NotIn
    )

    /**
     * Built as a complement rather than listed by hand, so any constant added to OperatorType is
     * included automatically unless it is Unknown.
     */
    val allKnownOperators: EnumSet<OperatorType> =
        EnumSet.complementOf(EnumSet.of(OperatorType.Unknown))
}
