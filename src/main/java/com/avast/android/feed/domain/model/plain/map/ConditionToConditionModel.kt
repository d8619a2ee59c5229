/*
 * Converts parsed feed condition definitions into domain condition models, with toConditionModel
 * as the single entry point that dispatches on the Condition subtype. Simple and boolean
 * conditions are matched by their type string and wrapped directly. Operator conditions go through
 * toOperatorConditionModel, which picks the set of allowed operators for each type, and then
 * through buildOperatorCondition, which validates the operator before a per-type builder runs.
 * Custom conditions are accepted only when a CustomConditionInfo is passed in and supports their
 * type. Any unrecognised type or operator yields ConditionModel.Unknown instead of throwing.
 */
package com.avast.android.feed.domain.model.plain.map

import com.avast.android.feed.data.definition.Condition
import com.avast.android.feed.data.definition.ConditionType
import com.avast.android.feed.domain.model.conditions.BooleanConditionModel
import com.avast.android.feed.domain.model.conditions.ConditionModel
import com.avast.android.feed.domain.model.conditions.OperatorConditionModel
import com.avast.android.feed.domain.model.conditions.OperatorGroup
import com.avast.android.feed.domain.model.conditions.OperatorType
import com.avast.android.feed.domain.model.conditions.SimpleConditionModel
import com.avast.android.feed.logging.LH
import com.avast.android.feed.repository.CustomConditionInfo
import java.util.EnumSet

/**
 * Resolves the string with OperatorType.fromType and then narrows it to operatorGroup, so an
 * operator that fromType recognises but that is absent from the group also becomes
 * OperatorType.Unknown.
 */
private fun parseOperatorType(inputOp: String, operatorGroup: EnumSet<OperatorType>): OperatorType {
    val op = OperatorType.fromType(inputOp)
    return if (operatorGroup.contains(op)) {
        op
    } else {
        OperatorType.Unknown
    }
}

/**
 * Shared gate for all built-in operator conditions: the block runs only after the operator passes
 * the group check, so the per-type builders never receive OperatorType.Unknown.
 */
private fun Condition.OperatorCondition.buildOperatorCondition(
    operatorGroup: EnumSet<OperatorType>,
    block: (operatorCondition: Condition.OperatorCondition, operator: OperatorType) -> ConditionModel
): ConditionModel {
    val operator = parseOperatorType(this.operator, operatorGroup)
    return when (operator) {
        // A rejected operator discards the whole condition, rather than producing a model that
        // carries an Unknown operator.
        OperatorType.Unknown -> {
            ConditionModel.Unknown
        }
        else -> block(this, operator)
    }
}

// operator conditions
private fun activeCampaignOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.ActiveCampaign {
    // The value string is passed through unparsed; only the operator has been validated.
    return OperatorConditionModel.ActiveCampaign(
        operator,
        operatorCondition.value
    )
}

private fun flowIdOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.FlowId {
    return OperatorConditionModel.FlowId(
        operator,
        operatorCondition.value
    )
}

/**
 * Chooses the allowed operator group for each type: FlowId, ActiveCampaign, ActiveFeature and
 * Referrer use containsOperators, DaysSinceInstall and ShowDate use comparisonOperators, and
 * InstalledPackages uses stringOperators. A new operator condition type needs its own branch here,
 * otherwise it falls to the else branch and maps to Unknown.
 */
private fun Condition.OperatorCondition.toOperatorConditionModel(): ConditionModel {
    return when (type) {
        ConditionType.FlowId.type -> {
            this.buildOperatorCondition(OperatorGroup.containsOperators) { condition, operator ->
                flowIdOperator(condition, operator)
            }
        }

        ConditionType.ActiveCampaign.type -> {
            buildOperatorCondition(OperatorGroup.containsOperators) { condition, operator ->
                activeCampaignOperator(condition, operator)
            }
        }

        ConditionType.ActiveFeature.type -> {
            buildOperatorCondition(OperatorGroup.containsOperators) { condition, operator ->
                activeFeatureOperator(condition, operator)
            }
        }

        ConditionType.DaysSinceInstall.type -> {
            buildOperatorCondition(OperatorGroup.comparisonOperators) { condition, operator ->
                daysSinceInstallOperator(condition, operator)
            }
        }

        ConditionType.InstalledPackages.type -> {
            buildOperatorCondition(OperatorGroup.stringOperators) { condition, operator ->
                installedPackagesOperator(condition, operator)
            }
        }

        ConditionType.Referrer.type -> {
            buildOperatorCondition(OperatorGroup.containsOperators) { condition, operator ->
                referrerOperator(condition, operator)
            }
        }

        ConditionType.ShowDate.type -> {
            buildOperatorCondition(OperatorGroup.comparisonOperators) { condition, operator ->
                showDateOperator(condition, operator)
            }
        }

        else -> ConditionModel.Unknown
    }
}

