/*
 * Carries an install-referrer response code and optional detail text, and turns the code into a
 * readable message whenever message is read.
 */
package com.avast.android.referral.internal.data

import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

internal class InstallReferrerThrowable(
    private val errorCode: Int,
    private val extraMessage: String? = ""
) : Throwable() {

    /**
     * Retained only in source, so it is absent at runtime; it tags Int parameters that hold a
     * response code.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ReferrerResponse {
        companion object
    }

    /**
     * Recomputed on every read from errorCode; any code other than the four listed gives an empty
     * string.
     */
    override val message: String
        get() = when (errorCode) {
            SERVICE_UNAVAILABLE -> "Could not initiate connection to the Install Referrer service."
            // OK here means the connection succeeded but reading details did not, so extraMessage
            // supplies the reason.
            OK -> "Could not get referrer details, reason: $extraMessage."
            FEATURE_NOT_SUPPORTED -> "ReferrerClient failed to process information"
            SERVICE_DISCONNECTED -> "Install Referrer Service is disconnected."
            else -> ""
        }
}
