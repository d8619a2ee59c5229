/*
 * How a constraint node is evaluated: as one resolver check, or as an and/or/not group of its
 * sub-constraints.
 */
package com.avast.android.campaigns.constraints

internal enum class Operation {
    SINGLE,
    AND,
    OR,
    NOT
}
