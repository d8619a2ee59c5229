/*
 * Screen states of IDPPMHostActivity: loading, an error, or the web flow to open.
 */
package com.weldera.idppm.enum_

enum class UIState {
    LOADING, ERROR, DEFERRED, UPDATE_PROFILE, CREDIT_ACTIVATION, ENROLL_PRIMARY, IDV_UPDATE_EMAIL, IDV_ONLY, IDA_ONLY
}
