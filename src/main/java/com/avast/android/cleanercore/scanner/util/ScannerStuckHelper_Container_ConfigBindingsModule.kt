/*
 * Empty interface contributed to the app-scope graph through Metro's ContributesTo.
 */
package com.avast.android.cleanercore.scanner.util

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface ScannerStuckHelper_Container_ConfigBindingsModule
