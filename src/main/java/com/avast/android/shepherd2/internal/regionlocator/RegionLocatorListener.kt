/*
 * Keeps one app-wide wrapper around a RegionLocator, runs its country lookup in a coroutine and
 * hands the result back as a CompletableFuture.
 */
package com.avast.android.shepherd2.internal.regionlocator

import android.content.Context
import com.pritario.regionlocator.RegionLocator
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.future.future

class RegionLocatorListener private constructor(context: Context) {
  companion object {
    /**
     * Unique instance for the app
     */
    private lateinit var instance: RegionLocatorListener

    /**
     * The first call builds the instance with its context; later calls ignore their context and
     * return that same instance.
     */
    fun getInstance(context: Context): RegionLocatorListener {
      if (!::instance.isInitialized) {
        instance = RegionLocatorListener(context)
      }
      return instance
    }
  }

  /**
   * The instance of the [RegionLocator].
   */
  private val regionLocator = RegionLocator(context)

  /**
   * Fetches country code through the [RegionLocator] returned as the [CompletableFuture].
   *
   * @return The future, containing result of the request, containing country iso code.
   */
  fun getCountry(): CompletableFuture<String?> {
    // GlobalScope ties the lookup to no caller's lifecycle; an exception completes the future
    // exceptionally.
    return GlobalScope.future { regionLocator.countryCode() }
  }
}
