/*
 * Drives the hosted web flow. On construction it normalizes the country code, picks the flow,
 * launch URL and UI state from the request flags and the ID token's email, and builds the
 * postMessage script the page receives. The deferred path instead calls DataProvider and lets the
 * Volley listeners choose the next state. The parse methods decode JSON messages the page posts
 * back, all wrapped in a "message" object, into bridge events, statuses and errors, and record
 * analytics as they go. The IDPPMRequestData passed in is mutated in place and shared by every
 * emitted state.
 */
package com.weldera.idppm.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.android.volley.Response
import com.android.volley.VolleyError
import com.auth0.android.jwt.JWT
import com.weldera.idppm.AnalyticsEvents
import com.weldera.idppm.IDPPMCountryCodeException
import com.weldera.idppm.alpha3ToAlpha2
import com.weldera.idppm.enum_.BridgeEvents
import com.weldera.idppm.enum_.IDPPMError
import com.weldera.idppm.enum_.IDPPMStatus
import com.weldera.idppm.enum_.UIState
import com.weldera.idppm.model.Error
import com.weldera.idppm.model.HostUIState
import com.weldera.idppm.model.IDPPMRequestData
import com.weldera.idppm.model.IDPPMResponse
import com.weldera.idppm.network.DataProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONObject

