/*
 * Scope of the battery drain computation. The drain providers live as long as the app graph that
 * computes the daily results, so the scope is the app scope.
 */
package com.avast.android.cleaner.batteryanalysis.core

import dev.zacsweers.metro.AppScope

typealias BatterySession = AppScope
