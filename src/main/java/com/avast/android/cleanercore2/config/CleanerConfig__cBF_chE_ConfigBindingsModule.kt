/*
 * Contributes an empty binding module to the application scope through Metro; Metro generates
 * its contribution marker.
 */
package com.avast.android.cleanercore2.config

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
public interface CleanerConfig__cBF_chE_ConfigBindingsModule {
}
