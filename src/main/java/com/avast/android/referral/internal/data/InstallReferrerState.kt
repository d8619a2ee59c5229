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

/** The public form of the details the Play install referrer service returned. */
internal fun InstallReferrerState.Detail.toReferrerDetail() =
    com.avast.android.referral.data.ReferrerDetail(installReferrer, referrerClickTimestampSeconds, installBeginTimestampSeconds)
