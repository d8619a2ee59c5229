/*
 * Backs BatteryDrainEntryPoint with six Providers, one per getter, and resolves each only when its
 * getter is called. MetroFactory holds the same six providers and passes them through
 * createInstance on every invoke(), so each factory call builds a new wrapper while the providers
 * stay shared. The constructor order (database, settings, results manager, notification handler,
 * shepherd helper, permission manager) differs from the interface's getter order. Every path here
 * passes arguments positionally in constructor order, and because all six types differ, a swapped
 * argument fails to compile rather than being routed to the wrong getter.
 */
package com.avast.android.cleaner.di.entryPoints

import androidx.compose.runtime.internal.StabilityInferred
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.BatteryDrainNotificationHandler
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import net.torvador.easyAnvil.core.entryPoint.EasyAnvilEntryPointSupertype

@StabilityInferred(parameters = 0)
public class BatteryDrainEntryPoint_l0KaE6Df_Impl(
  private val database_Provider: Provider<BatteryDrainDatabase>,
  private val settings_Provider: Provider<AppSettingsService>,
  private val resultsManager_Provider: Provider<BatteryDrainResultsManager>,
  private val notificationHandler_Provider: Provider<BatteryDrainNotificationHandler>,
  private val shepherdHelper_Provider: Provider<ShepherdHelper>,
  private val permissionManager_Provider: Provider<PermissionManager>,
) : BatteryDrainEntryPoint, EasyAnvilEntryPointSupertype {
  /**
   * Getters call their provider each time and keep nothing, so two calls may return the same
   * instance or different ones depending on the binding's scope.
   */
  public override fun getNotificationHandler(): BatteryDrainNotificationHandler =
      notificationHandler_Provider()

  public override fun getSettings(): AppSettingsService = settings_Provider()

  public override fun getPermissionManager(): PermissionManager = permissionManager_Provider()

  public override fun getDatabase(): BatteryDrainDatabase = database_Provider()

  public override fun getResultsManager(): BatteryDrainResultsManager = resultsManager_Provider()

  public override fun getShepherdHelper(): ShepherdHelper = shepherdHelper_Provider()

  /**
   * The private constructor means a factory is obtained only through createFactory in the
   * companion.
   */
  @Deprecated(message = "Internal Metro Factory")
  @StabilityInferred(parameters = 0)
  public class MetroFactory private constructor(
    private val databaseProvider: Provider<BatteryDrainDatabase>,
    private val settingsProvider: Provider<AppSettingsService>,
    private val resultsManagerProvider: Provider<BatteryDrainResultsManager>,
    private val notificationHandlerProvider: Provider<BatteryDrainNotificationHandler>,
    private val shepherdHelperProvider: Provider<ShepherdHelper>,
    private val permissionManagerProvider: Provider<PermissionManager>,
  ) : Factory<BatteryDrainEntryPoint_l0KaE6Df_Impl> {
    // Forwards the stored providers in constructor order; adding a dependency means extending this
    // call, both companion functions and the Impl constructor together.
    public override operator fun invoke(): BatteryDrainEntryPoint_l0KaE6Df_Impl = createInstance(
      databaseProvider,
      settingsProvider,
      resultsManagerProvider,
      notificationHandlerProvider,
      shepherdHelperProvider,
      permissionManagerProvider,
    )

    internal companion object {
      // Returns a factory that only captures the providers; nothing is resolved until invoke() and
      // then the individual getters.
      public fun createFactory(
        database_Provider: Provider<BatteryDrainDatabase>,
        settings_Provider: Provider<AppSettingsService>,
        resultsManager_Provider: Provider<BatteryDrainResultsManager>,
        notificationHandler_Provider: Provider<BatteryDrainNotificationHandler>,
        shepherdHelper_Provider: Provider<ShepherdHelper>,
        permissionManager_Provider: Provider<PermissionManager>,
      ): Factory<BatteryDrainEntryPoint_l0KaE6Df_Impl> = MetroFactory(
        database_Provider,
        settings_Provider,
        resultsManager_Provider,
        notificationHandler_Provider,
        shepherdHelper_Provider,
        permissionManager_Provider,
      )

      // Used by invoke() as well as direct callers, so the constructor call lives in a single
      // place.
      public fun createInstance(
        database_Provider: Provider<BatteryDrainDatabase>,
        settings_Provider: Provider<AppSettingsService>,
        resultsManager_Provider: Provider<BatteryDrainResultsManager>,
        notificationHandler_Provider: Provider<BatteryDrainNotificationHandler>,
        shepherdHelper_Provider: Provider<ShepherdHelper>,
        permissionManager_Provider: Provider<PermissionManager>,
      ): BatteryDrainEntryPoint_l0KaE6Df_Impl = BatteryDrainEntryPoint_l0KaE6Df_Impl(
        database_Provider,
        settings_Provider,
        resultsManager_Provider,
        notificationHandler_Provider,
        shepherdHelper_Provider,
        permissionManager_Provider,
      )
    }
  }
}
