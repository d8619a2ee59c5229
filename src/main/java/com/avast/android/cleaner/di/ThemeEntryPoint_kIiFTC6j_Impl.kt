/*
 * Serves ThemeEntryPoint by returning whatever an injected Provider<ThemeProvider> yields.
 * MetroFactory keeps that provider, and both its invoke and createFactory route into
 * createInstance, which calls the constructor.
 */
package com.avast.android.cleaner.di

import com.avast.android.cleaner.ui.ThemeProvider
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

/**
 * Generated implementation of the `ThemeEntryPoint` entry point interface.
 */
public class ThemeEntryPoint_kIiFTC6j_Impl(
  private val themeProvider_Provider: Provider<ThemeProvider>,
) : ThemeEntryPoint,
    EasyAnvilEntryPointSupertype {
  /**
   * Nothing is cached here, so every call invokes the provider again. Whether callers share one
   * ThemeProvider depends on how that provider is bound.
   */
  override fun getThemeProvider(): ThemeProvider = themeProvider_Provider()

  @Deprecated("`Provider<Factory<Impl>>` is the preferred binding")
  public class MetroFactory private constructor(
    private val themeProvider: Provider<ThemeProvider>,
  ) : Factory<ThemeEntryPoint_kIiFTC6j_Impl> {
    // Each invoke builds a new implementation around the provider that createFactory stored
    // through the private constructor.
    public override operator fun invoke(): ThemeEntryPoint_kIiFTC6j_Impl =
        createInstance(themeProvider)

    public companion object {
      public fun createFactory(
    themeProvider_Provider: Provider<ThemeProvider>,
      ): Factory<ThemeEntryPoint_kIiFTC6j_Impl> = MetroFactory(themeProvider_Provider)

      public fun createInstance(
    themeProvider_Provider: Provider<ThemeProvider>,
      ): ThemeEntryPoint_kIiFTC6j_Impl = ThemeEntryPoint_kIiFTC6j_Impl(
          themeProvider_Provider = themeProvider_Provider)
    }
  }
}
