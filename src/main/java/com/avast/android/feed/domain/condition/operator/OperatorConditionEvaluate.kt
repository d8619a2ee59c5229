/*
 * Entry points for operator conditions. evaluate chooses an EvaluateOperation subclass from the
 * type of the first device value, builds it with the backend string and runs the operator once.
 * Numbers, booleans, dates and strings are supported; any other type is logged and evaluates to
 * false. evaluateSingle wraps one value in a list and follows the same path.
 */
package com.avast.android.feed.domain.condition.operator

import com.avast.android.feed.domain.condition.operator.EvaluateOperation.ValueBoolean
import com.avast.android.feed.domain.condition.operator.EvaluateOperation.ValueDate
import com.avast.android.feed.domain.condition.operator.EvaluateOperation.ValueNumber
import com.avast.android.feed.domain.condition.operator.EvaluateOperation.ValueSequenceString
import com.avast.android.feed.domain.condition.operator.EvaluateOperation.ValueString
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.logging.LH
import java.util.Date

internal fun evaluateSingle(
        operatorType: OperatorType,
        backendValueAsString: String,
        deviceValue: Any
): Boolean = evaluate(
    operatorType = operatorType,
    backendValueAsString = backendValueAsString,
    deviceValues = listOf(deviceValue)
)

internal fun createOperation(
        backendValueAsString: String,
        deviceValues: List<Any>
): EvaluateOperation<*>? {
    // Only the first element decides the type. The caller must pass a non-empty list, which
    // evaluate checks before calling.
    val deviceValue = deviceValues[0]
    return when (deviceValue) {
        is Number ->
            ValueNumber(backendValueAsString, deviceValue.toDouble())
        is Boolean ->
            ValueBoolean(backendValueAsString, deviceValue)
        is String -> {
            // Two or more strings use the sequence variant, whose operators look at every value,
            // each turned to text by toString. One string uses ValueString, whose Contains checks
            // substrings rather than element equality.
            if (deviceValues.size > 1) {
                val deviceValuesSequence = deviceValues
                    .asSequence()
                    .map { it.toString() }
                ValueSequenceString(backendValueAsString, deviceValuesSequence)
            } else {
                ValueString(backendValueAsString, deviceValue)
            }
        }
        is Date ->
            ValueDate(backendValueAsString, deviceValue)
        else -> {
            LH.coreLogger.warn("Can't parse the device value  $deviceValue for evaluation of operator conditions.")
            null
        }
    }
}

internal fun evaluate(
        operatorType: OperatorType,
        backendValueAsString: String,
        deviceValues: List<Any>
): Boolean {
    // Guards createOperation, which reads the first element without checking the size.
    if (deviceValues.isEmpty()) return false

    return createOperation(backendValueAsString, deviceValues)
        ?.evaluate(operatorType)
        ?: false
}
