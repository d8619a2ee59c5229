/*
 * Display helpers for scanned items: one swaps a known browser package's stored name for a
 * translated string, and the other builds a directory label.
 */
package com.avast.android.cleanercore.scanner.extension

import android.content.Context
import com.avast.android.cleaner.translations.R
import com.avast.android.cleanercore.scanner.group.impl.junk.ThumbnailsGroup
import com.avast.android.cleanercore.scanner.model.BrowserDataItem
import com.avast.android.cleanercore.scanner.model.DirectoryItem

fun BrowserDataItem.getBrowserItemName(context: Context): String {
    return if (packageName == "com.google.android.googlequicksearchbox") {
        context.getString(R.string.google_quick_search)
    } else {
        name
    }
}

fun DirectoryItem.getFullPath(): String {
    return if (group is ThumbnailsGroup) {
        // Only thumbnail groups get the parent prefix, so parent "DCIM" and name ".thumbnails"
        // give "DCIM/.thumbnails"; with no parent, the bare name is used.
        parent?.let { "${it.name}/$name" } ?: name
    } else {
        name
    }
}
