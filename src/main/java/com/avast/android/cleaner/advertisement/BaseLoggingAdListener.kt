/*
 * Logs the outcome of an ad load for one ad unit and reports it to an AdEventTracker. A failure is
 * tracked without latency. A success is tracked with the time elapsed since this object was built,
 * so an instance belongs to a single load. describeErrorCode turns the SDK's numeric load error
 * codes into readable names for the log line.
 */
package com.avast.android.cleaner.advertisement

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import eu.inmite.android.fw.DebugLog

class BaseLoggingAdListener(
    private val adEventTracker: AdEventTracker,
    adUnitId: String
) {

    private val adUnitDescription = "ad unit id: $adUnitId"
    /**
     * Latency is measured from construction, so the object must be created when the load starts;
     * reusing one for a later load would inflate the reported latency.
     */
    private val loadStartTime: Long = System.currentTimeMillis()

    fun onAdFailedToLoad(errorCode: LoadAdError) {
        DebugLog.debug("${BaseLoggingAdListener::class.java.simpleName}.onAdFailedToLoad(${describeErrorCode(errorCode.code)}) $adUnitDescription")
        adEventTracker.trackEvent(AdEvent.LOAD_FAILED)
    }

    fun onAdLoaded() {
        DebugLog.debug("${BaseLoggingAdListener::class.java.simpleName}.onAdLoaded() $adUnitDescription")
        adEventTracker.trackEvent(
            AdEvent.LOAD_SUCCESS,
            duration = System.currentTimeMillis() - loadStartTime,
        )
    }

    companion object {
        /**
         * A known code such as AdRequest.ERROR_CODE_NO_FILL yields "NO_FILL"; null or any code not
         * listed yields "UNKNOWN ERROR".
         */
        fun describeErrorCode(code: Int?): String =
            when (code) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> "INTERNAL_ERROR"
                AdRequest.ERROR_CODE_INVALID_REQUEST -> "INVALID_REQUEST"
                AdRequest.ERROR_CODE_NETWORK_ERROR -> "NETWORK_ERROR"
                AdRequest.ERROR_CODE_NO_FILL -> "NO_FILL"
                else -> "UNKNOWN ERROR"
            }
    }
}