class IDPPMHostViewModel(
    private val data: IDPPMRequestData,
    private val baseURL: String,
    application: Application,
    private val dataProvider: DataProvider
): AndroidViewModel(application) {
    /**
     * Observers see LOADING until init or a network callback replaces it.
     */
    private val mutableState = MutableStateFlow(HostUIState(UIState.LOADING, data))
    val state = mutableState.asStateFlow()
    /**
     * getBoolean throws JSONException if validationSuccess is missing or not boolean. The failure
     * branch emits no data, since updateState defaults it to null.
     */
    private val responseListener = Response.Listener { response: JSONObject ->
        val validationSuccess = response.getBoolean("validationSuccess")

        if (validationSuccess && data.isCompleted) {
            updateState(UIState.UPDATE_PROFILE, data)
        } else if (validationSuccess) {
            updateState(UIState.DEFERRED, data)
        } else {
            updateState(UIState.ERROR, error = Error(subscriptionAlreadyExits = true))
        }
    }
    /**
     * Any network or HTTP failure lands here; the VolleyError is discarded but the request data is
     * kept in the state.
     */
    private val errorListener = Response.ErrorListener { _: VolleyError ->
        updateState(UIState.ERROR, data = data, error = Error(isNetworkError = true))
    }

    /**
     * Event strings without an entry map to null, which parseActionResponse turns into
     * IDPPMStatus.ERROR.
     */
    private val statusMap = mapOf(
        "ENROLL_IN_CREDIT" to IDPPMStatus.SUCCESS,
        "ENROLL_IN_NON_CREDIT" to IDPPMStatus.NON_CREDIT,
        "UPDATE_EMAIL_SUCCESS" to IDPPMStatus.UPDATE_EMAIL_SUCCESS,
        "UPDATE_EMAIL_FAILURE" to IDPPMStatus.UPDATE_EMAIL_FAILURE,
        "USER_INELIGIBLE_TO_PURCHASE" to IDPPMStatus.USER_INELIGIBLE_TO_PURCHASE,
        "IDV_HARD_FAIL" to IDPPMStatus.HARD_FAIL,
        "ACTIVATED_CREDIT" to IDPPMStatus.ACTIVATED_CREDIT,
        "ACTIVATED_NON_CREDIT" to IDPPMStatus.ACTIVATED_NON_CREDIT,
        "NO_KBA" to IDPPMStatus.NO_KBA,
        "KBA_FAIL" to IDPPMStatus.KBA_FAIL,
        "CANCEL_SUBSCRIPTION" to IDPPMStatus.CANCEL_SUBSCRIPTION,
        "OPEN_DASHBOARD" to IDPPMStatus.OPEN_DASHBOARD
    )

    /**
     * Codes not listed become UNKNOWN_ERROR in parseErrorResponse.
     */
    private val errorMap = mapOf(
        "T_INVALIDPARAMS" to IDPPMError.INVALID_PARAM,
        "T_ACCESSDENIED" to IDPPMError.ACCESS_DENIED,
        "T_INTERNALERROR" to IDPPMError.INTERNAL_ERROR,
        "UPDATE_EMAIL_FAILED" to IDPPMError.UPDATE_EMAIL_FAILED
    )

    private val bridgeEventMap = mapOf(
        "APP_GET_METADATA" to BridgeEvents.APP_GET_METADATA,
        "APP_LOADED" to BridgeEvents.APP_LOADED,
        "APP_DONE" to BridgeEvents.APP_DONE,
        "APP_ERROR" to BridgeEvents.APP_ERROR,
        "APP_LAUNCH_URL" to BridgeEvents.APP_LAUNCH_URL
    )

    /**
     * Order matters: the country code is normalized first because buildPostMessageScript embeds
     * it, and each branch sets redirectUrl and isCompleted before building the script, which reads
     * both.
     */
    init {
        data.countryCode = normalizeCountryCode(data)

        if (!hasRequiredFields(data)) {
            updateState(UIState.ERROR)
        } else if (data.deferred) {
            // Deferred flow: a relay email sets isCompleted and switches the launch URL to profile
            // update. checkSubscription then emits LOADING, and the response listener picks
            // UPDATE_PROFILE or DEFERRED from isCompleted.
            data.redirectUrl = "deferred"
            data.isCompleted = isAppleRelayToken(data.idToken)
            if (data.isCompleted) {
                data.launchUrl = "$baseURL/extspa/hostedupdateprofile"
            }
            data.callbackUrl = buildPostMessageScript(data)
            checkSubscription(data)
        } else if (data.ppeFlow?.startsWith("creditactivation") == true) {
            data.redirectUrl = "creditactivation"
            data.launchUrl = "$baseURL/extspa/hostedidppe/ca"
            data.callbackUrl = buildPostMessageScript(data)
            updateState(UIState.CREDIT_ACTIVATION, data)
        } else if (data.ppeFlow?.startsWith("enrollprimary") == true) {
            data.redirectUrl = "enrollprimary"
            data.launchUrl = "$baseURL/extspa/hostedidppe/enroll"
            data.callbackUrl = buildPostMessageScript(data)
            updateState(UIState.ENROLL_PRIMARY, data)
        } else  if (data.isCreditPlan) {
            if (isAppleRelayToken(data.idToken)) {
                data.redirectUrl = "prepurchase"
                data.isCompleted = isAppleRelayToken(data.idToken)
                data.launchUrl = "$baseURL/extspa/hostedidppm"
                data.callbackUrl = buildPostMessageScript(data)
                updateState(UIState.IDV_UPDATE_EMAIL, data)
            }else {
                data.redirectUrl = "prepurchase"
                data.launchUrl = "$baseURL/extspa/hostedidppm"
                data.callbackUrl = buildPostMessageScript(data)
                updateState(UIState.IDV_ONLY, data)
            }
        } else if (!data.isCreditPlan && isAppleRelayToken(data.idToken)){
            data.redirectUrl = "updateprofile"
            data.launchUrl = "$baseURL/extspa/hostedupdateprofile"
            data.isCompleted = isAppleRelayToken(data.idToken)
            data.callbackUrl = buildPostMessageScript(data)
            updateState(UIState.UPDATE_PROFILE, data)
        } else {
            // No launch URL or script is set, and the state carries no data.
            updateState(UIState.IDA_ONLY)
        }
    }

    /**
     * Builds a JavaScript window.postMessage call posting an APP_METADATA payload with baseURL as
     * the target origin. trimMargin strips each continuation line up to its leading bar.
     * productType is CREDIT or DWM, and isAppleRelayEmail takes isCompleted.
     */
    private fun buildPostMessageScript(requestData: IDPPMRequestData): String {
        return """window.postMessage({"data": {"type": "APP_METADATA","payload": {"flow": "${requestData.redirectUrl}",
            |"culture": "${requestData.languageCode}-${requestData.countryCode}","initFrom": "ll-android-iap","initContext": "${requestData.redirectUrl}",
            |"countryCode": "${requestData.countryCode}","hostDomain": "$baseURL","skup":"${requestData.sku}",
            |"inid":"client-dyk-ar-on_mynorton-billing_smartscan","plan":"${requestData.plan}","productType":"${if (requestData.isCreditPlan) "CREDIT" else "DWM"}",
            |"idToken":"${requestData.idToken}","accessToken":'${requestData.accessToken}',
            |"isAppleRelayEmail":${requestData.isCompleted},"X-NLOK-Trace-ID":"${requestData.traceId}"}}},"$baseURL")
        """.trimMargin()
    }

    /**
     * By De Morgan this equals propertyValue or defaultValue; for example, false and true gives
     * !(true and false), which is true.
     */
    fun eitherTrue(propertyValue: Boolean, defaultValue: Boolean): Boolean {
        return !(!propertyValue and !defaultValue) // false and false = false
    }

    /**
     * Expects {"message":{"type":...}}; missing keys throw JSONException, and an unknown type
     * returns null.
     */
    fun parseBridgeEvent(message: String): BridgeEvents? {
        val jsonObject = JSONObject(message)
        val eventJson = jsonObject.getJSONObject("message")
        return bridgeEventMap[eventJson.getString("type")]
    }

    /**
     * INVALID_PARAM is tracked under its own event and every other code under idppm_status_error.
     * The returned status is always ERROR, with unknown codes reported as UNKNOWN_ERROR.
     */
    fun parseErrorResponse(message: String): IDPPMResponse {
        val jsonObject = JSONObject(message)
        val eventJson = jsonObject.getJSONObject("message")
        val payload = eventJson.getJSONObject("payload")
        val errorCode = payload.getString("errorCode")
        val errorMessage = payload.getString("message")

        if (errorMap[errorCode] == IDPPMError.INVALID_PARAM) {
            AnalyticsEvents.trackEventWithParams("idppm_invalid_input_params", mapOf(
                "ErrorCode" to errorCode,
                "ErrorMessage" to errorMessage
            ))
        } else {
            AnalyticsEvents.trackEventWithParams("idppm_status_error", mapOf(
                "ErrorCode" to errorCode,
                "ErrorMessage" to errorMessage
            ))
        }

        return IDPPMResponse(
            status = IDPPMStatus.ERROR,
            errorCode = errorMap[errorCode] ?: IDPPMError.UNKNOWN_ERROR,
            errorMessage = errorMessage
        )
    }

    fun parseActionResponse(message: String): IDPPMResponse {
        val jsonObject = JSONObject(message)
        val eventJson = jsonObject.getJSONObject("message")
        val payload = eventJson.getJSONObject("payload")
        val action = payload.getJSONObject("action")
        val event = action.getString("eventType")
        // Tracking runs before the branch, with null for types missing from statusMap, such as
        // CREDIT_ALREADY_ACTIVE, which records idppm_status_error.
        trackStatus(statusMap[event])
        when (event) {
            "ENROLL_IN_CREDIT" -> {
                // fcraSuccess is true only for the exact string "ACKNOWLEDGED"; the
                // acknowledgement time is passed through unparsed.
                val data = action.getJSONObject("data")
                val fcraStatus = data.getString("fcraStatus")
                val fcraAckTime = data.getString("fcraAckTime")

                return IDPPMResponse(
                    status = statusMap[event] ?: IDPPMStatus.ERROR,
                    fcraStatus = fcraStatus == "ACKNOWLEDGED",
                    fcraAckTime = fcraAckTime
                )
            }
            "CREDIT_ALREADY_ACTIVE" -> {
                return IDPPMResponse(
                    status = IDPPMStatus.ERROR,
                    errorCode = IDPPMError.CREDIT_ALREADY_ACTIVE
                )
            }
            "FEATURES_ALREADY_ACTIVE" -> {
                return IDPPMResponse(
                    status = IDPPMStatus.ERROR,
                    errorCode = IDPPMError.FEATURES_ALREADY_ACTIVE
                )
            }
            else -> {
                return IDPPMResponse(status = statusMap[event] ?: IDPPMStatus.ERROR)
            }
        }
    }

    /**
     * Returns payload.url; a missing key throws JSONException.
     */
    fun parseRedirectUrl(message: String): String {
        val jsonObject = JSONObject(message)
        val eventJson = jsonObject.getJSONObject("message")
        val payload = eventJson.getJSONObject("payload")
        return payload.getString("url")
    }

    /**
     * Decodes the ID token without verification. A missing email claim yields null and so false;
     * only an address ending in the relay domain returns true.
     */
    private fun isAppleRelayToken(idToken: String): Boolean {
        val jwt = JWT(idToken)
        val claim = jwt.getClaim("email")
        val email: String? = claim.asString()
        return email?.endsWith("@privaterelay.appleid.com") ?: false
    }

    /**
     * Three-letter codes are looked up in alpha3ToAlpha2, and an unknown one throws
     * IDPPMCountryCodeException out of init, failing construction. Codes of any other length pass
     * through unchanged.
     */
    private fun normalizeCountryCode(input: IDPPMRequestData): String {
        return if (input.countryCode.length == 3) {
            alpha3ToAlpha2[input.countryCode]
                ?: throw IDPPMCountryCodeException("Invalid country code ${input.countryCode}")
        } else {
            input.countryCode
        }
    }

    private fun hasRequiredFields(data: IDPPMRequestData): Boolean {
        // Uses infix and rather than &&, so all three checks always run; all three tokens must be
        // non-empty.
        return data.accessToken.isNotEmpty() and data.refreshToken.isNotEmpty() and data.idToken.isNotEmpty()
    }

    /**
     * Replaces the whole state, and omitted arguments become null, so a caller must pass data
     * again to keep it visible.
     */
    fun updateState(
        state: UIState,
        data: IDPPMRequestData? = null,
        apiBodyParam: JSONObject? = null,
        error: Error? = null,
        url: String? = null
    ) {
        mutableState.update {
            HostUIState(
                state = state,
                data = data,
                apiBodyParam = apiBodyParam,
                error = error,
                url = url
            )
        }
    }

    /**
     * Statuses without a dedicated event, including null, ERROR and the ACTIVATED_ ones, are
     * recorded as idppm_status_error.
     */
    private fun trackStatus(status: IDPPMStatus?) {
        when(status) {
            IDPPMStatus.SUCCESS -> AnalyticsEvents.trackEvent("idppm_status_success")
            IDPPMStatus.HARD_FAIL -> AnalyticsEvents.trackEvent("idppm_status_hard_fail")
            IDPPMStatus.NON_CREDIT -> AnalyticsEvents.trackEvent("idppm_status_non_credit")
            IDPPMStatus.UPDATE_EMAIL_FAILURE -> AnalyticsEvents.trackEvent("idppm_update_email_failure")
            IDPPMStatus.UPDATE_EMAIL_SUCCESS -> AnalyticsEvents.trackEvent("idppm_update_email_success")
            IDPPMStatus.USER_INELIGIBLE_TO_PURCHASE -> AnalyticsEvents.trackEvent("idppm_user_in_eligible_to_purchase")
            else -> AnalyticsEvents.trackEvent("idppm_status_error")
        }
    }

    /**
     * LOADING with data is emitted first; the Volley listeners set the next state when the call
     * completes.
     */
    fun checkSubscription(data: IDPPMRequestData) {
        updateState(UIState.LOADING, data)
        dataProvider.checkSubscriptionAPICall(data, responseListener, errorListener)
    }

    companion object {
        /**
         * The factory ignores modelClass and always builds an IDPPMHostViewModel; the unchecked
         * cast assumes only this class is ever requested.
         */
        fun instance(
            d: IDPPMRequestData,
            baseURL: String,
            application: Application,
            dataProvider: DataProvider
        ): ViewModelProvider.Factory {
            return object: ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val viewModel = IDPPMHostViewModel(
                        data = d,
                        baseURL = baseURL,
                        application = application,
                        dataProvider = dataProvider
                    )
                    return viewModel as T
                }
            }
        }

    }
}
