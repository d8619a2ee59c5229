/*
 * Implements CloudEntryPoint by forwarding each getter to a matching Provider, so the queue,
 * connectivity service and settings are looked up only when requested. MetroFactory keeps the
 * three providers and builds a new wrapper on each invoke() via createInstance. The constructor
 * takes the queue first and settings last, unlike the interface order. Because all three types are
 * distinct, a misordered argument is a compile error.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.core.UploaderConnectivityChangeService
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleanercore.cloud.service.CloudItemQueue
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

@StabilityInferred(parameters = 0)
public class CloudEntryPoint_t79GoLsF_Impl(
  private val cloudItemQueue_Provider: Provider<CloudItemQueue>,
  private val uploaderConnectivityChangeService_Provider: Provider<UploaderConnectivityChangeService>,
  private val settings_Provider: Provider<AppSettingsService>,
) : CloudEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Nothing is cached; every getter call goes back to its provider, and whether the returned
   * object is reused depends on the binding's scope.
   */
  public override fun getSettings(): AppSettingsService = settings_Provider()

  public override fun getCloudItemQueue(): CloudItemQueue = cloudItemQueue_Provider()

  public override fun
      getUploaderConnectivityChangeService(): UploaderConnectivityChangeService =
      uploaderConnectivityChangeService_Provider()

  @Deprecated(message = "Internal Metro Factory")
  @StabilityInferred(parameters = 0)
  public class MetroFactory private constructor(
    private val cloudItemQueueProvider: Provider<CloudItemQueue>,
    private val uploaderConnectivityChangeServiceProvider: Provider<UploaderConnectivityChangeService>,
    private val settingsProvider: Provider<AppSettingsService>,
  ) : Factory<CloudEntryPoint_t79GoLsF_Impl> {
    // Positional arguments follow constructor order, not getter order.
    public override operator fun invoke(): CloudEntryPoint_t79GoLsF_Impl = createInstance(
      cloudItemQueueProvider,
      uploaderConnectivityChangeServiceProvider,
      settingsProvider,
    )

    internal companion object {
      // Only captures the providers; resolution is deferred to invoke() and the getters.
      public fun createFactory(
        cloudItemQueue_Provider: Provider<CloudItemQueue>,
        uploaderConnectivityChangeService_Provider: Provider<UploaderConnectivityChangeService>,
        settings_Provider: Provider<AppSettingsService>,
      ): Factory<CloudEntryPoint_t79GoLsF_Impl> = MetroFactory(
        cloudItemQueue_Provider,
        uploaderConnectivityChangeService_Provider,
        settings_Provider,
      )

      // The single construction site, which invoke() also uses.
      public fun createInstance(
        cloudItemQueue_Provider: Provider<CloudItemQueue>,
        uploaderConnectivityChangeService_Provider: Provider<UploaderConnectivityChangeService>,
        settings_Provider: Provider<AppSettingsService>,
      ): CloudEntryPoint_t79GoLsF_Impl = CloudEntryPoint_t79GoLsF_Impl(
        cloudItemQueue_Provider,
        uploaderConnectivityChangeService_Provider,
        settings_Provider,
      )
    }
  }
}
