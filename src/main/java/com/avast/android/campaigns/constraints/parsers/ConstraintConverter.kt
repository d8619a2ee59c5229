/*
 * Turns a parsed constraint tree into the campaign engine's constraint objects. convert sends
 * group nodes (and, not, or) through convertGroup, which recurses into their children via
 * convertAll. Leaf nodes go through convertTerminal, which first flattens them into a
 * RawConstraint and then picks a typed value. The resolver map, keyed by variable name, decides
 * which parser handles a leaf's value. Names without a resolver fall back to plain strings or
 * string lists. The map is the only state, and it is only read.
 */
package com.avast.android.campaigns.constraints.parsers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.Operation
import com.avast.android.campaigns.constraints.resolvers.ConstraintResolver
import com.avast.android.campaigns.data.pojo.And
import com.avast.android.campaigns.data.pojo.Constraint
import com.avast.android.campaigns.data.pojo.ContainAll
import com.avast.android.campaigns.data.pojo.ContainAny
import com.avast.android.campaigns.data.pojo.Equal
import com.avast.android.campaigns.data.pojo.Great
import com.avast.android.campaigns.data.pojo.GreatEq
import com.avast.android.campaigns.data.pojo.GroupConstraint
import com.avast.android.campaigns.data.pojo.In
import com.avast.android.campaigns.data.pojo.Less
import com.avast.android.campaigns.data.pojo.LessEq
import com.avast.android.campaigns.data.pojo.Not
import com.avast.android.campaigns.data.pojo.Or
import com.avast.android.campaigns.data.pojo.TerminalConstraint
import com.avast.android.campaigns.data.pojo.firstPair
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.constraints.Constraint as AvastConstraint

internal class ConstraintConverter(private val constraintResolvers: Map<String, ConstraintResolver<*>>) {

    /**
     * Children go into a HashSet, so children that are equal collapse into one entry and their
     * order is not kept.
     */
    private fun convertAll(col: Collection<Constraint>) = hashSetOf<AvastConstraint>().apply {
        col.forEach { add(convert(it)) }
    }

    /**
     * Each branch yields a name, an operation and the converted child set. Not also takes a whole
     * set, not just one child.
     */
    private fun convertGroup(constraint: GroupConstraint): AvastConstraint =
        when (constraint) {
            is And -> Triple("and", Operation.AND, convertAll(constraint.and))
            is Not -> Triple("not", Operation.NOT, convertAll(constraint.not))
            is Or -> Triple("or", Operation.OR, convertAll(constraint.or))
        }.let {
            AvastConstraint.create(
                constraintName = it.first,
                operation = it.second,
                children = it.third
            )
        }

    /**
     * Builds a SINGLE leaf whose value comes from the resolver's parser when possible, else from a
     * string fallback.
     */
    private fun convertTerminal(constraint: TerminalConstraint): AvastConstraint {
        LH.campaignsLog.debug(constraint.toString())
        // ContainAll, ContainAny and In carry a key plus a list of values. The other operators
        // take one key/value pair via firstPair, which the secondary RawConstraint constructor
        // wraps in a one-element list.
        val rawConstraint: RawConstraint = when (constraint) {
            is ContainAll ->
                RawConstraint(
                    ConstraintValueOperator.ContainAll,
                    constraint.containAll.variable.variable,
                    constraint.containAll.list
                )

            is ContainAny ->
                RawConstraint(
                    ConstraintValueOperator.ContainAny,
                    constraint.containAny.variable.variable,
                    constraint.containAny.list
                )
            is Equal ->
                RawConstraint(ConstraintValueOperator.Equal, constraint.equal.firstPair())
            is Great ->
                RawConstraint(
                    ConstraintValueOperator.Bigger,
                    constraint.great.firstPair()
                )
            is GreatEq ->
                RawConstraint(
                    ConstraintValueOperator.BiggerOrEqual,
                    constraint.greateq.firstPair()
                )
            is In ->
                RawConstraint(
                    ConstraintValueOperator.In,
                    constraint.`in`.variable.variable,
                    constraint.`in`.list
                )
            is Less ->
                RawConstraint(ConstraintValueOperator.Smaller, constraint.less.firstPair())
            is LessEq -> RawConstraint(
                ConstraintValueOperator.SmallerOrEqual,
                constraint.lesseq.firstPair()
            )
        }
        val resolved = resolve(rawConstraint, constraintResolvers)
        // A resolver whose parser returns null also falls through to the fallbacks. For example,
        // an Int resolver given "abc" ends up with the string value "abc".
        val constraintValue = if (resolved != null) {
            resolved
        } else if (rawConstraint.constraintValues.size > 1) {
            // Two or more values with no typed result become their string contents, e.g. ["a","b"]
            // gives listOf("a","b").
            StringListConstraintParser.parse(rawConstraint)
        } else {
            // One value keeps its text. An empty value list falls back to an empty string.
            ConstraintValue(rawConstraint.constraintValues.firstOrNull()?.content ?: "")
        }
        return AvastConstraint.create(
            constraintName = rawConstraint.constraintName,
            value = constraintValue,
            operator = rawConstraint.operator,
            operation = Operation.SINGLE
        )
    }

    /**
     * The when is an expression with no else branch, so every new Constraint subtype needs its own
     * branch here.
     */
    fun convert(constraint: Constraint): AvastConstraint =
        when (constraint) {
            is And -> convertGroup(constraint)
            is Equal -> convertTerminal(constraint)
            is In -> convertTerminal(constraint)
            is Great -> convertTerminal(constraint)
            is GreatEq -> convertTerminal(constraint)
            is Less -> convertTerminal(constraint)
            is LessEq -> convertTerminal(constraint)
            is Not -> convertGroup(constraint)
            is Or -> convertGroup(constraint)
            is ContainAny -> convertTerminal(constraint)
            is ContainAll -> convertTerminal(constraint)
        }

    private companion object {

        private fun parseValue(constraint: RawConstraint, parser: ConstraintParser<*>): ConstraintValue<*>? {
            // An empty value list returns null before the parser runs, so this path never hands a
            // parser an empty list.
            if (constraint.constraintValues.isEmpty()) {
                return null
            }

            return parser.parse(constraint)
        }

        private fun resolve(
            constraint: RawConstraint,
            constraintResolvers: Map<String, ConstraintResolver<*>>
        ): ConstraintValue<*>? {
            // An unknown variable name yields null, which sends convertTerminal to its string
            // fallbacks.
            val resolver = constraintResolvers[constraint.constraintName]
                ?: // unknown constraint or value
                return null

            return parseValue(constraint, resolver.constraintParser)
        }
    }
}
