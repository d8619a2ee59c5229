/*
 * Loads a messaging screen's content and then publishes the outcome to its view: load() prepares
 * the content and returns the loader, publishResult() shows it (or reports the error) and returns
 * the load result.
 */
package com.avast.android.campaigns.internal.web.content.loader

import com.avast.android.campaigns.util.Result

internal interface ContentLoader {
    fun load(): ContentLoader

    suspend fun publishResult(): Result<*, *>
}
