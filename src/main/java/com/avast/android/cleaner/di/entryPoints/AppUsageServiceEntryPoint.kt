/*
 * Hands AppUsageService to code that is not injected (comparators, adviser groups,
 * notifications); AppUsageServiceEntryPoint_YVZh0r3i_Impl answers it from a provider.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleanercore.appusage.AppUsageService
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface AppUsageServiceEntryPoint {
  public fun getAppUsageService(): AppUsageService
}