private fun activeFeatureOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.ActiveFeature {
    return OperatorConditionModel.ActiveFeature(
        operator,
        operatorCondition.value
    )
}

private fun daysSinceInstallOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.DaysSinceInstall {
    return OperatorConditionModel.DaysSinceInstall(
        operator,
        operatorCondition.value
    )
}

private fun installedPackagesOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.InstalledPackages {
    return OperatorConditionModel.InstalledPackages(
        operator,
        operatorCondition.value
    )
}

private fun referrerOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.Referrer {
    return OperatorConditionModel.Referrer(
        operator,
        operatorCondition.value
    )
}

private fun showDateOperator(
    operatorCondition: Condition.OperatorCondition,
    operator: OperatorType
): OperatorConditionModel.ShowDate {
    return OperatorConditionModel.ShowDate(
        operator,
        operatorCondition.value
    )
}

/**
 * customConditionInfo is read only in the CustomCondition branch; when it is null, every custom
 * condition maps to Unknown and logs a warning.
 */
internal fun Condition.toConditionModel(customConditionInfo: CustomConditionInfo?): ConditionModel {
    return when (this) {
        is Condition.SimpleCondition -> {
            when (type) {
                ConditionType.BatteryLowerThan.type -> SimpleConditionModel.BatteryLowerThan(
                    this.value
                )
                // Consumed is built without the condition's value, so whatever value the
                // definition carries is dropped.
                ConditionType.Consumed.type -> SimpleConditionModel.Consumed()
                ConditionType.ImpressionLimit.type -> {
                    SimpleConditionModel.ImpressionLimit(this.value)
                }
                ConditionType.Swipe.type -> SimpleConditionModel.Swipe(
                    this.value
                )
                else -> ConditionModel.Unknown
            }
        }
        is Condition.BooleanCondition -> {
            // String.toBoolean is true only for "true" in any letter case, so a value such as "1"
            // or "yes" gives false rather than an error.
            val value = this.value.toBoolean()
            when (type) {
                ConditionType.AnyVpnConnected.type -> {
                    BooleanConditionModel.AnyVpnConnected(value)
                }
                ConditionType.PromotionOptOut.type -> {
                    BooleanConditionModel.PromotionOptOut(value)
                }
                ConditionType.ThirdPartyOptOut.type -> {
                    BooleanConditionModel.ThirdPartyOptOut(value)
                }
                ConditionType.WifiConnected.type -> {
                    BooleanConditionModel.WifiConnected(value)
                }
                else -> {
                    ConditionModel.Unknown
                }
            }
        }
        is Condition.OperatorCondition -> {
            toOperatorConditionModel()
        }
        is Condition.CustomCondition -> {
            // Copying into locals lets the isNullOrEmpty checks below smart-cast operator and
            // value to non-null String.
            val operator = operator
            val value = value
            // All four checks must pass: a non-empty operator and value, a provided
            // CustomConditionInfo, and its support for this type. Failing any one of them leads to
            // the warning and Unknown.
            if (!operator.isNullOrEmpty() && !value.isNullOrEmpty() &&
                customConditionInfo != null &&
                customConditionInfo.supportsCondition(type)
            ) {
                // Unlike the built-in operator conditions, custom ones accept any known operator,
                // and an unknown operator string does not reject the condition: the model keeps
                // OperatorType.Unknown.
                val operatorType = parseOperatorType(
                    operator,
                    OperatorGroup.allKnownOperators
                )

                // The last argument is false only for the type "key_flavor_brand" and true for
                // every other custom type. The explicit return leaves the function here, so the
                // warning below is never logged for a valid condition.
                return ConditionModel.Custom(
                    type,
                    operatorType,
                    value,
                    false == (type == "key_flavor_brand")
                )
            }

            // we don't have the custom condition or it's invalid
            LH.coreLogger.warn("Received unknown custom condition: $type.")
            ConditionModel.Unknown
        }
    }
}
