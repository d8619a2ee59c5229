/*
 * Parses filter rules written as "domain/tracker" or "domain/tracker/type" and tests whether a
 * Converter is selected by them. parse splits the text, trims each fragment and picks a rule
 * class; it logs an error and returns null for a wrong fragment count, an unknown type or a bad
 * pattern. A simple rule compares ids literally, with "*" as a wildcard for either side. A regexp
 * rule needs a full-string regex match on the tracker name and on at least one supported event id.
 */
package com.avast.android.tracking2.filtering.rule

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.logging.LH
import java.util.regex.PatternSyntaxException

sealed class Rule(
    val domainId: String,
    val trackerId: String
) {

    internal class SimpleRule(domainId: String, trackerId: String) : Rule(domainId, trackerId) {

        /**
         * Only an id that is exactly "*" acts as a wildcard, so "purchase*" is compared literally.
         */
        private val domainWildcard = domainId == "*"
        private val trackerWildcard = trackerId == "*"

        override fun matches(converter: Converter<*>): Boolean {
            // The domain side holds when any supported event id is equal to domainId.
            val domainIdMatches = converter.supportedEvents.contains(domainId)
            val trackerIdMatches = converter.name == trackerId

            return (domainWildcard || domainIdMatches) && (trackerWildcard || trackerIdMatches)
        }
    }

    internal class RegexpRule(domainId: String, trackerId: String) : Rule(domainId, trackerId) {

        /**
         * The patterns compile in the constructor, so a bad pattern throws PatternSyntaxException
         * inside parse's try block, and parse then returns null.
         */
        private val domainRegex = domainId.toRegex()
        private val trackerRegex = trackerId.toRegex()

        override fun matches(converter: Converter<*>): Boolean {
            // The whole id must match, so "buy.*" matches "buy_done" but "buy" does not. A
            // converter with no supported events never matches here, because regexp rules have no
            // wildcard shortcut.
            val anyDomainIdMatches = converter.supportedEvents.any { domainRegex.matches(it) }
            val trackerIdMatches = trackerRegex.matches(converter.name)

            return anyDomainIdMatches && trackerIdMatches
        }
    }

    abstract fun matches(converter: Converter<*>): Boolean

    companion object {
        /**
         * Examples: "a/b" and "a/b/" give a SimpleRule, "a/b/regexp" gives a RegexpRule, and "a"
         * gives null. "a/b/c/d" splits into "a", "b" and "c/d", an unknown type, so it also gives
         * null.
         */
        fun parse(str: String): Rule? {
            // At most three fragments: domain id, tracker id and rule type.
            val fragments = str.split('/', limit = 3)
            return try {
                when (fragments.size) {
                    2 -> {
                        val domainId = fragments[0].trim()
                        val trackerId = fragments[1].trim()
                        SimpleRule(domainId, trackerId)
                    }

                    3 -> {
                        val domainId = fragments[0].trim()
                        val trackerId = fragments[1].trim()
                        val ruleType: CharSequence = fragments[2].trim()
                        when {
                            // The type is found by substring, and "simple" is checked first, so
                            // "simple,regexp" still yields a SimpleRule.
                            ruleType.isEmpty() || ruleType.contains("simple") -> SimpleRule(domainId, trackerId)
                            ruleType.contains("regexp") -> RegexpRule(domainId, trackerId)
                            else -> {
                                LH.trackingLogger.error("Rule $str not created. Incorrect format.")
                                                null
                                            }
                                        }
                                    }

                    else -> {
                        LH.trackingLogger.error("Rule $str not created. Incorrect format.")
                                    null
                                }
                            }
                        } catch (e: PatternSyntaxException) {
                            LH.trackingLogger.error(e, "Rule $str not created. Incorrect regular expression.")
                            null
                }
            }
    }
}
