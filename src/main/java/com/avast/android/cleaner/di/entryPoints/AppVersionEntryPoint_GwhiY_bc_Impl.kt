/*
 * Implements AppVersionEntryPoint over a single Provider of AppVersionUtil, putting off the lookup
 * until getAppVersionUtil is called. The nested MetroFactory keeps that provider and hands it to
 * createInstance on each invoke(), so every factory call produces a separate wrapper around one
 * shared provider.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.util.AppVersionUtil
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

@StabilityInferred(parameters = 0)
public class AppVersionEntryPoint_GwhiY_bc_Impl(
  private val appVersionUtil_Provider: Provider<AppVersionUtil>,
) : AppVersionEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Nothing is cached here: each call asks the provider again, so repeated calls return whatever
   * the binding's scope dictates.
   */
  public override fun getAppVersionUtil(): AppVersionUtil = appVersionUtil_Provider()

  @Deprecated(message = "Internal Metro Factory")
  @StabilityInferred(parameters = 0)
  public class MetroFactory private constructor(
    private val appVersionUtilProvider: Provider<AppVersionUtil>,
  ) : Factory<AppVersionEntryPoint_GwhiY_bc_Impl> {
    public override operator fun invoke(): AppVersionEntryPoint_GwhiY_bc_Impl =
        createInstance(appVersionUtilProvider)

    internal companion object {
      // Wraps the provider without building anything; construction waits until invoke() is called.
      public fun createFactory(appVersionUtil_Provider: Provider<AppVersionUtil>):
          Factory<AppVersionEntryPoint_GwhiY_bc_Impl> = MetroFactory(appVersionUtil_Provider)

      public fun createInstance(appVersionUtil_Provider: Provider<AppVersionUtil>):
          AppVersionEntryPoint_GwhiY_bc_Impl = AppVersionEntryPoint_GwhiY_bc_Impl(appVersionUtil_Provider)
    }
  }
}
