/*
 * Declares date checks that compare a string-encoded show date or day count under the given
 * operator.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.domain.model.conditions.OperatorType

interface DateInfo {

    fun compareShowDate(operatorType: OperatorType, showDate: String): Boolean

    fun compareDaysSince(operatorType: OperatorType, daysToCompare: String): Boolean
}
