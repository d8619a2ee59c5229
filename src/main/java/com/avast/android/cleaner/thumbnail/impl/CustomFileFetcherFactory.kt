/*
 * Catch-all Coil fetcher for files. It accepts every file and serves whatever fallback the request
 * set through withFallback.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.ImageLoader
import coil.fetch.FetchResult
import coil.request.Options

import com.avast.android.cleaner.thumbnail.ThumbnailService

import eu.inmite.android.fw.DebugLog

import java.io.File

class CustomFileFetcherFactory(
    private val thumbnailService: ThumbnailService,
) : BaseFetcherFactory<File>() {
    /**
     * Because every file is accepted, a file factory registered after this one never sees a file.
     */
    override fun accepts(data: File): Boolean = true

    override suspend fun fetch(
        file: File,
        options: Options,
        imageLoader: ImageLoader,
    ): FetchResult? {
        DebugLog.verbose("Coil-Fetcher-GenericFile.fetch() called: ${file.path}, size: ${options.size}")

        // With no handler, or with NoFallback, this returns null.
        return thumbnailService.fallbackForFile(file, options)?.also {
            DebugLog.verbose("Coil-Fetcher-GenericFile.fetch() successful: ${file.path}")
        }?.toDrawableResult()
    }
}
