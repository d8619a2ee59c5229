/*
 * The file path alone is the cache key, and the request options are ignored.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.key.Keyer
import coil.request.Options

import java.io.File

class FileKeyer : Keyer<File> {
    override fun key(data: File, options: Options): String {
        return data.path
    }
}
