/*
 * Implements the Quick Clean entry point over two untyped providers. Each property is resolved
 * lazily on every read by invoking its provider and casting the result.
 */
package com.avast.android.cleaner.quickClean.di.entryPoints

import com.avast.android.cleaner.quickClean.category.QuickCleanCategoryManager
import com.avast.android.cleaner.quickClean.config.QuickCleanConfig
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

class QuickCleanEntryPoint_QtLsidCy_Impl(
  private val quickCleanConfigProvider: Provider<*>,
  private val quickCleanCategoryManagerProvider: Provider<*>,
) : QuickCleanEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Each invoke builds a new wrapper around the same two providers, so the wrapper itself is never
   * cached here.
   */
  @Deprecated("")
  public class MetroFactory private constructor(
    private val quickCleanConfigProvider: Provider<*>,
    private val quickCleanCategoryManagerProvider: Provider<*>,
  ) : Factory<QuickCleanEntryPoint_QtLsidCy_Impl> {
    override operator fun invoke(): QuickCleanEntryPoint_QtLsidCy_Impl =
        newInstance(quickCleanConfigProvider, quickCleanCategoryManagerProvider)

    public companion object {
      public fun createFactory(
        quickCleanConfigProvider: Provider<*>,
        quickCleanCategoryManagerProvider: Provider<*>,
      ): Factory<QuickCleanEntryPoint_QtLsidCy_Impl> = MetroFactory(
          quickCleanConfigProvider, quickCleanCategoryManagerProvider)

      public fun newInstance(
        quickCleanConfigProvider: Provider<*>,
        quickCleanCategoryManagerProvider: Provider<*>,
      ): QuickCleanEntryPoint_QtLsidCy_Impl = QuickCleanEntryPoint_QtLsidCy_Impl(
          quickCleanConfigProvider, quickCleanCategoryManagerProvider)
    }
  }

  /**
   * The provider is called on each access, so whether the same instance comes back depends on how
   * the provider is scoped. A binding of the wrong type fails here with a ClassCastException.
   */
  override val quickCleanConfig: QuickCleanConfig
    get() = quickCleanConfigProvider() as QuickCleanConfig

  /**
   * This follows the same pattern as the config. The cast is needed because the provider is
   * star-projected.
   */
  override val quickCleanCategoryManager: QuickCleanCategoryManager
    get() = quickCleanCategoryManagerProvider() as QuickCleanCategoryManager
}
