/*
 * Outcome of the hosted web flow that IDPPMHostActivity returns to its caller in IDPPMResponse.
 */
package com.weldera.idppm.enum_

enum class IDPPMStatus {
    SUCCESS, CANCELLED, ERROR, OPEN_DASHBOARD, NON_CREDIT, UPDATE_EMAIL_SUCCESS, UPDATE_EMAIL_FAILURE,
    USER_INELIGIBLE_TO_PURCHASE, HARD_FAIL, ACTIVATED_CREDIT, ACTIVATED_NON_CREDIT, NO_KBA, KBA_FAIL,
    CANCEL_SUBSCRIPTION
}
