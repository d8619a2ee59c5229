/*
 * Coil fetcher for audio files that asks the thumbnail service for a drawable for the file path,
 * using the request context.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.ImageLoader
import coil.fetch.FetchResult
import coil.request.Options

import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleanercore.scanner.FileType

import eu.inmite.android.fw.DebugLog

import java.io.File

class CustomAudioFileFetcherFactory(
    private val thumbnailService: ThumbnailService,
) : BaseFetcherFactory<File>() {
    /**
     * Acceptance is decided from the path string alone.
     */
    override fun accepts(data: File): Boolean = FileType.AUDIO.isTypeOf(data.path)

    override suspend fun fetch(
        file: File,
        options: Options,
        imageLoader: ImageLoader,
    ): FetchResult? {
        DebugLog.verbose("Coil-Fetcher-AudioFile.fetch() called: ${file.path}, size: ${options.size}")

        // The success log runs only for a non-null thumbnail. A null thumbnail makes the whole
        // fetch return null.
        return thumbnailService.getAudioThumbnail(options.context, file.path)?.also {
            DebugLog.verbose("Coil-Fetcher-AudioFile.fetch() successful: ${file.path}")
        }?.toDrawableResult()
    }
}
