/*
 * Loads a cached HTML page for a messaging screen, applies the resolved screen theme, fills the
 * page's variables with subscription offer data and then hands the outcome to a web view. load()
 * must run first: it stores its outcome in loadResult, transformedPage and
 * displayablePurchaseItems. publishResult() then reads those fields and, on the main dispatcher,
 * either loads the page into the web view and records the visible offer SKUs on the fragment, or
 * passes the error to the web view's page listener. The fragment and web view are held weakly, so
 * either step skips its work once they are gone.
 */
package com.avast.android.campaigns.internal.web.content.loader

import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.config.ResolvedScreenTheme
import com.avast.android.campaigns.fragment.html.ui.HtmlMessagingFragment
import com.avast.android.campaigns.internal.FileCache
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.measurement.CampaignMeasurementManager
import com.avast.android.campaigns.internal.web.DisplayablePurchaseItem
import com.avast.android.campaigns.internal.web.MessagingWebView
import com.avast.android.campaigns.internal.web.MessagingWebView.Companion.ShownTheme
import com.avast.android.campaigns.internal.web.Variable
import com.avast.android.campaigns.internal.web.VariableToDisplayablePurchaseItem
import com.avast.android.campaigns.internal.web.VariableToScreenConfiguration
import com.avast.android.campaigns.offers.data.SubscriptionOffersProvider
import com.avast.android.campaigns.offers.model.SubscriptionOffer
import com.avast.android.campaigns.util.HtmlUtils
import com.avast.android.campaigns.util.Result
import com.avast.android.campaigns.util.ResultError
import com.avast.android.campaigns.util.ResultOk
import com.avast.android.utils.io.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.StringFormat
import java.io.IOException
import java.lang.ref.WeakReference

