/*
 * Exposes ShepherdService through the ShepherdEntryPoint interface by reading it from an injected
 * Metro provider. It also supplies a Factory built around that provider. createFactory wraps the
 * provider once, and each factory invocation goes through newInstance, so both paths construct the
 * entry point the same way.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.service.ShepherdService
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

@StabilityInferred(parameters = 1)
internal class ShepherdEntryPoint_W_MR6GXq_Impl(
  private val shepherdServiceProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.service.ShepherdService>,
) : ShepherdEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Invokes the provider on every read and caches nothing here, so whether callers share one
   * ShepherdService depends on how the provider is bound.
   */
  override val shepherdService: ShepherdService
    get() = shepherdServiceProvider()

  @Deprecated("Use newInstance")
  public class MetroFactory private constructor(
    private val shepherdServiceProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.service.ShepherdService>,
  ) : Factory<ShepherdEntryPoint_W_MR6GXq_Impl> {
    public override operator fun invoke(): ShepherdEntryPoint_W_MR6GXq_Impl =
        newInstance(shepherdServiceProvider)

    public companion object {
      public fun createFactory(shepherdServiceProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.service.ShepherdService>):
          Factory<ShepherdEntryPoint_W_MR6GXq_Impl> = MetroFactory(shepherdServiceProvider)

      public fun newInstance(shepherdServiceProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.service.ShepherdService>):
          ShepherdEntryPoint_W_MR6GXq_Impl =
          ShepherdEntryPoint_W_MR6GXq_Impl(shepherdServiceProvider)
    }
  }
}
