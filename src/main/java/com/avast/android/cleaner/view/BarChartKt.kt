/*
 * Holds the timing constants of the staggered bar animation and exposes them through top-level
 * getters.
 */
@file:JvmName("BarChartKt")

package com.avast.android.cleaner.view

/* Total duration in ms of data animation. First bar starts immediately, last one ends at totalDuration ms. */
private const val totalDuration: Int = 1000

private const val barDuration = 300L

fun getTotalDuration() = totalDuration

fun getBarDuration() = barDuration
