/*
 * Checks installed packages against a condition value with an operator; exact matching is the
 * default.
 */
package com.avast.android.feed.domain.usecase.getfeed

import com.avast.android.feed.domain.model.conditions.OperatorType

interface PackageNameInfo {

	fun doInstalledPackagesMatchAsExpected(
		operatorType: OperatorType,
		conditionId: String,
		exactMatch: Boolean = true
	): Boolean
}
