/*
 * Slash helpers for storage paths: the public wrappers trim separators on both ends or the end
 * only, or add one leading or trailing slash when missing.
 */
@file:JvmName("StorageModelKt")

package com.avast.android.cleanercore.scanner.internal

/**
 * Trim leading and trailing separators.
 */
private fun String.trimSeparators(): String {
    // Removes every leading and trailing slash, so "//a/b/" becomes "a/b".
    return this.trim(StorageModel.separator)
}


/**
 * Trim all the trailing separators, if there are any.
 */
private fun String.trimEndSeparator(): String {
    return this.trimEnd(StorageModel.separator)
}

/**
 * Make sure the given path is ending with a slash.
 */
private fun String.ensureTrailingSlash(): String {
    // "a" becomes "a/" and "" becomes "/".
    return if (this.endsWith("/")) {
        this
    } else this + "/"
}


/**
 * Ensure the path starts with leading slash
 */
private fun String.ensureLeadingSlash(): String {
    return if (this.startsWith("/")) {
        this
    } else "/$this"
}

public fun String.trimPath() = this.trimSeparators()


public fun String.trimTrailingSeparator() = this.trimEndSeparator()

public fun String.withTrailingSlash() = this.ensureTrailingSlash()

public fun String.withLeadingSlash() = this.ensureLeadingSlash()
