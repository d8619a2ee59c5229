/*
 * Rewrites a quoted variable name into a reference to a locally cached resource when the name
 * points at a known remote resource. resourceUrls decides whether a name is handled at all, and
 * cachingResults supplies the download outcome for each server URL. A successful download becomes
 * an ok result holding a quoted app-assets URL for the cached file. A failed download becomes an
 * error result, and a name that is not handled gives null.
 */
package com.avast.android.campaigns.internal.web

import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.http.CachingResult
import com.avast.android.campaigns.util.Result
import com.avast.android.campaigns.util.ResultError
import com.avast.android.campaigns.util.Utils
import java.util.function.Function

internal class URLToLocalResource internal constructor(private val resourceUrls: Set<String>, private val cachingResults: Map<String, CachingResult>) : Function<Variable, Result<String, Error>?> {
    /**
     * The check is a substring match, so a name with a prefix or extra query text still matches;
     * an empty set always gives false.
     */
    private fun containsResourceUrl(url: String): Boolean {
        for (listUrl in resourceUrls) {
            if (url.contains(listUrl)) {
                return true
            }
        }
        return false
    }

    override fun apply(variable: Variable): Result<String, Error>? {
        if (variable == null) return null
        val variableValue = Utils.unquote(variable.name)
        if (containsResourceUrl(variableValue)) {
            //URL contains resource url, find cache response and return
            val serverUrl = cachingResults.keys.firstOrNull { variableValue.contains(it) }
            val cacheResponse = serverUrl?.let { cachingResults[it] }
            if (cacheResponse != null && cacheResponse.isSuccessful) {
                val value = "https://appassets.androidplatform.net/campaigns_cache/" + cacheResponse.cacheFileName
                return Result.makeOk(Utils.quote(value))
            } else {
                //Verify cache status from response
                val errorMessage = "Failed to download: $variableValue"
                // An entry flagged as already cached but not successful gets a ResultError tagged
                // NoContentError instead of a plain error.
                if (cacheResponse != null && cacheResponse.isAlreadyCached) {
                    return ResultError(null, Error(errorMessage), NoContentError)
                }
                return Result.makeError(null, Error(errorMessage))
            }
        } else {
            //URL is not in our list, do not use it.
            LH.campaignsLog.debug("URLToLocalResource: Processed URL $variableValue not found in URL list from headers")
        }
        // Null tells the caller there is no replacement, both for a null variable and for a name
        // outside the list.
        return null

    }
}
