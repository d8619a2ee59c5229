/*
 * Receives notification taps. onCreate checks for the click marker extra and reports category, id
 * and tag to NotificationCenterService. It then finds the notification object by class, records an
 * entry point when the app is in the background, scores scheduled notifications that are visible
 * by default, logs a Tapped event and calls onClick. It finishes in every case. The four services
 * are lateinit and are set through MetroMembersInjector.
 */
package com.avast.android.cleaner.notifications.routing

import android.os.Bundle
import com.avast.android.cleaner.activity.BaseActivity
import com.avast.android.cleaner.core.AppEntryPointHelper
import com.avast.android.cleaner.notifications.NotificationCenterService
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.notification.TrackedNotification
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.scoring.NotificationValueEvaluator
import com.avast.android.cleaner.service.AppStateService
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.NotificationEvent
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected

@Injected
public class NotificationRoutingActivity : BaseActivity() {
  @Inject
  internal lateinit var notificationValueEvaluator: NotificationValueEvaluator

  @Inject
  internal lateinit var notificationCenterService: NotificationCenterService

  @Inject
  internal lateinit var trackingManager: TrackingManager

  @Inject
  internal lateinit var appEntryPointHelper: AppEntryPointHelper

  /**
   * Records the entry point and notification key only when the app is not in the foreground. A tap
   * while the app is already shown leaves the helper unchanged.
   */
  private fun routeToEntryPoint(notification: TrackedNotification) {
    if (!AppStateService.isInForeground()) {
      appEntryPointHelper.setEntryPoint(2)
      appEntryPointHelper.setNotificationKey(notification.notificationKey)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only the presence of the extra matters, not its value. Without it nothing is reported and
    // the activity just finishes.
    val isNotificationIntent: Boolean =
        intent.hasExtra("com.avast.android.cleaner.notifications.NotificationUtil.NOTIFICATION_CLICKED")
    DebugLog.d("NotificationRoutingActivity.onCreate() - notification clicked: ${isNotificationIntent}")
    if (isNotificationIntent) {
      // A missing category or id extra falls back to 0.
      val notificationCategory: Int =
          intent.getIntExtra("NOTIFICATION_CATEGORY", 0)
      val notificationTag: String? = intent.getStringExtra("NOTIFICATION_TAG")
      val notificationId: Int = intent.getIntExtra("NOTIFICATION_ID", 0)
      val notificationClass: Class<*>? =
          intent.getSerializableExtra("NOTIFICATION_CLASS") as? Class<*>
      // Runs before the class lookup, so the center service hears of the click even when the class
      // extra is absent or unknown.
      notificationCenterService.onNotificationClicked(notificationCategory,
          notificationId, notificationTag)
      if (notificationClass != null) {
        val notification = NotificationUtil.findByClass(notificationClass)
        if (notification != null) {
          notification.onShow(getIntent())
          // Runs before onClick, so the entry point is already set when the notification handles
          // the tap.
          routeToEntryPoint(notification)
          if (notification is ScheduledNotification && notification.isVisibleByDefault) {
            notificationValueEvaluator.onClicked(notification)
          }
          trackingManager.trackEvent(NotificationEvent.Tapped(notification.trackingId))
          notification.onClick(getIntent())
        }
      }
    }
    // Reached on every normal path, so the activity closes right after routing.
    finish()
  }

}
