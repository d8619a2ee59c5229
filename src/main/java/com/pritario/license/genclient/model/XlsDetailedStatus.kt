/*
 * Pairs each detailed status with an integer code: 0 for success, 1 for generic failure, and 1001
 * upward for specific errors.
 */
package com.pritario.license.genclient.model

enum class XlsDetailedStatus(val code: Int) {

    /**
     * Codes are set explicitly and do not follow ordinal(), so any lookup must compare the code
     * field.
     */
    SUCCESS(0),

    FAILURE(1),

    /**
     * Specific error codes begin at 1001 and rise by one per constant, with a single gap further
     * down.
     */
    INVALID_PARAMS(1001),

    INVALID_UID(1002),

    INVALID_SKU(1003),

    INVALID_TOKEN(1004),

    INTERNAL_ERROR(1005),

    RETRY_ACT_REQUEST(1006),

    ENTITLEMENT_ALREADY_SUBMITTED(1007),

    ENTITLEMENT_NOT_EXIST(1008),

    INVALID_PURCHASE_RECEIPT(1009),

    PARTNER_RESPONSE_PARSING_FAILED(1010),

    INVALID_SKUM(1011),

    INVALID_USER_ACTION(1012),

    INVALID_PSN(1013),

    ALREADY_IN_UPPER_TIER(1014),

    NO_PRODUCTS_FOUND(1015),

    NO_ORDERDETAILS_FOUND_IN_STORE(1016),

    INVALID_ISO_LANGUGAE(1017),

    INVALID_ISO_COUNTRY(1018),

    EMPTY_RECEIPTS(1019),

    UNABLE_TO_VALIDATE_RECEIPT(1020),

    NO_LONGER_VALID_RECEIPT(1021),

    EMPTY_REQUEST(1022),

    INVALID_STORE(1023),

    NO_RECEIPT(1024),

    NULL_APPLICATION_ID(1025),

    INVALID_APPLICATION_ID(1026),

    METHOD_NOT_SUPPORTED_FOR_APPLICATION(1027),

    SOS_PRODUCT(1028),

    PRODUCT_MANAGED_BY_ESTORE(1029),

    /**
     * No constant uses 1030, so the codes jump from 1029 to 1031 here.
     */
    COSMOS_UNAVAILABLE(1031),

    PRODUCT_RENEWAL_NOT_SUPPORTED(1032),

    MORE_THAN_ONE_RULE_MATCHED(1033),

    ORDER_NOT_FOUND_IN_COSMOS(1034),

    UNAUTHORIZED(1035),

    UNEXPECTED_RECEIPT_FORMAT(1036),

    STORE_REQUESTED_RETRY(1037),

    RETRY_VIA_TIMED_EVENT(1038),

    MISSING_MANDATORY_CONSENT_FIELDS(1039),

    INVALID_CONSENT_DATA(1040),

    DELAY_VIA_TIMED_EVENT(1041),

    INVALID_DELAYED_TIMED_EVENT(1042),

    INVALID_TENANT_ID(1043),

    MISSING_MANDATORY_HEADER(1044),

    ENTITY_NOT_FOUND_FOR_TENANT(1045),

    INVALID_ATTEMPT_COUNT(1046),;

    /**
     * The empty companion object lets extension functions be declared on
     * XlsDetailedStatus.Companion.
     */
    companion object
}
