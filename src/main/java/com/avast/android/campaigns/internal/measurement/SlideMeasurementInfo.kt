/*
 * Snapshot of one running slide timer, with its start time in epoch milliseconds.
 */
package com.avast.android.campaigns.internal.measurement

internal data class SlideMeasurementInfo(
    val startTime: Long,
    val slideId: String,
    val slideIndex: Int,
    val slidesCount: Int,
    val slideDuration: Long,
)
