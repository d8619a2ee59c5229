/*
 * Decodes a downsampled software bitmap of a media item from MediaStore, using its androidId.
 * createThumbnail passes the context's resolver to the private decoder. The decoder returns null
 * when decoding throws an IOException.
 */
package com.avast.android.cleaner.photoCleanup.util

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import com.avast.android.cleaner.photoCleanup.db.entity.MediaDbItem
import eu.inmite.android.fw.DebugLog
import java.io.IOException
import kotlin.math.max

object PhotoAnalyzerUtils {
    private fun decodeThumbnailBitmap(
            resolver: ContentResolver, item: MediaDbItem): Bitmap? {
        var thumbnail: Bitmap?
        try {
            // Load a downsampled bitmap of a specific media item (about 512 px).
            val thumbnailUri: Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    item.androidId)
            // A software allocator is chosen because hardware bitmaps cannot have their pixels
            // read directly.
            thumbnail = ImageDecoder.decodeBitmap(ImageDecoder.createSource(resolver, thumbnailUri)) { decoder, info, _ ->
                decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE

                // Sample by the larger side so the whole image fits
                val wantedWidth = 512
                val wantedHeight = 512
                // Integer division sets the factor; for a 4000×3000 image it gives max(7, 5) = 7,
                // decoding to about 571×428.
                val sampleSize = max(info.size.width / wantedWidth, info.size.height / wantedHeight)
                // Images under 1024 px on both sides give a factor of 0 or 1 and are decoded at
                // full size.
                if (sampleSize > 1) {
                    decoder.setTargetSampleSize(sampleSize)
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught; other decoding exceptions reach the caller.
            DebugLog.d("PhotoAnalyzerUtils.createBitmapForThumbnail() - failed on api 29+ for item: ${item.path}, $e")
            thumbnail = null
        }
        return thumbnail
    }

    fun createThumbnail(context: Context, photoItem: MediaDbItem): Bitmap? {
        return decodeThumbnailBitmap(context.contentResolver, photoItem)
    }
}
