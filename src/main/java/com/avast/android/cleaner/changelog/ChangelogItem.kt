/*
 * Immutable data holder for one changelog entry; button defaults to null and both resource ids
 * default to zero when not supplied.
 */
package com.avast.android.cleaner.changelog

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ChangelogItem(
    val title: String,
    val description: String,
    val tags: Tags,
    val button: ChangelogButton? = null,
    val headerImageRes: Int = 0,
    val descriptionIcon: Int = 0,
)
