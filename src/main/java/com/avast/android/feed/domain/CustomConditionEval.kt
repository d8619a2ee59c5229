/*
 * Compares a device value with a condition's backend value using the condition's operator.
 */
package com.avast.android.feed.domain

import com.avast.android.feed.domain.model.conditions.OperatorType

interface CustomConditionEval {
    fun evaluate(operatorType: OperatorType, backendValue: String, deviceValue: Any): Boolean
}
