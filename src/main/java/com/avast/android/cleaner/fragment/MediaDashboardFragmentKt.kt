/*
 * Declares module-internal millisecond constants, and the JvmName annotation fixes the generated
 * Java class holding them as MediaDashboardFragmentKt.
 */
@file:JvmName("MediaDashboardFragmentKt")

package com.avast.android.cleaner.fragment

// Timing values for the media dashboard, in milliseconds.

internal val firstStepMillis: Int = 1_600

internal val secondStepMillis: Int = 1_800

internal val timeoutMillis: Int = 2_000

internal val pollIntervalMillis: Int = 100

internal val shortDelayMillis: Int = 800

internal val mediumDelayMillis: Int = 1_600

internal val longDelayMillis: Int = 1_400
