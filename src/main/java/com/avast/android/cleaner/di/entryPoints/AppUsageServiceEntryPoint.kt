/*
 * Written from its callers and AppUsageServiceEntryPoint_YVZh0r3i_Impl: hands AppUsageService to
 * code that is not injected (comparators, adviser groups, notifications).
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleanercore.appusage.AppUsageService
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface AppUsageServiceEntryPoint {
  public fun getAppUsageService(): AppUsageService
}
