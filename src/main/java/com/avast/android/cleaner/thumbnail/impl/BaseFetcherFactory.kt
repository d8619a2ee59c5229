/*
 * Adapts Coil's fetcher factory to a two-method contract where subclasses decide acceptance and
 * perform the fetch. The create method wraps that fetch in an anonymous fetcher that captures the
 * request's data, options and loader.
 */
package com.avast.android.cleaner.thumbnail.impl

import coil.ImageLoader
import coil.fetch.Fetcher
import coil.fetch.FetchResult
import coil.request.Options

/**
 * Base fetcher factory for custom Coil fetchers.
 */
abstract class BaseFetcherFactory<T : Any> : Fetcher.Factory<T> {
    abstract fun accepts(data: T): Boolean

    override fun create(
        data: T,
        options: Options,
        imageLoader: ImageLoader,
    ): Fetcher? = if (accepts(data)) {
        object : Fetcher {
            override suspend fun fetch(): FetchResult? = this@BaseFetcherFactory.fetch(data, options, imageLoader)
        }
    } else {
        // Returning null tells Coil this factory declines, so other registered factories can try
        // the data.
        null
    }

    abstract suspend fun fetch(
        data: T,
        options: Options,
        imageLoader: ImageLoader,
    ): FetchResult?
}
