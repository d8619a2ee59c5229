/*
 * Extension helpers that test an item's name, either by exact case-insensitive match against a
 * list or by a full-name regex match.
 */
package com.avast.android.cleanercore.scanner.group.impl

import com.avast.android.cleanercore.scanner.model.IGroupItem

fun IGroupItem.matchesAnyName(nameList: Collection<String>): Boolean {
    return nameList.any { this.name.equals(it, ignoreCase = true) }
}
fun IGroupItem.matchesAnyPattern(patterns: Collection<Regex>): Boolean {
    return patterns.any { it.matches(this.name) }
}
