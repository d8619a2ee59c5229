/*
 * Holds two fixed durations in milliseconds, ten days and twelve hours, and a private name string.
 */
package com.avast.android.campaigns.remoteconfig

import java.util.concurrent.TimeUnit

object RemoteConfigParams {

    val tenDaysMillis = TimeUnit.DAYS.toMillis(10)
    val halfDayMillis = TimeUnit.HOURS.toMillis(12)
    private val NotificationTemplate = "NotificationTemplate"


}
