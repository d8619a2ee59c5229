/*
 * Supplies the application Context to ContextEntryPoint callers through a Provider that is
 * resolved on each getApplicationContext call. MetroFactory stores that provider and creates a new
 * wrapper on every invoke(). Its private constructor leaves the companion's createFactory as the
 * way to obtain a factory.
 */
package com.avast.android.cleaner.di.entryPoints

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

public class ContextEntryPoint_ELiY6YhR_Impl(
  private val applicationContext_Provider: Provider<Context>,
) : ContextEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * No caching takes place; the provider is asked each time this is called.
   */
  public override fun getApplicationContext(): Context = applicationContext_Provider()

  @Deprecated(message = "Internal Metro Factory")
  public class MetroFactory private constructor(
    private val applicationContextProvider: Provider<Context>,
  ) : Factory<ContextEntryPoint_ELiY6YhR_Impl> {
    public override operator fun invoke(): ContextEntryPoint_ELiY6YhR_Impl =
        createInstance(applicationContextProvider)

    internal companion object {
      public fun createFactory(applicationContext_Provider: Provider<Context>):
          Factory<ContextEntryPoint_ELiY6YhR_Impl> = MetroFactory(applicationContext_Provider)

      public fun createInstance(applicationContext_Provider: Provider<Context>):
          ContextEntryPoint_ELiY6YhR_Impl = ContextEntryPoint_ELiY6YhR_Impl(applicationContext_Provider)
    }
  }
}
