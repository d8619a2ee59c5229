/*
 * Supplies the order used by ScheduledNotificationUtil.getSortedNotifications, so the worker tries
 * higher-priority notifications first.
 */
package com.avast.android.cleaner.notifications.scheduler

import com.avast.android.cleaner.notifications.notification.scheduled.ScheduledNotification

class ValueComparator : Comparator<ScheduledNotification> {
  override fun compare(sn1: ScheduledNotification, sn2: ScheduledNotification): Int {
    // Higher priority first, ties ordered by hash code
    return when {
      // For example, priorities 3 and 5 give 1 here, so sn2 with priority 5 sorts before sn1.
      sn1.trackingPriority < sn2.trackingPriority -> 1
      sn1.trackingPriority > sn2.trackingPriority -> -1
      else -> sn1.hashCode().compareTo(sn2.hashCode())
    }
  }
}
