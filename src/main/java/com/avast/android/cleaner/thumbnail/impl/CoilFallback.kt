/*
 * Lets callers attach a fallback policy to a Coil request as a request parameter and later
 * resolves it to a drawable. withFallback stores the handler. The request and file variants read
 * it back from the request or fetch options and share one resolver. That resolver either loads a
 * fixed resource, builds a type thumbnail from the data's path, or gives nothing.
 */
package com.avast.android.cleaner.thumbnail.impl

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import coil.request.ImageRequest
import coil.request.Options
import coil.request.Parameters

import com.avast.android.cleaner.thumbnail.CustomFallback
import com.avast.android.cleaner.thumbnail.DefaultFallback
import com.avast.android.cleaner.thumbnail.FallbackHandler
import com.avast.android.cleaner.thumbnail.NoFallback
import com.avast.android.cleaner.thumbnail.ThumbnailService
import com.avast.android.cleanercore.scanner.model.FileItem

import eu.inmite.android.fw.DebugLog

import java.io.File

/**
 * Set fallback image for the image making request.
 */
fun ImageRequest.Builder.withFallback(fallbackHandler: FallbackHandler) = setParameter("fallback_image_key", fallbackHandler)

/**
 * Resolves [ImageRequest] to [Drawable] depending on any custom fallback image set through [withFallback].
 */
internal fun ThumbnailService.fallbackFromRequest(request: ImageRequest): Drawable? {
    return resolveFallback(request.data, request.parameters, request.context)
}

/**
 * Resolves file as [Options] to [Drawable] depending on any custom fallback image set through [withFallback].
 */
internal fun ThumbnailService.fallbackForFile(
    file: File,
    options: Options,
): Drawable? {
    return resolveFallback(file, options.parameters, options.context)
}

private fun ThumbnailService.resolveFallback(
    data: Any,
    parameters: Parameters,
    context: Context,
): Drawable? {
    // A missing parameter, or a value of another type, is treated the same as no handler and
    // yields null.
    val fallbackHandler = parameters.value<Any>("fallback_image_key") as? FallbackHandler

    return when (fallbackHandler) {
        is CustomFallback -> AppCompatResources.getDrawable(context, fallbackHandler.iconRes)
        is DefaultFallback -> {
            // The default fallback needs a path, taken from a File, a FileItem's path or a plain
            // string. Any other data is logged and gives null.
            val path =
                when (data) {
                    is File -> data.path
                    is FileItem -> data.path
                    is String -> data
                    else -> {
                        DebugLog.error("Coil-Fallback - cannot determine fallback path for $data")
                        return null
                    }
                }

            getThumbnailDrawable(context, path!!)
        }

        is NoFallback, null -> null
    }
}
