/*
 * Debug logging helpers for IPM requests: logResponse reports the status code and the
 * content-identifier header, and describeParams formats the request fields used in those messages.
 */
package com.avast.android.campaigns.internal.http

import com.avast.android.campaigns.internal.core.LH
import retrofit2.Response

internal fun AbstractOkHttpRequest<*, *>.logResponse(response: Response<*>, params: IpmRequestParams) {
  with(LH.ipmDevLog) {
    debug("Response code: ${response.code()}")
    response.headers().get("content-identifier")?.let {
      // This header value means no screen matched the request, so the targeting parameters are
      // logged as an error for checking.
      if (it == "UNKNOWN SCREEN") {
        error("No IPM screen received for request with ${params.describeParams()}!" +
            " Check the following on IPM:\n" +
            "   1) screen is on dev environment\n" +
            "   2) targeting of the screen is correct (e.g. product, campaign, element, etc.)")
      } else {
        debug("Received content-identifier: $it")
      }
    }
  }
}

internal fun IpmRequestParams.describeParams(): String {
  return "campaignCategory=$campaignCategory, campaign=$campaign, messagingId=$messagingId, placement=$placement, elementId=$elementId"
}
