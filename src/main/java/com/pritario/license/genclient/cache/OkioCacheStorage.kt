/*
 * The license client's HTTP cache: responses are kept in files under one cache directory (ktor's
 * file storage), and clear deletes that directory with okio. Every instance works on the same
 * directory, so a cleaner empties what the clients cached.
 */
package com.pritario.license.genclient.cache

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.FileStorage
import okio.FileSystem
import okio.Path.Companion.toPath

class OkioCacheStorage(
    private val directory: String = "${FileSystem.SYSTEM_TEMPORARY_DIRECTORY}/license-http-cache",
) : HttpCacheCleaner, CacheStorage by FileStorage(java.io.File(directory).apply { mkdirs() }) {

    override suspend fun clear() {
        FileSystem.SYSTEM.deleteRecursively(directory.toPath(), mustExist = false)
    }
}
