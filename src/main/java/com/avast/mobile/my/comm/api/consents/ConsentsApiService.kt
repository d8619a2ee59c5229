/*
 * The consents commands of the My backend.
 */
package com.avast.mobile.my.comm.api.consents

import com.avast.mobile.my.comm.api.consents.model.ConsentsRequestPayload
import com.avast.mobile.my.comm.api.core.ApiResult

interface ConsentsApiService {
    /** Sends the application's consents; null sends the command without a body. */
    suspend fun setApplicationConsents(payload: ConsentsRequestPayload?): ApiResult<Unit>
}
