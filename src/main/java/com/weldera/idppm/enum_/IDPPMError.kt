/*
 * Error detail of an IDPPMResponse whose status is ERROR.
 */
package com.weldera.idppm.enum_

enum class IDPPMError {
    INVALID_PARAM, ACCESS_DENIED, INTERNAL_ERROR, UPDATE_EMAIL_FAILED, UNKNOWN_ERROR, CREDIT_ALREADY_ACTIVE,
    FEATURES_ALREADY_ACTIVE
}