internal class HtmlContentLoader(
    htmlMessagingFragment: HtmlMessagingFragment,
    private val key: MessagingKey,
    purchaseWebView: MessagingWebView,
    private val state: ContentLoaderInfo,
    private val resolvedScreenTheme: ResolvedScreenTheme,
    private var shownTheme: ShownTheme,
    private val campaignMeasurementManager: CampaignMeasurementManager,
    private val subscriptionOffersProvider: SubscriptionOffersProvider,
    private val stringFormat: StringFormat
) : ContentLoader {

    /**
     * Weak references keep this loader from holding the fragment and web view in memory after the
     * screen is gone.
     */
    private val fragmentRef: WeakReference<HtmlMessagingFragment> =
        WeakReference(htmlMessagingFragment)
    private val purchaseWebViewRef: WeakReference<MessagingWebView> =
        WeakReference(purchaseWebView)

    /**
     * Stays null until load() runs; publishResult() turns a null into an error result.
     */
    private var loadResult: Result<*, String>? = null

    /**
     * Both lateinit fields are set only inside bindVariablesToHtmlContent, and publishResult()
     * reads them only after a ResultOk, which only follows a finished binding.
     */
    private lateinit var transformedPage: String
    private lateinit var displayablePurchaseItems: List<*>

    private fun loadAndTransformContent(
        page: String,
        purchaseWebView: MessagingWebView
    ): Result<*, String> {
        // The file read is timed by the measurement manager; an IOException from it reaches the
        // catch in load().
        val pageContent = campaignMeasurementManager.measureLoadingFromFilesystem(key) {
            readCachedPage(purchaseWebView, page)
        }

        val transformedPage = VariableToScreenConfiguration.invoke(pageContent, resolvedScreenTheme)

        // A changed page means the screen configuration was applied, so the resolved theme is shown.
        if (transformedPage !== pageContent) {
            // Exhaustive over both themes, so any new ResolvedScreenTheme value makes this stop
            // compiling until it is mapped.
            shownTheme = when (resolvedScreenTheme) {
                ResolvedScreenTheme.DARK -> ShownTheme.DARK
                ResolvedScreenTheme.LIGHT -> ShownTheme.LIGHT
            }
        }
        return bindVariablesToHtmlContent(transformedPage)
    }

    private fun readCachedPage(purchaseWebView: MessagingWebView, page: String): String {
        val context = purchaseWebView.context
        return FileUtils.readString(FileCache.getCacheFile(context, page), "UTF-8")
    }

    private fun bindVariablesToHtmlContent(transformedPage: String): Result<*, String> {
        val variables = HtmlUtils.findVariables(transformedPage)

        // runBlocking suspends nothing; it blocks whichever thread called load() until the offers
        // are fetched.
        val offers = runBlocking {
            campaignMeasurementManager.measureLoadingOffers(key) {
                variables.retrieveOffersForVariables(subscriptionOffersProvider)
            }
        }
        val result = campaignMeasurementManager.measureContentTransformation(key) {
            transformedPage.bindVariables(stringFormat, offers)
        }
        // The fields are filled even when binding failed: a null value gives an empty page, and
        // data that is not a list gives an empty item list.
        val pageWithReplacements = result.value as String?
        this.transformedPage = pageWithReplacements ?: ""

        val displayablePurchaseItemsInPage = result.data as? List<*>
        this.displayablePurchaseItems = displayablePurchaseItemsInPage ?: emptyList<Any>()

        // The binding error's own detail is dropped and replaced by a fixed message, and an OK
        // result carries no value.
        return when (result) {
            is ResultOk -> Result.makeOk<Any?, String>(null)
            is ResultError -> Result.makeError<Any?, String>(
                6,
                "An error occurred when loading html content. HTML variables binding failed."
            )
        }
    }

    /**
     * Each variable is resolved against the fetched offers plus the purchase history and current
     * SKU from the loader state.
     */
    private fun String.bindVariables(
        stringFormat: StringFormat,
        offers: Map<String, SubscriptionOffer>
    ) = HtmlUtils.replaceVariables(
        this,
        HtmlUtils.variablePattern,
        stringFormat,
        VariableToDisplayablePurchaseItem(
            offers,
            state.purchaseHistory,
            state.currentSku,
            stringFormat
        ),
        true
    )

    private fun logDisplayablePurchaseItems(
        displayablePurchaseItems: List<*>
    ) {
        val purchaseHistory = state.purchaseHistory
        LH.campaignsLog.debugLazy {
            "purchaseHistory: $purchaseHistory\n" +
                "displayablePurchaseItems: $displayablePurchaseItems"
        }
    }

    private suspend fun List<Variable>.retrieveOffersForVariables(
        subscriptionOffersProvider: SubscriptionOffersProvider
    ): Map<String, SubscriptionOffer> {
        // All variable values, offer ids and SKUs alike, go to the provider in a single fetch.
        val offerIdsAndSkus = map(Variable::value)
        val offers = subscriptionOffersProvider.getSubscriptionOffers(offerIdsAndSkus)

        // For example, an offer-id variable with value "a" matches the offer whose id is "a" and
        // yields the entry "a" to that offer; variables with no match are dropped, and if two
        // variables share a value, associate keeps the last pair.
        return mapNotNull { variable ->
            val offer = when {
                variable.isOfferId -> offers.firstOrNull { it.id == variable.value }
                variable.isOfferSku -> offers.firstOrNull { it.providerSku == variable.value }
                else -> {
                    LH.campaignsLog.warnLazy {
                        "Unknown variable type during retrieving offers: " + variable.name
                    }
                    null
                }
            }
            offer?.let { variable.value to it }
        }.associate { it }
    }

    /**
     * Returns this so that publishResult() can be chained after loading.
     */
    override fun load(): HtmlContentLoader {
        try {
            val purchaseWebView = purchaseWebViewRef.get()
            if (purchaseWebView == null) {
                loadResult = Result.makeError<Any?, String>(
                    error = "An error occurred when loading html content. PurchaseWebView not available anymore."
                )
                return this
            }

            // An empty filename is reported as an error before any file access.
            if (state.contentFilename.length == 0) {
                loadResult = Result.makeError<Any?, String>(error = "An error occurred when loading html content. No page available!")
                return this
            }

            loadResult = loadAndTransformContent(state.contentFilename, purchaseWebView)
        } catch (e: IOException) {
            loadResult = Result.makeError<Any?, String>(
                error = """
                An error occurred when loading html content.
                Exception message: ${e.message}
                Stack trace: ${e.stackTraceToString()}
                """.trimIndent()
            )
        }
        return this
    }

    override suspend fun publishResult(): Result<*, *> {
        val purchaseWebView = purchaseWebViewRef.get()
        val htmlMessagingFragment = fragmentRef.get()
        val loadingResult = loadResult
            ?: Result.makeError<Any?, String>(error = "An error occurred when loading html content. Missing load result.")

        if (htmlMessagingFragment != null && purchaseWebView != null) {
            withContext(Dispatchers.Main) {
                when (loadingResult) {
                    is ResultOk -> {
                        logDisplayablePurchaseItems(displayablePurchaseItems)

                        // A fresh list replaces the fragment's previous offers; items that are not
                        // DisplayablePurchaseItem, or whose sku is null, are skipped.
                        htmlMessagingFragment.visibleOffers = ArrayList(displayablePurchaseItems.size)
                        displayablePurchaseItems.mapNotNullTo(
                            htmlMessagingFragment.visibleOffers
                        ) { (it as? DisplayablePurchaseItem)?.sku }

                        // Relative resources in the page resolve against this base URL; the empty
                        // string is passed as the history URL.
                        purchaseWebView.loadDataWithBaseURL(
                            "https://appassets.androidplatform.net/campaigns_cache/",
                            transformedPage,
                            "text/html",
                            "UTF-8",
                            ""
                        )
                    }
                    is ResultError -> {
                        val pageListener = purchaseWebView.internalPageListener
                        // The error message is handed to the page listener only if one is set;
                        // otherwise the failure is visible only in the returned result.
                        pageListener?.onPageError(loadingResult.error as String)
                    }
                }
            }
        }
        // The result is returned even when the fragment or web view was gone and nothing was
        // shown.
        return loadingResult
    }
}
