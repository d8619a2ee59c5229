/*
 * Store billing failures. The first group mirrors the Play Billing response codes (code is the
 * store's value); the rest are failures of this library's own steps.
 */
package com.pritario.license.provider.model

enum class BillingError(val code: Int) {
    SERVICE_DISCONNECTED(-1),
    FEATURE_NOT_SUPPORTED(-2),
    USER_CANCELED(1),
    SERVICE_UNAVAILABLE(2),
    BILLING_UNAVAILABLE(3),
    ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5),
    ERROR(6),
    ITEM_ALREADY_OWNED(7),
    ITEM_NOT_OWNED(8),
    NETWORK_ERROR(12),
    SKU_DETAILS_NOT_FOUND(101),
    SKU_PURCHASE_FAILED(102),
    PURCHASE_INFO_NULL(103),
    QUERY_PURCHASES_FAILED(104),
    SHOW_IN_APP_MESSAGES_FAILED(105),
    UNKNOWN_IN_APP_MESSAGES_RESPONSE_CODE(106),
}
