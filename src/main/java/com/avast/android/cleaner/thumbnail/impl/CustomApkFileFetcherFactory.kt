/*
 * Coil fetcher for files classified as APKs, serving the icon the thumbnail service gives for that
 * path.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.ImageLoader
import coil.fetch.FetchResult
import coil.request.Options

import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleanercore.scanner.FileType

import eu.inmite.android.fw.DebugLog

import java.io.File

class CustomApkFileFetcherFactory(
    private val thumbnailService: ThumbnailService,
) : BaseFetcherFactory<File>() {
    /**
     * Only APK paths are accepted, so other files pass on to later factories.
     */
    override fun accepts(data: File): Boolean = FileType.APK.isTypeOf(data.path)

    override suspend fun fetch(
        file: File,
        options: Options,
        imageLoader: ImageLoader,
    ): FetchResult? {
        DebugLog.verbose("Coil-Fetcher-ApkFile.fetch() called: ${file.path}, size: ${options.size}")

        // When the service gives no icon, the fetch returns null and no drawable result is built.
        return thumbnailService.getApkIcon(file.path)?.also {
            DebugLog.verbose("Coil-Fetcher-ApkFile.fetch() successful: ${file.path}")
        }?.toDrawableResult()
    }
}
