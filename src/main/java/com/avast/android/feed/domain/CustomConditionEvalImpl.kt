/*
 * Singleton custom-condition evaluator that passes the operator, backend value and device value
 * straight to the shared single-value operator comparison and adds no logic of its own.
 */
package com.avast.android.feed.domain

import com.avast.android.feed.domain.condition.operator.evaluateSingle
import com.avast.android.feed.domain.model.conditions.OperatorType

internal object CustomConditionEvalImpl : CustomConditionEval {
    override fun evaluate(operatorType: OperatorType, backendValue: String, deviceValue: Any): Boolean {
        return evaluateSingle(operatorType, backendValue, deviceValue)
    }
}
