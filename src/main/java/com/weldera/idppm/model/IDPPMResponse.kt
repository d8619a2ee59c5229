/*
 * Parcelable result holding a required status plus optional FCRA and error details.
 */
package com.weldera.idppm.model

import android.os.Parcelable
import com.weldera.idppm.enum_.IDPPMError
import com.weldera.idppm.enum_.IDPPMStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class IDPPMResponse(
    val status: IDPPMStatus,
    private var fcraStatus: Boolean? = null,
    private var fcraAckTime: String? = null,
    private var errorCode: IDPPMError? = null,
    private var errorMessage: String? = null,
    private var launchURL: String? = null,
): Parcelable
