/*
 * Result of asking the store to show its transactional in-app messages.
 */
package com.pritario.license.provider.model

sealed class StoreMessageResult {
    enum class ResponseCode { NO_ACTION_NEEDED, SUBSCRIPTION_STATUS_UPDATED }

    data class Success(val responseCode: ResponseCode) : StoreMessageResult()

    data class Failure(val error: LicenseResult.Failure) : StoreMessageResult()
}
