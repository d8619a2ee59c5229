/*
 * Evaluates a tree of campaign constraints to a Boolean by dispatching on each node's operation.
 * SINGLE leaves are checked by the resolver registered under the constraint's name. AND, OR and
 * NOT combine sub-constraints recursively through evaluate. A missing resolver, a null
 * sub-constraint list or an unlisted operation falls back to the constraint's defaultEvaluation.
 */
package com.avast.android.campaigns.constraints

import com.avast.android.campaigns.constraints.exceptions.ConstraintEvaluationException
import com.avast.android.campaigns.constraints.exceptions.EvaluationFailedException
import com.avast.android.campaigns.constraints.resolvers.ConstraintResolver
import com.avast.android.campaigns.internal.core.LH
import java.util.Locale

internal class ConstraintEvaluator(private val resolvers: Map<String, ConstraintResolver<*>>) {
    suspend fun evaluate(constraint: Constraint): Boolean {
        return when (constraint.operation) {
            Operation.SINGLE -> evaluateSingle(constraint)
            Operation.AND -> evaluateAnd(constraint)
            Operation.OR -> evaluateOr(constraint)
            Operation.NOT -> evaluateNot(constraint)
            else -> constraint.defaultEvaluation
        }
    }

    suspend fun evaluateSingle(constraint: Constraint): Boolean {

        // sanitizeResolver returns its argument unchanged, so the default branch below is reached
        // only when the name has no entry in the map.
        val resolver = sanitizeResolver(resolvers[constraint.name])

        if (resolver == null) {
            LH.campaignsLog.debug("Resolver '${constraint.name}' not found, using default evaluation = ${constraint.defaultEvaluation}")
            return constraint.defaultEvaluation
        }

        // Operator and value are required only once a resolver exists, because a missing resolver
        // returns before these checks.
        val operator = constraint.valueOperator ?: throw IllegalStateException("ValueOperator is null")
        val value = constraint.value ?: throw IllegalStateException("ConstraintValue is null")

        // Only RuntimeException is wrapped, and the original exception is passed along as the
        // cause.
        val result = try {
            @Suppress("UNCHECKED_CAST")
            (resolver as ConstraintResolver<Any?>).meetsCriteria(operator, value as ConstraintValue<Any?>)
        } catch (e: RuntimeException) {
            throw EvaluationFailedException.getInstance("Error in constraint resolver meets criteria", e)
        }

        LH.campaignsLog.debug(
            String.format(
                Locale.ROOT,
                "Resolver '%s' operator '%s' value '%s' evaluation = %s",
                constraint.name,
                operator.name,
                value.value.toString(),
                result
            )
        )

        return result
    }


    suspend fun evaluateAnd(constraint: Constraint): Boolean {
        val subConstraints = constraint.subConstraints ?: return constraint.defaultEvaluation

        // Stops at the first false child, and an empty list yields true. A child that throws
        // ConstraintEvaluationException counts as false.
        for (c in subConstraints) {
            // All of sub-constraints have to be true
            if (!evaluateSubConstraint(c, "AND sub-constraint failed.")) {
                return false
            }
        }
        return true
    }

    suspend fun evaluateOr(constraint: Constraint): Boolean {
        val subConstraints = constraint.subConstraints ?: return constraint.defaultEvaluation

        // Stops at the first true child, and an empty list yields false.
        for (c in subConstraints) {
            // At least one of sub-constraints must be true
            if (evaluateSubConstraint(c, "OR sub-constraint failed.")) {
                return true
            }
        }
        return false
    }

    suspend fun evaluateNot(constraint: Constraint): Boolean {
        val subConstraints = constraint.subConstraints ?: return constraint.defaultEvaluation

        // Only the first sub-constraint is negated, because the loop returns on its first pass. An
        // empty list falls through to the default. Unlike AND and OR, exceptions thrown by the
        // child propagate.
        for (c in subConstraints) {
            return !evaluate(c)
        }

        return constraint.defaultEvaluation
    }

    private fun sanitizeResolver(resolver: ConstraintResolver<*>?) =
        resolver

    @Suppress("SwallowedException")
    private suspend fun evaluateSubConstraint(c: Constraint, warning: String): Boolean {
        return try {
            evaluate(c)
        } catch (ex: ConstraintEvaluationException) {
            LH.campaignsLog.warn(ex, warning)
            false
        }
    }
}
