/*
 * Keeps the domain ids as a set, so duplicates merge before the wildcard check. For example, ids
 * a, *, a give {"*"}, while ids a, b give {a, b}.
 */
package com.avast.android.tracking2.filtering.converter

import com.avast.android.tracking2.api.Converter
import com.avast.android.tracking2.filtering.rule.Rule

/**
 *  Collects the domain ids of the [rules] that match this converter; a "*" among them
 *  collapses the result to just "*".
 */
fun Converter<*>.collectRuleIds(rules: Iterable<Rule>): Set<String> {
    return rules
        .filter { rule -> rule.matches(this) }
        .map { rule -> rule.domainId }
        .toSet()
        .let { from ->
            if ("*" in from) {
                setOf("*")
            } else {
                from
            }
        }
}
