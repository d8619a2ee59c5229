/*
 * Pairs each report notification type with the hour it fires and its default weekday.
 */
package com.avast.android.cleaner.notifications.frequency

enum class ReportNotificationType(val notificationHour: Int, val defaultDayOfWeek: WeeklyNotificationFrequency) {
    WEEKLY_REPORT(20, WeeklyNotificationFrequency.SUNDAY),
    NEW_INSTALLS(9, WeeklyNotificationFrequency.FRIDAY),
}
