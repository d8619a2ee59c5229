/*
 * Lists the per-card condition kinds that a reset can target.
 */
package com.avast.android.feed.params.conditions

enum class ResettableType {
    Consumed,
    ImpressionLimit,
    Swiped
}
