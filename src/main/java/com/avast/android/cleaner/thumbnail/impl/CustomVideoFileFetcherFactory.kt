/*
 * Coil fetcher for video files. It first asks ThumbnailService for a ready thumbnail. If none
 * comes back, it streams the raw file to Coil so a decoder can attempt it. Calls are logged at
 * verbose level.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.webkit.MimeTypeMap

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import coil.request.Options

import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleanercore.scanner.FileType

import eu.inmite.android.fw.DebugLog

import java.io.File

import okio.buffer
import okio.source

class CustomVideoFileFetcherFactory(
    private val thumbnailService: ThumbnailService
) : BaseFetcherFactory<File>() {

    override fun accepts(data: File): Boolean {
        // Only the path is checked, through FileType.VIDEO, so a file is accepted or refused
        // without being opened.
        return FileType.VIDEO.isTypeOf(data.path)
    }

    override suspend fun fetch(data: File, options: Options, imageLoader: ImageLoader): FetchResult {
        DebugLog.verbose("Coil-Fetcher-VideoFile.fetch() called: ${data.path}, size: ${options.size}")

        // try to fetch from ThumbnailService
        val thumbnail = fetchWithThumbnailService(data, options)
        // A null result covers both a missing thumbnail and a service failure, and either one
        // leads to the fallback.
        if (thumbnail != null) {
            return thumbnail
        }

        // fall back to reading the file through Coil
        return fetchFallback(data, options)
    }

    /**
     * Every Throwable from the service is caught and turned into null, so a thumbnail failure
     * never aborts the fetch.
     */
    private suspend fun fetchWithThumbnailService(data: File, options: Options): DrawableResult? {
        return try {
            thumbnailService.getVideoThumbnail(options.context, data.path)?.also {
                DebugLog.verbose("Coil-Fetcher-VideoFile.fetch() successful: ${data.path}")
            }?.toDrawableResult()
        } catch (e: Throwable) {
            null
        }
    }

    private fun fetchFallback(data: File, options: Options): FetchResult {
        DebugLog.verbose("Coil-Fetcher-VideoFile.fetch() using Coil fallback: ${data.path}")

        // The MIME type is looked up from the file extension alone and may be null for unknown
        // extensions. The data source is marked DISK because the bytes come straight from the
        // file.
        return SourceResult(
            source = ImageSource(data.source().buffer(), options.context),
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(data.extension),
            dataSource = DataSource.DISK
        )
    }
}
