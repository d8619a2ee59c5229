/*
 * Exposes AppUsageService through the AppUsageServiceEntryPoint interface by holding a Provider
 * and calling it on each request. MetroFactory stores the same provider and builds a new Impl on
 * every invoke(), so the service is resolved lazily rather than when the wrapper is constructed.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleanercore.appusage.AppUsageService
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

@StabilityInferred(parameters = 0)
public class AppUsageServiceEntryPoint_YVZh0r3i_Impl(
  private val service_Provider: Provider<AppUsageService>,
) : AppUsageServiceEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Resolves on every call instead of caching, so whether the same instance comes back depends on
   * how the graph binds AppUsageService.
   */
  public override fun getAppUsageService(): AppUsageService = service_Provider()

  @Deprecated(message = "Internal Metro Factory")
  @StabilityInferred(parameters = 0)
  public class MetroFactory private constructor(
    private val serviceProvider: Provider<AppUsageService>,
  ) : Factory<AppUsageServiceEntryPoint_YVZh0r3i_Impl> {
    // Each invocation yields a fresh wrapper; only the provider is shared between them.
    public override operator fun invoke(): AppUsageServiceEntryPoint_YVZh0r3i_Impl =
        createInstance(serviceProvider)

    internal companion object {
      public fun createFactory(service_Provider: Provider<AppUsageService>):
          Factory<AppUsageServiceEntryPoint_YVZh0r3i_Impl> = MetroFactory(service_Provider)

      public fun createInstance(service_Provider: Provider<AppUsageService>):
          AppUsageServiceEntryPoint_YVZh0r3i_Impl =
          AppUsageServiceEntryPoint_YVZh0r3i_Impl(service_Provider)
    }
  }
}
