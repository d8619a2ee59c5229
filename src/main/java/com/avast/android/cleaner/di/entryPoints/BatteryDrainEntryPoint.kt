/*
 * Declares the dependencies handed out to battery-drain code: notification handling, app settings,
 * permissions, the drain database and results manager, and a ShepherdHelper.
 * BatteryDrainEntryPoint_l0KaE6Df_Impl implements each getter by calling a separate Provider, so
 * nothing is resolved until a getter runs.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainDatabase
import com.avast.android.cleaner.batteryanalysis.db.BatteryDrainResultsManager
import com.avast.android.cleaner.permissions.manager.PermissionManager
import com.avast.android.cleaner.service.BatteryDrainNotificationHandler
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.ShepherdHelper
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface BatteryDrainEntryPoint {
  public fun getNotificationHandler(): BatteryDrainNotificationHandler

  public fun getSettings(): AppSettingsService

  public fun getPermissionManager(): PermissionManager

  public fun getDatabase(): BatteryDrainDatabase

  public fun getResultsManager(): BatteryDrainResultsManager

  public fun getShepherdHelper(): ShepherdHelper
}
