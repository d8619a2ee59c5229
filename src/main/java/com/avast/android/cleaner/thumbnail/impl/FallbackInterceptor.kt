/*
 * Coil interceptor that runs the rest of the chain first. If the load ends in an ErrorResult, it
 * asks fallbackFromRequest for a replacement drawable and reports that as a DISK-sourced
 * SuccessResult.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.decode.DataSource
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

import com.avast.android.cleaner.thumbnail.ThumbnailService

import eu.inmite.android.fw.DebugLog

class FallbackInterceptor(
    private val thumbnailService: ThumbnailService
) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val result = chain.proceed(request)
        // Successful results are passed through unchanged. An error with no fallback drawable is
        // also returned as it is.
        if (result is ErrorResult) {
            val fallbackDrawable = thumbnailService.fallbackFromRequest(chain.request)
            if (fallbackDrawable != null) {
                DebugLog.verbose("Coil-Fallback.intercept() - Using fallback for ${chain.request.data}")
                return SuccessResult(
                    drawable = fallbackDrawable,
                    request = chain.request,
                    dataSource = DataSource.DISK
                )
            }
        }

        return result
    }
}
