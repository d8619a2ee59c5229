/*
 * Exposes the PermissionManager as an entry point backed by a Metro Provider. The nested factory
 * builds that entry point from the same provider.
 */
package com.avast.android.cleaner.permissions.di

import com.avast.android.cleaner.permissions.manager.PermissionManager
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

public class PermissionEntryPoint_yNvyWdmg_Impl(
  private val permissionManagerProvider: Provider<PermissionManager>,
) : PermissionEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Invokes the provider on every call, so whether callers share one instance depends on how the
   * provider is scoped.
   */
  public override val permissionManager: PermissionManager
    get() = permissionManagerProvider()

  @Deprecated("")
  public class MetroFactory private constructor(
    private val provider: Provider<PermissionManager>,
  ) : Factory<PermissionEntryPoint_yNvyWdmg_Impl> {
    public override operator fun invoke(): PermissionEntryPoint_yNvyWdmg_Impl = newInstance(provider)

    public companion object {
      // create wraps the provider in a factory, and invoking that factory delegates to newInstance
      // with the same provider.
      public fun create(provider: Provider<PermissionManager>): Factory<PermissionEntryPoint_yNvyWdmg_Impl> =
          MetroFactory(provider)

      public fun newInstance(provider: Provider<PermissionManager>): PermissionEntryPoint_yNvyWdmg_Impl = PermissionEntryPoint_yNvyWdmg_Impl(provider)
    }
  }
}
