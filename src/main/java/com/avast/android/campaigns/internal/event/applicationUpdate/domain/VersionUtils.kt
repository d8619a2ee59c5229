/*
 * Helpers that reduce a version name to its numeric major, minor and patch parts and check that
 * those parts can be compared as numbers.
 */
package com.avast.android.campaigns.internal.event.applicationUpdate.domain

internal fun String.parseVersionComponents(): Array<String> {
    // Semantic version with an optional fourth numeric component, pre-release and build metadata
    val pattern = "^(0|[1-9]\\d*)\\.(0|[1-9]\\d*)\\.(0|[1-9]\\d*)(?:\\.(0|[1-9]\\d*))?(?:-((?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*)(?:\\.(?:0|[1-9]\\d*|\\d*[a-zA-Z-][0-9a-zA-Z-]*))*))?(?:\\+([0-9a-zA-Z-]+(?:\\.[0-9a-zA-Z-]+)*))?\$"

    // matchEntire requires the whole string to match, so a leading 'v' or trailing text gives an
    // empty array.
    val matchResult = pattern.toRegex().matchEntire(this)

    return if (matchResult != null && matchResult.groups.size >= 3) {
        arrayOf(
            matchResult.groups[1]?.value
                ?: throw IllegalArgumentException("Required value was null."),
            matchResult.groups[2]?.value
                ?: throw IllegalArgumentException("Required value was null."),
            matchResult.groups[3]?.value
                ?: throw IllegalArgumentException("Required value was null."),
        )
    } else {
        // An empty array marks input that did not match, and isNumericVersion rejects it because
        // its size is below 3.
        arrayOf()
    }
}

/**
 * Returns true for at least three parts that are non-empty and made only of digits.
 * Character.isDigit accepts any Unicode digit, not only ASCII 0-9.
 */
internal fun Array<String>.isNumericVersion(): Boolean {
    if (this.size < 3) {
        return false
    }

    for (versionComponent in this) {
        if (versionComponent.isEmpty()) {
            return false
        }

        for (i in versionComponent.indices) {
            if (!Character.isDigit(versionComponent[i])) {
                return false
            }
        }
    }

    return true
}
