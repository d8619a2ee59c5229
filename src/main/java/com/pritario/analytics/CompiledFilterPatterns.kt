/*
 * EventFilter.FilterPatterns with its patterns compiled to regular expressions, and the two checks
 * the collectors run on an event name: whether every filter lets it through (it matches an allowed
 * pattern when any are given and no blocked pattern), and the first replacement pattern that
 * matches it, giving the new name and the parameters taken from its named groups.
 */
package com.pritario.analytics

internal class CompiledFilterPatterns(patterns: EventFilter.FilterPatterns) {
    val allowed = patterns.allowedPatterns.map { Regex(it) }
    val blocked = patterns.blockedPatterns.map { Regex(it) }
    val replacements = patterns.replacementPatterns.map { Regex(it.pattern) to it }
}

internal class EventReplacement(val eventName: String?, val eventParameters: Map<String, String>?)

internal fun matchesAllFilters(filters: List<CompiledFilterPatterns>, eventName: String): Boolean =
    filters.all { filter ->
        (filter.allowed.isEmpty() || filter.allowed.any { it.matches(eventName) }) &&
            filter.blocked.none { it.matches(eventName) }
    }

internal fun findReplacement(filters: List<CompiledFilterPatterns>, eventName: String): EventReplacement? {
    for (filter in filters) {
        for ((regex, pattern) in filter.replacements) {
            val match = regex.matchEntire(eventName) ?: continue
            val name = when {
                pattern.nameGroup.isNotEmpty() -> match.groups[pattern.nameGroup]?.value
                pattern.namePattern.isNotEmpty() -> regex.replace(eventName, pattern.namePattern)
                else -> null
            }
            val params = pattern.groupToKeyMap.mapNotNull { (group, key) ->
                match.groups[group]?.value?.let { key to it }
            }.toMap()
            return EventReplacement(name, params.ifEmpty { null })
        }
    }
    return null
}
