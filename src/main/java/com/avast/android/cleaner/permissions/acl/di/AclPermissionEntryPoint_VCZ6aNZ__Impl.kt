/*
 * Implements AclPermissionEntryPoint by handing reads of storagePermissionLegacyHolder to a Metro
 * Provider. A read calls the provider again rather than keeping a field. MetroFactory holds the
 * same provider so the graph can build the implementation on demand. The companion's invoke wraps
 * a provider in a factory, and the factory's invoke goes through newInstance to the constructor.
 */
package com.avast.android.cleaner.permissions.acl.di

import com.avast.android.cleaner.permissions.acl.internal.StoragePermissionLegacyHolder
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

public class AclPermissionEntryPoint_VCZ6aNZ__Impl(
  private val storagePermissionLegacyHolder_Provider: Provider<StoragePermissionLegacyHolder>,
) : AclPermissionEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * The provider is invoked on every access, so whether callers share one holder depends only on
   * the provider's own scoping.
   */
  public override val storagePermissionLegacyHolder: StoragePermissionLegacyHolder
    get() = storagePermissionLegacyHolder_Provider()

  @Deprecated(message = "Generated code")
  internal class MetroFactory private constructor(
    private val storagePermissionLegacyHolderProvider: Provider<StoragePermissionLegacyHolder>,
  ) : Factory<AclPermissionEntryPoint_VCZ6aNZ__Impl> {
    // Each call builds a new impl around the same captured provider.
    public override operator fun invoke(): AclPermissionEntryPoint_VCZ6aNZ__Impl =
        newInstance(storagePermissionLegacyHolderProvider)

    public companion object {
      public operator fun invoke(
        storagePermissionLegacyHolder_Provider: Provider<StoragePermissionLegacyHolder>,
      ): Factory<AclPermissionEntryPoint_VCZ6aNZ__Impl> =
          MetroFactory(storagePermissionLegacyHolder_Provider)

      public fun newInstance(
        storagePermissionLegacyHolder_Provider: Provider<StoragePermissionLegacyHolder>,
      ): AclPermissionEntryPoint_VCZ6aNZ__Impl =
          AclPermissionEntryPoint_VCZ6aNZ__Impl(storagePermissionLegacyHolder_Provider)
    }
  }
}
