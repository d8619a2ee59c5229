/*
 * Evaluates date conditions against today. It compares a backend show date with the current date,
 * and it compares today with the first install date shifted by a day count. Both sides go through
 * formatAndParseDate so they compare in the same form, and any unparseable input makes the
 * condition false.
 */
package com.avast.android.feed.domain.condition

import android.content.Context
import com.avast.android.feed.domain.condition.operator.evaluateSingle
import com.avast.android.feed.domain.condition.utils.addDays
import com.avast.android.feed.domain.condition.utils.formatAndParseDate
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.domain.usecase.getfeed.DateInfo
import java.text.SimpleDateFormat
import java.util.Locale

class DateInfoProvider constructor(context: Context) : DateInfo {
    /**
     * This value is read once at construction from the package manager and stays fixed for the
     * instance's lifetime.
     */
    private val firstInstallTime: Long = context.packageManager.getPackageInfo(context.packageName, 0).let {
        it.firstInstallTime
    }

    override fun compareShowDate(operatorType: OperatorType, showDate: String): Boolean {
        // Today is passed as the device value and the backend show date as the backend value.
        val nowDate = System.currentTimeMillis().formatAndParseDate() ?: return false
        return evaluateSingle(operatorType, showDate, nowDate)
    }

    override fun compareDaysSince(operatorType: OperatorType, daysToCompare: String): Boolean {
        val calendar = firstInstallTime.formatAndParseDate()
        val nowDate = System.currentTimeMillis().formatAndParseDate()
        val amount = daysToCompare.toIntOrNull()
        if (calendar != null && amount != null && nowDate != null) {
            // The shifted install date, formatted as yyyy-MM-dd, becomes the backend value and
            // today becomes the device value. A non-numeric daysToCompare returns false.
            val firstInstallDatePlusDaysToCompare = addDays(amount, calendar)
            val value = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(firstInstallDatePlusDaysToCompare.time)
            return evaluateSingle(operatorType, value, nowDate)
        }
        return false
    }
}
