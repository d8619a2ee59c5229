/*
 * Wraps a single Provider<AppInfo> as the AppInfoEntryPoint implementation. MetroFactory keeps
 * that provider, and invoke, createFactory and createInstance all end in the same constructor
 * call.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.appInfo.AppInfo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

/**
 * Generated implementation of the `AppInfoEntryPoint` entry point interface.
 */
public class AppInfoEntryPoint_H9jfJpRz_Impl(
  private val appInfo_Provider: Provider<AppInfo>,
) : AppInfoEntryPoint,
    EasyAnvilEntryPointSupertype {
  /**
   * Nothing is cached here: every getAppInfo call invokes appInfo_Provider again.
   */
  override fun getAppInfo(): AppInfo = appInfo_Provider()

  @Deprecated("`Provider<Factory<Impl>>` is the preferred binding")
  public class MetroFactory private constructor(
    private val appInfoProvider: Provider<AppInfo>,
  ) : Factory<AppInfoEntryPoint_H9jfJpRz_Impl> {
    // Each invoke builds a new implementation around the same stored provider, which createFactory
    // supplied through the private constructor.
    public override operator fun invoke(): AppInfoEntryPoint_H9jfJpRz_Impl =
        createInstance(appInfoProvider)

    public companion object {
      public fun createFactory(
    appInfo_Provider: Provider<AppInfo>,
      ): Factory<AppInfoEntryPoint_H9jfJpRz_Impl> = MetroFactory(appInfo_Provider)

      public fun createInstance(
    appInfo_Provider: Provider<AppInfo>,
      ): AppInfoEntryPoint_H9jfJpRz_Impl = AppInfoEntryPoint_H9jfJpRz_Impl(appInfo_Provider =
          appInfo_Provider)
    }
  }
}
