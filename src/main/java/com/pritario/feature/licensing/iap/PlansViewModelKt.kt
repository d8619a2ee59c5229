/*
 * Helpers for the plans screen that turn store data into purchase-flow values. Integer replacement
 * modes from the store client map to GoogleReplacementMode for analytics. getIdvRequest gathers
 * the account's id, refresh and OIDC access tokens plus product and locale details into an
 * IDPPMRequestData, and returns null as soon as any token is empty. The StoreCatalogItem
 * extensions supply the ITPS tag and recurring flags used in that request.
 */
package com.pritario.feature.licensing.iap

import android.content.Context

import com.avast.android.purchaseflow.tracking.data.GoogleReplacementMode
import com.weldera.idppm.model.IDPPMRequestData
import com.pritario.feature.licensing.LH
import com.pritario.feature.licensing.Provider
import com.pritario.feature.licensing.getOidcAccessToken
import com.pritario.license.provider.model.StoreCatalogAction
import com.pritario.license.provider.model.StoreCatalogItem

import kotlinx.coroutines.flow.first

import java.util.Locale
import java.util.UUID

/**
 * Codes not listed, including 4 and null, map to UNKNOWN; for example 3 gives WITHOUT_PRORATION.
 */
internal fun Int?.toGoogleReplacementMode() = when (this) {
    1 -> GoogleReplacementMode.WITH_TIME_PRORATION
    2 -> GoogleReplacementMode.CHARGE_PRORATED_PRICE
    3 -> GoogleReplacementMode.WITHOUT_PRORATION
    5 -> GoogleReplacementMode.CHARGE_FULL_PRICE
    6 -> GoogleReplacementMode.DEFERRED
    else -> GoogleReplacementMode.UNKNOWN
}

/**
 * Restore actions are never purchasable; otherwise an item qualifies when autoRenew is set at all,
 * so an explicit false still counts.
 */
private fun isPurchasable(
    item: StoreCatalogItem,
    action: StoreCatalogAction
): Boolean {
    return if (action == StoreCatalogAction.Restore) {
        false
    } else {
        item.storeProduct.autoRenew != null
    }
}

/**
 * Helper method to retrieve all IDPPM request data based on [Provider]'s account and from the provided [StoreCatalogItem]
 *
 * It gets the idToken, accessToken, productId and ITPS purchaseflow tag
 */
internal suspend fun getIdvRequest(
    context: Context,
    item: StoreCatalogItem
): IDPPMRequestData? {
    val provider = Provider.instance

    val idToken = provider.getAccountManager().getCachedOidcToken()
    if (idToken.isNullOrEmpty()) {
        LH.logger.logDebug("getIdvRequest: idToken is empty")
        return null
    }
    val refreshToken = provider.getAccountManager().getOidcToken()
    if (refreshToken.isNullOrEmpty()) {
        LH.logger.logDebug("getIdvRequest: refreshToken is empty")
        return null
    }

    // The scope list is split across lines only for length; each break follows a space, so
    // removing the newlines leaves single spaces between scopes.
    val oidReadScopes = "openid email address profile phone idsc_read idsc_write open_web_session\n nms_device_locate norton_aggregator offline_access cloudconnect weldera\n profile_email user_licensed"
        .replace("\n", "")
    val accessToken = provider
        .getAccountManager()
        .getOidcAccessToken(oidReadScopes)
        .first()
    // Only the first emitted token is used, and an empty one ends the request like the other
    // missing tokens.
    if (accessToken.isEmpty()) {
        LH.logger.logDebug("getIdvRequest: accessToken is empty")
        return null
    }

    // Each call creates a fresh random transaction id, and the country code is the provider's
    // redirect value upper-cased.
    return IDPPMRequestData(
        accessToken = accessToken,
        refreshToken = refreshToken,
        idToken = idToken,
        sku = item.storeProduct.productSku,
        psn = null,
        countryCode = provider.getRegion(context).uppercase(),
        languageCode = Locale.getDefault().language,
        traceId = UUID.randomUUID().toString(),
        plan = item.storePrice.title
    )
}

/**
 * Look in [StoreProduct.tags] for ITP tags
 */
internal val StoreCatalogItem.hasItpsTag: Boolean
    get() = this.storeProduct.tags?.let { it.contains("itps:c1b") || it.contains("itps:c3b") } ?: false

/**
 * A null autoRenew is treated as not recurring.
 */
internal val StoreCatalogItem.isAutoRenew: Boolean
    get() = this.storeProduct.autoRenew == true
