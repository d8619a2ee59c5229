/*
 * Runs a cloud connect license flow that emits LicenseResult values into a producer channel. With
 * a store receipt or license key it first calls the onboarding API, and any result other than a
 * LAUNCH_CCT_LOUD failed job is sent and the channel closed. Otherwise it builds a
 * CloudConnectSilent request, taking its action from the loud job when there is one, and installs
 * a LaunchWebViewClient that gets this producer scope. It then loads the web view and suspends
 * until the channel closes.
 */
package com.pritario.license.genrepo.cloudconnect

import com.pritario.license.genclient.api.CloudConnectSilentApi
import com.pritario.license.genclient.model.CloudConnectAction
import com.pritario.license.genclient.model.CloudConnectJobName
import com.pritario.license.genclient.model.CloudConnectSilent
import com.pritario.license.genrepo.Provider
import com.pritario.license.genrepo.primitiveContent
import com.pritario.license.logger.LH
import com.pritario.license.provider.CallbackContext
import com.pritario.license.provider.LicenseAction
import com.pritario.license.provider.model.AuthPage
import com.pritario.license.provider.model.LicenseResult
import com.pritario.license.provider.model.LicenseWebView
import com.pritario.license.provider.model.StoreReceipt
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Runs when the flow ends, logging which request action was in progress.
 */
private val logClosingAction: (CloudConnectSilent) -> Unit = { silent ->
    LH.cloudConnectLogger.logDebug("launchWebViewFlow.awaitClose: closing action=${silent.action}")
}

internal suspend fun ProducerScope<LicenseResult>.launchWebViewFlow(
    storeReceipt: StoreReceipt?,
    cloudConnectJobHandler: CloudConnectJobHandler,
    callbackContext: CallbackContext,
    acceptedConsentsJson: String?,
    ccKey: String?,
    authPage: AuthPage?,
    licenseWebView: () -> LicenseWebView?,
    licenseAction: LicenseAction
) {

    // The onboarding call may answer with a loud job; for LAUNCH_CCT_LOUD its Data.Action
    // selects the action used for the following cloud connect request.

    val processJobResult = when {
        // The store receipt takes priority: when both a receipt and ccKey are given, only the
        // receipt is sent to onboarding.
        storeReceipt != null -> cloudConnectJobHandler.callGetOnboardApiResponse(
            callbackContext, cloudConnectJobHandler.getCloudConnectWithDefaults(
                callbackContext = callbackContext, storeReceipt = storeReceipt,
                acceptedConsentsJson = acceptedConsentsJson
            )
        )
        ccKey != null -> cloudConnectJobHandler.callGetOnboardApiResponse(
            callbackContext, cloudConnectJobHandler.getCloudConnectWithDefaults(
                callbackContext = callbackContext, licenseKey = ccKey
            )
        )
        else -> null

    }

    // True only when onboarding reports a failed job named LAUNCH_CCT_LOUD; any other failed job
    // or none gives false.
    val isLoudJobFailed =
        processJobResult?.failedCloudConnectJob?.name == CloudConnectJobName.LAUNCH_CCT_LOUD.value
    val loudJobAction = processJobResult?.failedCloudConnectJob?.data?.get("Action").primitiveContent()
    val loudJobCloudConnectAction: CloudConnectAction? =
        CloudConnectAction.entries.firstOrNull { it.value.equals(loudJobAction, ignoreCase = true) }

    LH.cloudConnectLogger.logDebug(
        "launchWebViewFlow: processJobResult=$processJobResult isLoudJobFailed=$isLoudJobFailed loudJobAction=$loudJobAction loudJobCloudConnectAction=$loudJobCloudConnectAction"
    )

    // With no receipt and no key, onboarding is skipped and the flow goes straight to the web view
    // with default request values.
    if (processJobResult != null) {
        if (!isLoudJobFailed) {
            // onboarding resulted in another job, deliver its result
            trySend(processJobResult.licenseResult)
            close()
            return
        } else if (loudJobCloudConnectAction == null) {
            // loud job Data.Action is not a known action
            Provider.logError("unknown loudJobAction=$loudJobAction callbackContext=$callbackContext")
            // The failure is sent before close() so the collector still receives it.
            trySend(LicenseResult.Failure(message = "unknown launch loud $loudJobAction"))
            close()
            return
        }
        // loud job returned the CloudConnectAction for the next request
    }

    // Only the action is replaced by the loud job's action; every other default is kept.
    val cloudConnectSilent = cloudConnectJobHandler.getCloudConnectWithDefaults(
        callbackContext = callbackContext, authPage = authPage,
        licenseKey = ccKey, storeReceipt = storeReceipt,
        acceptedConsentsJson = acceptedConsentsJson
    ).let { silent ->
        if (loudJobCloudConnectAction != null) silent.copy(action = loudJobCloudConnectAction.value) else silent
    }

    // The request is serialized with the API's own Json settings and copied into a plain
    // JsonObject for the web view client.
    val cloudConnectAttributes = JsonObject(
        CloudConnectSilentApi.json.encodeToJsonElement(
            CloudConnectSilent.serializer(), cloudConnectSilent
        ).jsonObject.toMap()
    )

    // The token is requested for every action, and takeIf then discards it for all others, leaving
    // null.
    val accessToken = cloudConnectJobHandler.callGetAccessToken()
        .takeIf {
            // access token is passed only for store and product key license actions
            licenseAction == LicenseAction.GET_STORE_LICENSE || licenseAction == LicenseAction.GET_PRODUCT_KEY_LICENSE
        }


    // The supplier is called again on each later use, and each step is skipped if it returns null.
    val webView: LicenseWebView? = licenseWebView()
    webView?.setWebViewClient(
        LaunchWebViewClient(
            cloudConnectSilent,
            launchWebView = licenseWebView,
            cloudConnectJobHandler,
            callbackContext,
            accessToken = accessToken,
            channelProducerScope = this,
            cloudConnectAttributesJsonObject = cloudConnectAttributes,
            processJobResult
        )
    )


    licenseWebView()?.setJavaScriptEnabled(true)
    licenseWebView()?.setVisible(true)

    licenseWebView()?.let {

        // Loading starts only after the client is set, so the client sees the first page events.
        cloudConnectJobHandler.callLoadWebView(it, callbackContext, accessToken = accessToken)
    }

    LH.cloudConnectLogger.logDebug("launchWebViewFlow.awaitClose: before action=${cloudConnectSilent.action}")

    // Suspends until the channel is closed or the collector cancels; the block only logs.
    awaitClose { logClosingAction(cloudConnectSilent) }
}
