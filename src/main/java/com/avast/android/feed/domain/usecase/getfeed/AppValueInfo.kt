/*
 * Declares app-value condition checks, each comparing a backend string under an operator, plus
 * setters that supply the values, exclusions and key those comparisons read.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.params.conditions.ActiveCampaignValue

interface AppValueInfo {

    fun compareAppValue(operatorType: OperatorType, backendValue: String): Boolean

    fun setAppValues(appValues: Set<String>?)

    fun setExcludedAppValues(excludedAppValues: Set<ActiveCampaignValue>?)

    fun compareAppVersion(operatorType: OperatorType, backendValue: String): Boolean

    fun setAppValueKey(appValueKey: String?)

    fun compareAppLabel(operatorType: OperatorType, backendValue: String): Boolean
}
