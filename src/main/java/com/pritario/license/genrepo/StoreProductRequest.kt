/*
 * Sends one XLS product query on behalf of the provider. The request is built from the provider's
 * static application id, API key and secret, plus a country code and an id from generateUuid that
 * are obtained on every call. When a purchase receipt list is supplied, the receipt-based query is
 * sent and psn and productId are ignored. Otherwise psn and productId travel in a plain query. The
 * chosen API call's response is returned as it comes back.
 */
package com.pritario.license.genrepo

import com.pritario.license.genclient.http.ApiResponse
import com.pritario.license.genclient.model.PurchaseReceiptList
import com.pritario.license.genclient.model.XlsAction
import com.pritario.license.genclient.model.XlsQuery
import com.pritario.license.genclient.model.XlsQueryWithReceipt
import com.pritario.license.genclient.model.XlsResponse

internal suspend fun requestStoreProduct(
    purchaseReceiptList: PurchaseReceiptList?,
    repo: GenLicenseProvider,
    xlsAction: XlsAction,
    psn: String,
    productId: String
): ApiResponse<XlsResponse> {
    val countryCode = Provider.clearLicenseState()
    val xlsApi = repo.xlsApi
    val staticProperties = repo.staticProperties
    val appId = staticProperties.applicationId
    val clientId = staticProperties.apiKey
    val secret = staticProperties.apiSecret
    // The same credentials and id are passed to whichever of the two endpoints is chosen below.
    val uuid = Provider.generateUuid()

    return if (purchaseReceiptList != null) {
        val query = XlsQueryWithReceipt(
            appId,
            xlsAction,
            countryCode,
            purchaseReceiptList
        )
        xlsApi.queryProductsWithReceipt(clientId, secret, uuid, query)
    } else {
        val query = XlsQuery(
            appId,
            xlsAction,
            countryCode,
            psn,
            productId
        )
        xlsApi.queryProducts(clientId, secret, uuid, query)
    }

}
