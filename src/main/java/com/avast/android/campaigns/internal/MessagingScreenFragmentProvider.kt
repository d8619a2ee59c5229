/*
 * Builds the fragments of requested messaging screens in the background and hands them out. A
 * request starts building the fragment at once (an HTML screen, or a template screen for value
 * propositions and post-update messages) from the cached content of the messaging, keeps the
 * pending result under the messaging key, and delivers it to a receiver or live data when the
 * caller gave one. obtainMessagingFragment later gives the finished fragment of a key to a
 * RequestCampaignFragmentListener on the main thread. A messaging without cached content fails
 * the request.
 */
package com.avast.android.campaigns.internal

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.avast.android.campaigns.CampaignKey
import com.avast.android.campaigns.CampaignScreenParameters
import com.avast.android.campaigns.IMessagingFragmentErrorListener
import com.avast.android.campaigns.IMessagingFragmentReceiver
import com.avast.android.campaigns.MessagingKey
import com.avast.android.campaigns.RequestCampaignFragmentListener
import com.avast.android.campaigns.ScreenRequestKeyResult
import com.avast.android.campaigns.campaigns.CampaignsManager
import com.avast.android.campaigns.config.persistence.Settings
import com.avast.android.campaigns.fragment.html.ui.HtmlMessagingFragment
import com.avast.android.campaigns.fragment.templatemessaging.ui.TemplateMessagingFragment
import com.avast.android.campaigns.internal.core.LH
import com.avast.android.campaigns.internal.core.MessagingFragmentDispatcher
import com.avast.android.campaigns.internal.di.ComponentHolder
import com.avast.android.campaigns.internal.web.content.loader.ContentLoaderInfo
import com.avast.android.campaigns.util.ResultOk
import com.avast.android.campaigns.internal.http.metadata.messaging.data.MessagingMetadataRepository
import com.avast.android.campaigns.messaging.MessagingManager
import com.avast.android.campaigns.model.Messaging
import com.avast.android.purchaseflow.tracking.data.LicenseInformation
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MessagingScreenFragmentProvider(
    private val messagingManager: MessagingManager,
    private val campaignsManager: CampaignsManager,
    private val messagingMetadataRepository: MessagingMetadataRepository,
    private val fragmentDispatcher: MessagingFragmentDispatcher,
    private val scope: CoroutineScope,
    private val context: Context,
    private val settings: Settings,
) {
    private val pendingFragments = ConcurrentHashMap<MessagingKey, Deferred<Result<Fragment>>>()

    fun launchMessagingDeferred(
        messagingKey: MessagingKey,
        params: CampaignScreenParameters,
        messaging: Messaging,
        listener: IMessagingFragmentErrorListener?,
        data: MutableLiveData<Any>?,
        licenseInformation: LicenseInformation?,
    ): Deferred<Result<Fragment>> {
        val deferred = scope.async {
            runCatching { createFragment(messagingKey, params, messaging, licenseInformation) }
        }
        pendingFragments[messagingKey] = deferred
        when {
            listener is IMessagingFragmentReceiver ->
                fragmentDispatcher.awaitInAsyncForResult(deferred, messagingKey, listener)
            data != null -> {
                @Suppress("UNCHECKED_CAST")
                fragmentDispatcher.awaitInAsyncForResultLiveData(deferred, listener, data as MutableLiveData<Fragment>)
            }
        }
        return deferred
    }

    /**
     * Fails when no messaging is registered under the key.
     */
    fun requestMessagingDisplay(
        params: CampaignScreenParameters,
        messagingKey: MessagingKey,
        listener: IMessagingFragmentErrorListener?,
        messagingData: MutableLiveData<Any>?,
        licenseInformation: LicenseInformation?,
        ownerId: String,
        safeGuardCategory: String,
    ): Result<Deferred<Result<Fragment>>> {
        val messaging = messagingManager.getMessaging(messagingKey)
            ?: return Result.failure(IllegalStateException("No messaging $messagingKey for $ownerId ($safeGuardCategory)"))
        return Result.success(
            launchMessagingDeferred(messagingKey, messaging.withScreenParameters(params), messaging, listener, messagingData, licenseInformation)
        )
    }

    /**
     * Opens the purchase screen of the active campaign in the requested category: the messaging
     * the parameters name, else the campaign's own purchase screen, else the default one.
     */
    fun prepareScreenRequest(
        screenParams: CampaignScreenParameters,
        licenseInformation: LicenseInformation?,
        messagingData: MutableLiveData<Any>?,
        messagingListener: IMessagingFragmentErrorListener?,
    ): ScreenRequestKeyResult? {
        val campaign = campaignsManager.findCampaignByCategory(screenParams.campaignCategory) ?: run {
            LH.campaignsLog.warn("No active campaign for category ${screenParams.campaignCategory}")
            return null
        }
        val campaignKey = CampaignKey(campaign.campaignId, campaign.category)
        val messagingKey = MessagingKey(screenParams.messagingId ?: campaign.purchaseScreenId, campaignKey)
        val messaging = messagingManager.getMessaging(messagingKey)
            ?: messagingManager.createPurchaseScreenMessaging(campaign.campaignId, campaign.category)
        val params = messaging.withScreenParameters(screenParams)
        val key = MessagingKey.fromPojo(messaging)
        launchMessagingDeferred(key, params, messaging, messagingListener, messagingData, licenseInformation)
        return ScreenRequestKeyResult(key, params)
    }

    fun obtainMessagingFragment(
        screenRequestKeyResult: ScreenRequestKeyResult,
        listener: RequestCampaignFragmentListener,
    ) {
        val key = screenRequestKeyResult.key
        val deferred = pendingFragments.remove(key)
        if (deferred == null) {
            listener.onCampaignError(RequestCampaignFragmentListener.CampaignError.ERROR_CAMPAIGN_FRAGMENT_NOT_FOUND, key.campaignKey.campaignId)
            return
        }
        scope.launch {
            val result = deferred.await()
            withContext(Dispatchers.Main) {
                result.onSuccess { listener.onCampaignFragmentReady(it, key) }
                    .onFailure {
                        LH.campaignsLog.error(it, "Campaign screen $key could not be created")
                        listener.onCampaignError(RequestCampaignFragmentListener.CampaignError.ERROR_CAMPAIGN_LOAD_FAILED, key.campaignKey.campaignId)
                    }
            }
        }
    }

    private suspend fun createFragment(
        messagingKey: MessagingKey,
        params: CampaignScreenParameters,
        messaging: Messaging,
        licenseInformation: LicenseInformation?,
    ): Fragment {
        val metadata = messagingMetadataRepository.findMetadataByKey(messagingKey)
            ?: throw IMessagingFragmentReceiver.ErrorCodeException(ERROR_NOT_CACHED, "No cached content for $messagingKey")
        return when (messaging.placement) {
            "value_proposition", "post_update_message" -> withContext(Dispatchers.Main) {
                TemplateMessagingFragment.newInstance(params)
            }
            else -> HtmlMessagingFragment.createNewInstance(metadata, params, messaging.messagingOptions, licenseInformation).also {
                // The page is loaded into the fragment's web view (on the main thread, which owns the
                // fragment's state) before the fragment is handed out.
                val history = ComponentHolder.getProviderSubcomponent()?.getPurchaseHistoryProvider()?.getHistory().orEmpty()
                val currentSku = (licenseInformation as? LicenseInformation.GenLicenseInfo)?.oldOlpSku.orEmpty()
                val info = ContentLoaderInfo(metadata.fileName.orEmpty(), currentSku, history)
                val loaded = withContext(Dispatchers.Main) {
                    it.loadWebViewContent(messagingKey, info, { context }, messaging.messagingOptions, settings.screenTheme)
                }
                if (loaded !is ResultOk) {
                    throw IMessagingFragmentReceiver.ErrorCodeException(ERROR_NOT_LOADED, "Content of $messagingKey not loaded: $loaded")
                }
            }
        }
    }

    private companion object {
        const val ERROR_NOT_CACHED = 1
        const val ERROR_NOT_LOADED = 2
    }
}
