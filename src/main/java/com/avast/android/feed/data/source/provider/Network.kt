/*
 * Fetches a feed definition from the remote server and turns it into a Feed. loadFeed builds
 * client parameters from the feed id and current license, Base64-encodes them for the request,
 * awaits the Retrofit call off the main thread, then parses the body through JsonConverter and
 * sortAndGroupCards. Every failure, thrown or returned, comes back as Result.Failure rather than
 * an exception.
 */
package com.avast.android.feed.data.source.provider

import android.util.Base64

import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.data.JsonConverter
import com.avast.android.feed.data.definition.Feed
import com.avast.android.feed.data.definition.sortAndGroupCards
import com.avast.android.feed.data.source.DataSource
import com.avast.android.feed.data.source.network.FeedRequestFactory
import com.avast.android.feed.data.source.network.IpmFeedApi
import com.avast.android.feed.logging.LH
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.remoteconfig.Settings
import com.avast.android.feed.util.Result
import com.avast.mobile.ipm.ClientParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.awaitResponse

class Network(
    private val mach: IpmFeedApi,
    private val jsonConverter: JsonConverter,
    private val feedRequestFactory: FeedRequestFactory,
    private val settings: Settings,
    private val feedConfig: FeedConfig
) : DataSource {

    /**
     * NO_WRAP keeps the encoded parameters on one line with no line breaks.
     */
    private fun encodeParameters(parameters: ClientParameters): String =
        Base64.encodeToString(parameters.encode(), Base64.NO_WRAP)

    private fun toFeed(feedId: String, text: String): Result<Feed> {
        // A parse failure passes its error through unchanged; success wraps the sorted and grouped
        // cards.
        return when (val result = jsonConverter.fromJsonList(text)) {
            is Result.Success -> Result.Success(Feed(feedId, result.value.sortAndGroupCards(), 0))
            is Result.Failure -> Result.Failure(result.error)
        }
    }


    override suspend fun loadFeed(params: LoadParams): Result<Feed> = withContext(Dispatchers.IO) {
        try {
            val parameters = feedRequestFactory.createClientParameters(params.feedId, feedConfig.licenseConfigProvider.get())
            LH.dataLogger.debug("Feed request params: $parameters")

            // awaitResponse suspends until the call completes; HTTP errors do not throw but arrive
            // as an unsuccessful response.
            return@withContext mach.fetchFeed(settings.getImpServer(), encodeParameters(parameters)).awaitResponse().let { response ->
                if (response.isSuccessful) {
                    val responseContent = response.body()?.string()
                    LH.dataLogger.debug("Feed loaded from network: $responseContent")

                    // A missing or empty body fails before parsing.
                    if ((responseContent.isNullOrEmpty())) {
                        return@let Result.Failure("Feed definition is missing in response proto")
                    }
                    return@let toFeed(params.feedId, responseContent)
                } else {
                    return@let Result.Failure(response.message() + " errorBody: ${response.errorBody()?.string()}")
                }
            }

        } catch (e: Exception) {
            // Network, encoding and parsing exceptions all end here and are logged with the feed
            // id.
            LH.dataLogger.error(e, "Failed to load feed ${params.feedId}")
            Result.Failure("Failed to load feed with exception: ${e.message}")
        }
    }

    companion object
}
