/*
 * Int ids for the one-minute, one-hour and one-day retry windows; IntDef restricts annotated
 * parameters to them.
 */
package com.avast.android.my.internal.job

import androidx.annotation.IntDef

@IntDef(RescheduleStrategy.MINUTE, RescheduleStrategy.HOUR, RescheduleStrategy.DAY)
@Retention(AnnotationRetention.RUNTIME)
annotation class RescheduleStrategy {
    companion object {
        const val MINUTE = 0
        const val HOUR = 1
        const val DAY = 2
    }
}
