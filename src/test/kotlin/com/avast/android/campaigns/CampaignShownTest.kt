/*
 * Campaigns through the library's entry point (CampaignsImpl): the remote config names the
 * campaigns, their messaging and the messaging server (a local server here); the campaign whose
 * constraint holds becomes active, its purchase screen page is fetched and cached, and the
 * requested campaign screen shows that page in its web view.
 */
package com.avast.android.campaigns

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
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
import com.rendavia.mobile.params.AndroidStaticParameters
import com.rendavia.mobile.params.ClientParamsProvider
import com.rendavia.mobile.params.DynamicParameters
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CampaignShownTest {

    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun campaignFromTheRemoteConfigIsEvaluatedAndItsScreenShown() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                return MockResponse().setHeader("ETag", "etag-1").setHeader("Content-Identifier", "page-1")
                    .setBody("<html><body><h1>Spring offer</h1></body></html>")
            }
        }
        val context = RuntimeEnvironment.getApplication()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, androidx.work.Configuration.Builder().build())
        val configProvider = object : ConfigProvider<Bundle>() {
            override fun toBundle(config: Bundle): Bundle = config
        }
        val noEvents = object : ConfigProvider<Any>() {
            override fun toBundle(value: Any?) = Bundle()
        }
        val safeguard = Safeguard(SafeguardConfig(context, userOptOut = false, storageDirectory = context.filesDir), noEvents)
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
            safeguardFilter = safeguard,
            notificationChannelResolver = { it },
            guid = "guid-1",
            profileId = "profile-1",
            partnerIdProvider = { "partner" },
            trackingFunnel = TrackingFunnel(tracker),
            tracker = tracker,
            trackingNotificationEventReporter = notifications,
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
             "campaignId": "never", "campaignCategory": "other"}]"""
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
        // The page was asked for with the client parameters of the campaign's screen.
        assertTrue(server.takeRequest().requestUrl!!.queryParameter("p")!!.isNotEmpty())
    }

    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }
}
