/*
 * Holds an eight-hour duration in milliseconds and an empty Subtopic namespace.
 */
package com.avast.android.cleaner.tracking.burger

import java.util.concurrent.TimeUnit

object BurgerConstants {
    val eightHoursMillis: Long = TimeUnit.HOURS.toMillis(8)

    object Subtopic
}
