/*
 * Declares six getters for notification-related services. NotificationsEntryPoint_UCThheuO_Impl
 * implements each one by invoking a matching Provider, so adding a getter here needs a matching
 * provider there.
 */
package com.avast.android.cleaner.di.entryPoints

import com.avast.android.cleaner.appinfo.AppInfoService
import com.avast.android.cleaner.changelog.ChangelogHelper
import com.avast.android.cleaner.imageOptimize.ImagesOptimizeEstimator
import com.avast.android.cleaner.residualpopup.ResidualUtil
import com.avast.android.cleaner.scoring.NotificationValueEvaluator
import com.avast.android.cleaner.singleapp.SingleAppManager
import net.torvador.easyAnvil.core.entryPoint.EntryPoint

@EntryPoint
public interface NotificationsEntryPoint {
  /**
   * The order of these getters need not match the Impl constructor's parameter order, because each
   * getter is paired with its implementation by override.
   */
  public fun getChangelogHelper(): ChangelogHelper

  public fun getResidualUtil(): ResidualUtil

  public fun getImagesOptimizeEstimator(): ImagesOptimizeEstimator

  public fun getSingleAppManager(): SingleAppManager

  public fun getAppInfoService(): AppInfoService

  public fun getNotificationValueEvaluator(): NotificationValueEvaluator
}
