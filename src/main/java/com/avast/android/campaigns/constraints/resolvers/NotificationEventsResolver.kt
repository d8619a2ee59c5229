/*
 * Resolves campaign constraints on notification events. A raw constraint string of comma-separated
 * `name:value` pairs is split by regex into event, campaign, category, messaging and action
 * fields, plus a value that the subclass parses. At evaluation time those fields become an event
 * type and a colon-joined key, which are passed to the subclass lookup. The parser built here
 * calls parseConstraint, and meetsCriteria later receives that result and casts it back, so both
 * must come from the same resolver. The regex patterns are compiled lazily and shared in the
 * companion object.
 */
package com.avast.android.campaigns.constraints.resolvers

import com.avast.android.campaigns.constraints.ConstraintValue
import com.avast.android.campaigns.constraints.ConstraintValueOperator
import com.avast.android.campaigns.constraints.exceptions.ParseFailedException
import com.avast.android.campaigns.constraints.exceptions.SqlQueryFailedException
import com.avast.android.campaigns.constraints.parsers.ConstraintParser
import com.avast.android.campaigns.constraints.parsers.RawConstraint
import com.avast.android.campaigns.internal.core.LH
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal abstract class NotificationEventsResolver<T : Any>() : ConstraintResolver<T> {

    @Throws(SqlQueryFailedException::class)
    protected abstract fun queryEvent(eventName: String, key: String?): T?

    protected abstract fun parseValue(input: String): T?

    override val constraintParser = ConstraintParser { constraint ->
        parseConstraint(constraint)
    }

    /**
     * Returns null for a null or empty value, or when parseValue rejects the input. A missing
     * field does not fail the parse; it becomes an empty string, so "event:shown,exists:true"
     * yields empty campaign, category and messaging.
     */
    fun parseConstraint(constraint: RawConstraint): ConstraintValue<T>? {
        val value = constraint.value
        prepareMatchers()
        if (value.isNullOrEmpty()) {
            return null
        }
        val event = extractEvent(value)
        val campaignId = extractCampaign(value)
        val category = extractCategory(value)
        val messaging = extractMessaging(value)
        val action = extractAction(value)
        val parsedValue = parseValue(value) ?: return null
        return NotificationEventConstraintValue(
            parsedValue,
            event,
            campaignId,
            category,
            messaging,
            action
        )
    }

    // Touches the lazy patterns so they are compiled before matching.
    protected open fun prepareMatchers() {
        eventPattern
        campaignPattern
        categoryPattern
        messagingPattern
        actionPattern
    }

    /**
     * Precondition: the value must be a NotificationEventConstraintValue as built by
     * parseConstraint; anything else fails as a parse error.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun meetsCriteria(
        constraintValueOperator: ConstraintValueOperator,
        constraintValue: ConstraintValue<T>,
    ): Boolean = withContext(Dispatchers.IO) {
        if (constraintValue !is NotificationEventConstraintValue<T>) {
            throw ParseFailedException.getInstance()
        }
        val eventName = constraintValue.event
        // Example: event "tapped" with campaign "c1", category "cat" and messaging "m1" queries
        // type "notification_tapped" with key "m1:c1:cat". For "action_tapped" with no action, the
        // key becomes "m1:c1:cat:action".
        val eventType = "notification_$eventName"
        val key = buildKey(
            constraintValue.campaign,
            constraintValue.category,
            constraintValue.messaging,
            // Only `action_tapped` events carry an action; it defaults to `action` when missing.
            if (eventName.equals("action_tapped", ignoreCase = true)) {
                constraintValue.action?.ifEmpty { "action" } ?: "action"
            } else {
                null
            }
        )
        // An unknown name only logs a warning; the query still runs with the derived type.
        warnUnknownEvent(eventName)
        // When no event is found, the result is false and the operator is never consulted.
        val eventValue = queryEvent(eventType, key) ?: return@withContext false
        return@withContext constraintValueOperator.evaluate(constraintValue, eventValue)
    }

    companion object {
        private fun extractEvent(input: String): String {
            val matcher = eventPattern.matcher(input)
            return matcher.firstGroup()
        }

        private fun extractAction(input: String): String {
            val matcher = actionPattern.matcher(input)
            return matcher.firstGroup()
        }

        private fun extractCampaign(input: String): String {
            val matcher = campaignPattern.matcher(input)
            return matcher.firstGroup()
        }

        private fun extractCategory(input: String): String {
            val matcher = categoryPattern.matcher(input)
            return matcher.firstGroup()
        }

        private fun extractMessaging(input: String): String {
            val matcher = messagingPattern.matcher(input)
            return matcher.firstGroup()
        }

        /**
         * Group 2 is the text after the colon, up to the next whitespace or comma. Group 1
         * requires the name to sit at the start or right after a comma, so "subcategory:x" does
         * not match category. Only the first occurrence counts, and no match gives "".
         */
        private fun Matcher.firstGroup(): String =
            if (find()) {
                group(2).orEmpty()
            } else {
                ""
            }

        /**
         * Used only to decide whether to log the warning; it does not restrict which events can be
         * queried.
         */
        private val eventNames: List<String> by lazy {
            listOf(
                "shown",
                "tapped",
                "action_tapped",
                "failed",
                "fullscreen_tapped",
                "cancelled",
                "dismissed"
            )
        }

        private val eventPattern by lazy {
            Pattern.compile("(^|,)\\s*event\\s*:\\s*([^\\s,]+)")
        }

        private val campaignPattern by lazy {
            Pattern.compile("(^|,)\\s*campaign\\s*:\\s*([^\\s,]+)")
        }

        private val categoryPattern by lazy {
            Pattern.compile("(^|,)\\s*category\\s*:\\s*([^\\s,]+)")
        }

        private val messagingPattern by lazy {
            Pattern.compile("(^|,)\\s*messaging\\s*:\\s*([^\\s,]+)")
        }

        private val actionPattern by lazy {
            Pattern.compile("(^|,)\\s*action\\s*:\\s*([^\\s,]+)")
        }

        private fun warnUnknownEvent(eventName: String) {
            if (eventName !in eventNames) {
                LH.campaignsLog.warn("NotificationEventsResolver: Unknown notification event")
            }
        }

        /**
         * Parts are joined in the order messaging, campaign, category, then action only when it is
         * non-null. Empty parts stay as empty segments, so three empty fields and a null action
         * give "::".
         */
        fun buildKey(
            campaign: String,
            category: String,
            messaging: String,
            action: String?,
        ): String {
            val sb = StringBuilder()
            sb.append(messaging).append(":").append(campaign).append(":").append(category)
            action?.let {
                sb.append(":").append(action)
            }
            return sb.toString()
        }
    }

    class NotificationEventConstraintValue<T : Any>(
        value: T,
        val event: String,
        val campaign: String,
        val category: String,
        val messaging: String,
        val action: String?,
    ) : ConstraintValue<T>(value)
}
