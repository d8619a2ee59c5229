/*
 * Coil fetcher for image files. It first tries a bitmap thumbnail from the thumbnail service,
 * sized from the request. Otherwise it hands the raw file to Coil's own decoders as a disk source.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.graphics.drawable.BitmapDrawable
import android.webkit.MimeTypeMap

import coil.ImageLoader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.SourceResult
import coil.request.Options

import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleanercore.scanner.FileType

import eu.inmite.android.fw.DebugLog

import java.io.File

import okio.buffer
import okio.source

class CustomImageFileFetcherFactory(
    private val thumbnailService: ThumbnailService,
) : BaseFetcherFactory<File>() {
    override fun accepts(data: File): Boolean = FileType.IMAGE.isTypeOf(data.path)

    override suspend fun fetch(
        file: File,
        options: Options,
        imageLoader: ImageLoader,
    ): FetchResult? {
        DebugLog.verbose("Coil-Fetcher-ImageFile.fetch() called: ${file.path}, size: ${options.size}")

        // Both size inputs come from the request through the pixel helpers. With an undefined
        // size, both are 1000.
        val customBitmap =
            thumbnailService.getImageThumbnailAsBitmap(
                path = file.path,
                minWidth = options.size.widthPixels,
                minHeight = options.size.heightPixels,
            )

        return if (customBitmap != null) {
            DebugLog.verbose("Coil-Fetcher-ImageFile.fetch() successful: ${file.path}")
            // The bitmap is wrapped with the context's resources, so its density follows the
            // device.
            BitmapDrawable(options.context.resources, customBitmap).toDrawableResult()
        } else {
            DebugLog.verbose("Coil-Fetcher-ImageFile.fetch() using Coil fallback: ${file.path}")

            // Otherwise let Coil decode the file itself.
            SourceResult(
                source = ImageSource(file.source().buffer(), options.context),
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension),
                dataSource = DataSource.DISK,
            )
        }
    }
}
