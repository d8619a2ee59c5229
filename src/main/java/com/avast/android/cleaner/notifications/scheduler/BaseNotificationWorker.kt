/*
 * Base for notification workers built on NotificationWorker. It adds four services for subclasses
 * to use: the notification center, ShepherdHelper, app settings and onboarding settings. It also
 * bases isEnabled on ShepherdHelper. The fields are lateinit: the worker injects itself as its
 * work starts, before isEnabled and tryNotify read them.
 */
package com.avast.android.cleaner.notifications.scheduler

import android.content.Context
import androidx.work.WorkerParameters
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.onboarding.settings.OnboardingSettings
import com.avast.android.cleaner.service.settings.AppSettingsService
import com.avast.android.cleaner.util.ShepherdHelper
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * Abstract, so only subclasses run. It passes context and parameters straight to
 * NotificationWorker.
 */
@HasMemberInjections
public abstract class BaseNotificationWorker(
  context: Context,
  workerParameters: WorkerParameters,
) : NotificationWorker(context, workerParameters) {
  @Inject
  public lateinit var notificationCenterService: NotificationCenterService

  @Inject
  public lateinit var shepherdHelper: ShepherdHelper

  @Inject
  public lateinit var settings: AppSettingsService

  @Inject
  public lateinit var onboardingSettings: OnboardingSettings

  override val isEnabled: Boolean
    get() = !shepherdHelper.isProhibitedCountry()

  override suspend fun doWork(): Result {
    AppComponent.injectIntoApp(this)
    return super.doWork()
  }

}
