/*
 * Handles the broadcast sent when a notification is swiped away. It finds the notification object
 * from the class carried in the intent and lets it read the intent. Scheduled notifications that
 * are visible by default are passed to NotificationValueEvaluator, a Swiped event is logged, and
 * then onDismiss is called. Both services are lateinit and are set through MetroMembersInjector
 * before onReceive reads them.
 */
package com.avast.android.cleaner.notifications.routing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.avast.android.cleaner.notifications.NotificationUtil
import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification
import com.avast.android.cleaner.scoring.NotificationValueEvaluator
import com.avast.android.cleaner.tracking.TrackingManager
import com.avast.android.cleaner.tracking.events.NotificationEvent
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

@Injected
public class NotificationReceiver : BroadcastReceiver() {
  /**
   * Lateinit: reading it before it is set throws UninitializedPropertyAccessException.
   */
  @Inject
  internal lateinit var trackingManager: TrackingManager

  @Inject
  internal lateinit var notificationValueEvaluator: NotificationValueEvaluator

  override fun onReceive(context: Context, intent: Intent) {
    AppComponent.injectIntoApp(this)
    val action = intent.action
    DebugLog.d("NotificationReceiver.onReceive() intent action=${action}")
    if ("com.avast.android.cleaner.notifications.NotificationUtil.NOTIFICATION_DISMISSED" == action) {
      (intent.getSerializableExtra("NOTIFICATION_CLASS") as? Class<*>)?.let {
        val notification = NotificationUtil.findByClass(it)
        if (notification != null) {
          notification.onShow(intent)
          // Only scheduled notifications that are visible by default count toward dismissal
          // scoring. Other kinds are still tracked.
          if (notification is ScheduledNotification && notification.isVisibleByDefault) {
            notificationValueEvaluator.onDismissed(notification)
          }
          trackingManager.trackEvent(NotificationEvent.Swiped(notification.trackingId))
          notification.onDismiss(intent)
        }
      }
    }
  }

}
