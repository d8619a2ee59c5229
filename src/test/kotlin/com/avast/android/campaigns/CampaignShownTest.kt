/*
 * Campaigns through the library's entry point (CampaignsImpl): the remote config names the
 * campaigns, their messaging and the messaging server (a local server here); the campaign whose
 * constraint holds becomes active, its purchase screen page and value proposition slides are
 * fetched and cached, the requested campaign screen shows that page in its web view and the value
 * proposition screen draws the slide. Further cases check that a config adding an A/B test does not
 * fetch again the messaging of a test that stayed the same, that after a cached page is deleted a
 * failed request makes the next one go out without the page's entity tag, that a notification keeps
 * its action without an icon, that the account config provider can be built with its provider and
 * scope, and that an expired entry of ExpiringMap is no longer returned.
 */
package com.avast.android.campaigns

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkManager
import com.avast.android.campaigns.fragment.html.ui.HtmlMessagingFragment
import com.avast.android.campaigns.config.CampaignsConfig
import com.avast.android.campaigns.offers.model.SubscriptionOffer
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.purchases.model.OwnedProduct
import com.avast.android.campaigns.purchases.data.PurchaseHistoryProvider
import com.avast.android.campaigns.providers.shepherd2.common.AvastShepherd2CampaignsConfigProvider
import com.avast.android.campaigns.util.ExpiringMap
import com.avast.android.notifications.api.TrackingNotification
import com.avast.android.notifications.api.TrackingNotificationEventListener
import com.avast.android.notifications.api.TrackingNotificationEventReporter
import com.avast.android.notifications.api.TrackingNotificationManager
import com.avast.android.notifications.safeguard.Safeguard
import com.avast.android.notifications.safeguard.SafeguardConfig
import com.avast.android.purchaseflow.tracking.tracker.TrackingFunnel
import com.avast.android.tracking2.api.DomainEvent
import com.avast.android.tracking2.api.Tracker
import com.avast.android.utils.config.ConfigProvider
import com.avast.mobile.ipm.ClientParameters
import com.rendavia.mobile.params.AndroidStaticParameters
import com.rendavia.mobile.params.ClientParamsProvider
import com.rendavia.mobile.params.DynamicParameters
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignShownTest {

    private val server = MockWebServer()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // The library keeps its component for the whole process and refuses a second one, while each
    // test here starts it anew.
    @Before
    fun forgetEarlierComponent() {
        Class.forName("com.avast.android.campaigns.internal.di.ComponentHolder")
            .getDeclaredField("campaignsComponent").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.shutdown()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val valueProposition = """[
        {"templateName": "singlePage", "title": {"text": "Meet the cleaner"}, "body": {"text": "Free up space"},
         "illustration": {"size": "M", "url": ""},
         "topNavigation": {"actionEnd": {"text": "Skip", "action": "skip"}},
         "bottomNavigation": {"nextText": "Continue"},
         "analytics": {"slideId": "slide-1"}}]"""

    @Test
    fun campaignFromTheRemoteConfigIsEvaluatedAndItsScreenShown() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val p = Base64.decode(request.requestUrl!!.queryParameter("p"), Base64.NO_WRAP)
                val element = ClientParameters.ADAPTER.decode(p).element
                val response = MockResponse().setHeader("ETag", "etag-$element").setHeader("Content-Identifier", "page-$element")
                return when (element) {
                    340L -> response.setBody("<html><body><h1>Spring offer</h1></body></html>")
                    592L -> response.setHeader("Content-Type", "application/json").setBody(valueProposition)
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        val configProvider = startCampaigns()
        var active = emptyList<CampaignKey>()
        CampaignsImpl.addActiveCampaignsListener { active = it }

        // "spring" holds for any installed version; "never" asks for a version nobody has.
        val campaigns = """[
            {"id": "spring", "category": "default", "priority": 1, "defaultPurchaseScreenId": "purchase_screen",
             "constraints": {"greateq": {"versionCode": 0}}},
            {"id": "never", "category": "other", "priority": 1, "defaultPurchaseScreenId": "purchase_screen",
             "constraints": {"greateq": {"versionCode": 2000000000}}}]"""
        val messaging = """[
            {"id": "purchase_screen", "placement": "purchase_screen", "element": 340,
             "campaignId": "spring", "campaignCategory": "default"},
            {"id": "purchase_screen", "placement": "purchase_screen", "element": 340,
             "campaignId": "never", "campaignCategory": "other"},
            {"id": "welcome", "placement": "value_proposition", "element": 592,
             "campaignId": "spring", "campaignCategory": "default"}]"""
        configProvider.update(
            bundleOf(
                "Campaigns" to campaigns, "Messaging" to messaging, "IpmServer" to server.url("/").toString(),
                "RemoteConfigVersion" to 1,
            )
        )

        waitFor("the active campaigns") { active.isNotEmpty() }
        assertEquals(listOf("spring"), active.map { it.campaignId })
        waitFor("the cached purchase screen") { runBlocking { CampaignsImpl.getCampaignWithTimeout("default", 100) } }
        assertEquals("spring", CampaignsImpl.resolveCategory("default"))
        assertEquals("nocampaign", CampaignsImpl.resolveCategory("other"))

        var shown: Fragment? = null
        CampaignsImpl.showCampaignScreen(
            CampaignScreenParameters(origin = "test", campaignCategory = "default"), null,
            object : RequestCampaignFragmentListener {
                override fun onCampaignFragmentReady(fragment: Fragment, messagingKey: MessagingKey?) {
                    shown = fragment
                }

                override fun onCampaignError(error: RequestCampaignFragmentListener.CampaignError, campaignId: String) =
                    throw AssertionError("campaign screen failed: $error")
            }
        )
        waitFor("the campaign screen") { shown != null }

        val host = Robolectric.buildActivity(FragmentActivity::class.java)
        host.get().setTheme(com.avast.android.ui.R.style.UI_Theme)
        val activity = host.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, shown!!).commitNow()
        // Robolectric has no web engine: the test reads the page handed to the fragment's web view
        // and reports it finished, as the engine would, which puts the web view on screen.
        val webViewField = HtmlMessagingFragment::class.java.getDeclaredField("webView").apply { isAccessible = true }
        waitFor("the page in the web view") {
            (webViewField.get(shown) as WebView?)?.let { shadowOf(it).lastLoadDataWithBaseURL } != null
        }
        val webView = webViewField.get(shown) as WebView
        val page = shadowOf(webView).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("Spring offer"))
        shadowOf(webView).webViewClient.onPageFinished(webView, page.baseUrl)
        waitFor("the web view on screen") { shown!!.requireView().findWebView() === webView }
        // The campaign's value proposition: its slides come from the messaging server and are drawn
        // by the template screen.
        val proposition = runBlocking { CampaignsImpl.getValueProposition("default", "session-1") }!!
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, proposition).commitNow()
        waitFor("the value proposition texts") { "Meet the cleaner" in proposition.requireView().composeTexts() }
        assertTrue(proposition.requireView().composeTexts().containsAll(listOf("Free up space", "Skip", "Continue")))

        // The page was asked for with the client parameters of the campaign's screen.
        assertTrue(server.takeRequest().requestUrl!!.queryParameter("p")!!.isNotEmpty())
    }

    /** Starts the library against the local server; the returned provider delivers remote configs. */
    private fun startCampaigns(): ConfigProvider<Bundle> {
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
        val configProvider = object : ConfigProvider<Bundle>() {
            override fun toBundle(config: Bundle): Bundle = config
        }
        val noEvents = object : ConfigProvider<Any>() {
            override fun toBundle(value: Any?) = Bundle()
        }
        val tracker = object : Tracker<DomainEvent> {
            override fun track(event: DomainEvent) = Unit
        }
        val notifications = object : TrackingNotificationManager, TrackingNotificationEventReporter {
            override suspend fun showNotification(trackingNotification: TrackingNotification, id: Int, requestCode: Int, tag: String?) = Unit
            override suspend fun cancelNotification(id: Int, requestCode: Int, tag: String?) = Unit
            override fun registerListener(trackingNotificationEventListener: TrackingNotificationEventListener) = Unit
        }
        val config = CampaignsConfig(
            applicationContext = context,
            okHttpClient = OkHttpClient.Builder().cache(Cache(context.cacheDir.resolve("http"), 2L shl 20)).build(),
            product = 7,
            notificationTrayIconResId = android.R.drawable.ic_dialog_info,
            trackingNotificationManager = notifications,
            safeguardFilter = Safeguard(SafeguardConfig(context, userOptOut = false, storageDirectory = context.filesDir), noEvents),
            notificationChannelResolver = { it },
            guid = "guid-1",
            profileId = "profile-1",
            partnerIdProvider = { "partner" },
            trackingFunnel = TrackingFunnel(tracker),
            tracker = tracker,
            trackingNotificationEventReporter = notifications,
            coroutineScope = scope,
            // No store here: nothing is offered and nothing was bought.
            subscriptionOffersProvider = object : SubscriptionOffersProvider {
                override suspend fun getSubscriptionOffers(products: List<String>) = emptyList<SubscriptionOffer>()
            },
            purchaseHistoryProvider = object : PurchaseHistoryProvider {
                override suspend fun getHistory() = emptyList<OwnedProduct>()
            },
            clientParamsProvider = ClientParamsProvider.getInstance(
                context, AndroidStaticParameters(identifier = 7L, context = context), DynamicParameters()
            ),
        )
        assertTrue(CampaignsImpl.initialize(config, configProvider))
        return configProvider
    }

    /** The client parameters a messaging request carries, null for a plain resource request. */
    private fun RecordedRequest.clientParameters(): ClientParameters? =
        requestUrl!!.queryParameter("p")?.let { ClientParameters.ADAPTER.decode(Base64.decode(it, Base64.NO_WRAP)) }

    // Nothing here may be kept by the HTTP cache, which would add entity tags of its own.
    private fun reply(body: String) = MockResponse().setHeader("Cache-Control", "no-store").setBody(body)

    private val cacheDir get() = File(RuntimeEnvironment.getApplication().noBackupFilesDir, "campaigns_cache")

    private fun campaign(id: String) = """[{"id": "$id", "category": "default", "priority": 1,
        "defaultPurchaseScreenId": "purchase_screen", "constraints": {"greateq": {"versionCode": 0}}}]"""

    private fun messaging(id: String, placement: String, element: Int, campaignId: String) =
        """{"id": "$id", "placement": "$placement", "element": $element, "campaignId": "$campaignId", "campaignCategory": "default"}"""

    @Test
    fun addingAnABTestDoesNotFetchAgainTheMessagingOfAnUnchangedTest() {
        val requests = CopyOnWriteArrayList<ClientParameters>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val params = request.clientParameters()?.also { requests += it }
                return if (params?.element == 340L) {
                    reply("<html><body><h1>Spring offer</h1></body></html>").setHeader("ETag", "etag-340")
                        .setHeader("Content-Identifier", "page-340")
                } else MockResponse().setResponseCode(404)
            }
        }
        val configProvider = startCampaigns()
        // The messagings of a changed test entry "test:variant" are those of the campaign with that
        // id, so the campaign is named after the entry of the test that stays the same.
        val purchaseScreen = messaging("purchase_screen", "purchase_screen", 340, "exp:A")
        fun deliver(version: Int, tests: String, messagings: String) = configProvider.update(
            bundleOf(
                "Campaigns" to campaign("exp:A"), "Messaging" to "[$messagings]", "ActiveTests" to tests,
                "IpmServer" to server.url("/").toString(), "RemoteConfigVersion" to version,
            )
        )
        deliver(1, "exp:A", purchaseScreen)
        waitFor("the cached purchase screen") { runBlocking { CampaignsImpl.getCampaignWithTimeout("default", 100) } }

        // The second config adds the test "new" and an overlay; the overlay is fetched after any
        // purchase screen of the same update.
        deliver(2, "exp:A,new:B", "$purchaseScreen, ${messaging("exit", "overlay", 367, "exp:A")}")
        waitFor("the overlay request") { requests.any { it.element == 367L } }
        assertFalse(requests.any { it.element == 340L && it.configVersion == 2L })
    }

    @Test
    fun afterTheCachedPageIsGoneAFailedRequestDropsItsEntityTag() {
        val pageGone = AtomicBoolean(false)
        val failed = CopyOnWriteArrayList<RecordedRequest>()
        val afterFailure = CopyOnWriteArrayList<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.clientParameters()?.element != 340L) return MockResponse().setResponseCode(404)
                if (failed.isNotEmpty()) afterFailure += request
                if (!pageGone.get()) {
                    return reply("<html><body><h1>Spring offer</h1></body></html>").setHeader("ETag", "etag-340")
                        .setHeader("Content-Identifier", "page-340")
                }
                failed += request
                return MockResponse().setResponseCode(500)
            }
        }
        val configProvider = startCampaigns()
        // A safeguard period of 0 makes every config fetch all pages again.
        fun deliver(version: Int) = configProvider.update(
            bundleOf(
                "Campaigns" to campaign("spring"),
                "Messaging" to "[${messaging("purchase_screen", "purchase_screen", 340, "spring")}]",
                "IpmServer" to server.url("/").toString(), "RemoteConfigVersion" to version, "IpmSafeguardPeriod" to 0L,
            )
        )
        deliver(1)
        waitFor("the cached purchase screen") { runBlocking { CampaignsImpl.getCampaignWithTimeout("default", 100) } }

        // The cached page is deleted and the server fails the next request, which still names the
        // page's entity tag.
        pageGone.set(true)
        cacheDir.listFiles { file -> file.name.endsWith(".html") }!!.forEach { it.delete() }
        deliver(2)
        waitFor("the failed request") { failed.isNotEmpty() }
        assertEquals("etag-340", failed.first().getHeader("If-None-Match"))
        deliver(3)
        waitFor("the request after the failure") { afterFailure.isNotEmpty() }
        assertNull(afterFailure.first().getHeader("If-None-Match"))
    }

    @Test
    fun notificationKeepsItsActionWithoutAnIcon() {
        val notification = """{"id": "tip", "rich": false, "title": "Free up space", "actionClick": {"id": "open"},
            "actions": [{"id": "clean", "title": "Clean", "iconUrl": "${server.url("/icon.png")}"},
                        {"id": "later", "title": "Later"}]}"""
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.requestUrl!!.encodedPath == "/icon.png" -> reply("icon")
                request.clientParameters()?.element == 344L -> reply(notification).setHeader("Content-Type", "application/json")
                    .setHeader("ETag", "etag-344").setHeader("Content-Identifier", "notification-344")
                else -> MockResponse().setResponseCode(404)
            }
        }
        val configProvider = startCampaigns()
        configProvider.update(
            bundleOf(
                "Campaigns" to campaign("spring"), "Messaging" to "[${messaging("tip", "notification", 344, "spring")}]",
                "IpmServer" to server.url("/").toString(), "RemoteConfigVersion" to 1,
            )
        )

        fun stored(): JSONObject? = cacheDir.listFiles { file -> file.name.endsWith(".json") }?.firstOrNull()
            ?.let { runCatching { JSONObject(it.readText()) }.getOrNull() }
        waitFor("the stored notification") { stored() != null }
        val actions = stored()!!.getJSONArray("actions")
        assertEquals(listOf("clean", "later"), (0 until actions.length()).map { actions.getJSONObject(it).getString("id") })
    }

    @Test
    fun accountConfigProviderIsBuiltWithItsProviderAndScope() {
        val source = object : ConfigProvider<Any>() {
            override fun toBundle(value: Any?) = Bundle()
        }
        val provider = object : AvastShepherd2CampaignsConfigProvider(source, scope) {}
        provider.update(Bundle())
        val bundle = provider.getBundle()
        assertTrue(bundle.containsKey("AccountUUID") && bundle.containsKey("AlphaContainerId"))
    }

    @Test
    fun expiredEntryIsNotReturned() {
        val offers = ExpiringMap<String, String>(1_000)
        offers.put("offer", "cached")
        ShadowSystemClock.advanceBy(Duration.ofMillis(1_000))
        assertNull(offers.get("offer"))
    }

    private fun View.composeTexts(): List<String> {
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        return when (this) {
            is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts()
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeTexts() }
            else -> emptyList()
        }
    }

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }
}
