/*
 * Models one install-referrer lookup's outcome: the referrer fields read from the service, or a
 * wrapped error.
 */
package com.avast.android.referral.internal.data

internal sealed class InstallReferrerState {
    data class Detail(
        val installReferrer: String,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long,
    ) : InstallReferrerState()

    class Error(val installReferrerThrowable: InstallReferrerThrowable) : InstallReferrerState()
}
