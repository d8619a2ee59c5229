/*
 * Gives Coil a cache key for app items made of the package name only, ignoring request options
 * such as size.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.key.Keyer
import coil.request.Options

import com.avast.android.cleanercore.scanner.model.AppItem

class AppItemKeyer : Keyer<AppItem> {
    override fun key(
        data: AppItem,
        options: Options,
    ): String = data.packageName
}
