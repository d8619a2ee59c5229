/*
 * Exposes TrackingManager through the TrackingEntryPoint interface by invoking an injected Metro
 * provider. It also offers a Factory built around that same provider. This class is public and
 * carries no stability annotation.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.tracking.TrackingManager
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

public class TrackingEntryPoint_vJe8Ns6H_Impl(
  private val trackingManagerProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.tracking.TrackingManager>,
) : TrackingEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Each read calls the provider again, so whether the returned TrackingManager is shared depends
   * entirely on the provider's binding.
   */
  override val trackingManager: TrackingManager
    get() = trackingManagerProvider()

  @Deprecated("Use newInstance")
  public class MetroFactory private constructor(
    private val trackingManagerProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.tracking.TrackingManager>,
  ) : Factory<TrackingEntryPoint_vJe8Ns6H_Impl> {
    // Every invocation builds a fresh entry point wrapping the same provider, via newInstance.
    public override operator fun invoke(): TrackingEntryPoint_vJe8Ns6H_Impl =
        newInstance(trackingManagerProvider)

    public companion object {
      public fun createFactory(trackingManagerProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.tracking.TrackingManager>):
          Factory<TrackingEntryPoint_vJe8Ns6H_Impl> = MetroFactory(trackingManagerProvider)

      public fun newInstance(trackingManagerProvider: dev.zacsweers.metro.Provider<com.avast.android.cleaner.tracking.TrackingManager>):
          TrackingEntryPoint_vJe8Ns6H_Impl = TrackingEntryPoint_vJe8Ns6H_Impl(trackingManagerProvider)
    }
  }
}
