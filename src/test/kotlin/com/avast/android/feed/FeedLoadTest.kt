/*
 * Feed loading through the library's entry point (FeedCore): the card definitions come from the
 * feed server named by the dynamic config (a local server here), their conditions are checked and
 * the cards come back as show models; a card whose condition fails is left out.
 */
package com.avast.android.feed

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import com.avast.android.feed.core.FeedConfig
import com.avast.android.feed.core.FeedCore
import com.avast.android.feed.params.LicenseConfig
import com.avast.android.feed.params.LoadParams
import com.avast.android.feed.params.conditions.ConditionsConfig
import com.avast.android.feed.params.conditions.MarketingConfig
import com.avast.android.feed.util.Result
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.config.ConfigProvider
import com.rendavia.mobile.params.AndroidStaticParameters
import com.rendavia.mobile.params.ClientParamsProvider
import com.rendavia.mobile.params.DynamicParameters
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedLoadTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun card(id: String, title: String, conditions: String = "[]") = """
        {"type": "CardSimple", "slot": ${if (id == "c1") 0 else 1},
         "analytics": {"cardId": "$id", "feedId": "feed-test", "testId": null, "testVariant": "A",
                       "feedProtocolVersion": 2, "messageId": "m-$id"},
         "conditions": $conditions, "title": "$title", "text": "Text of $id"}
    """

    @Test
    fun feedIsLoadedFromTheFeedServer() = runBlocking {
        val notInstalled = """[{"type": "InstalledPackages", "op": "contains", "value": "org.not.installed"}]"""
        server.enqueue(MockResponse().setBody("[${card("c1", "Clean now")}, ${card("c2", "Hidden", notInstalled)}]"))
        val context = RuntimeEnvironment.getApplication()
        val dynamicConfig = object : ConfigProvider<Bundle>() {
            override fun toBundle(config: Bundle): Bundle = config
        }
        dynamicConfig.update(bundleOf("IpmServer" to server.url("/feed").toString()))
        val tracked = mutableListOf<DomainEvent>()
        val feed = FeedCore(
            FeedConfig(
                context = context,
                dynamicConfigProvider = dynamicConfig,
                userGuid = "guid-1",
                partnerId = "partner",
                productId = 7,
                tracker = object : Tracker<DomainEvent> {
                    override fun track(event: DomainEvent) {
                        synchronized(tracked) { tracked += event }
                    }
                },
                clientParamsProvider = ClientParamsProvider.getInstance(
                    context,
                    AndroidStaticParameters(identifier = 7L, context = context),
                    DynamicParameters()
                ),
                conditionsConfigProvider = { ConditionsConfig(MarketingConfig(), null, null) },
                licenseConfigProvider = { LicenseConfig(null, null) },
            )
        )

        val result = feed.load(LoadParams(feedId = "feed-test", lifecycle = null))

        assertTrue("load failed: $result", result is Result.Success)
        val cards = (result as Result.Success).value.cards
        assertEquals(listOf("c1"), cards.map { it.cardShortAnalyticsId })
        val request = server.takeRequest()
        assertEquals("/feed", request.requestUrl!!.encodedPath)
        assertTrue(request.requestUrl!!.queryParameter("p")!!.isNotEmpty())
        assertTrue(tracked.any { it.id == "com.avast.android.feed2.feed_loading_finished" })
    }
}
