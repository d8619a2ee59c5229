/*
 * Reports and clears limit expiry per unique id and condition.
 */
package com.avast.android.feed.domain.usecase.getfeed

interface LimitExpiredConditionInfo {

    fun isLimitExpired(uniqueId: String, conditionId: String): Boolean

    fun clearLimit(uniqueId: String)
}
