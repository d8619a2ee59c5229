/*
 * Asks the OIDC token endpoint for a new token set with the stored refresh token (grant type
 * refresh_token, form-encoded). The endpoint is resolved first through OidcTokenEndPointLoader,
 * which fetches the discovery document when the configured string names one. The requester id is
 * sent as client_id, the scope when one is set, and the user agent and machine id as headers. A
 * 400 answer whose error is invalid_grant means the refresh token is no longer accepted and fails
 * with OidcTokensExpiredException; any other failure fails with an IOException.
 */
package com.evtevo.authenticator.oidctoken

import android.content.Context
import android.net.Uri
import com.android.volley.Request
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.oidctoken.volley.GsonRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OidcClient private constructor(
    private val builder: Builder,
    private val requesterId: String,
    private val tokenInfo: OidcTokenInfo
) {

    class Builder(internal val context: Context, internal val configOrTokenEndPoint: String) {
        internal var scope: String? = null
        internal var userAgent: String? = null
        internal var machineId: String = ""

        fun setScope(scope: String?) = apply { this.scope = scope }

        fun setUserAgent(userAgent: String?) = apply { this.userAgent = userAgent }

        fun setMachineId(machineId: String) = apply { this.machineId = machineId }

        fun build(requesterId: String, oidcTokenInfo: OidcTokenInfo) = OidcClient(this, requesterId, oidcTokenInfo)
    }

    suspend fun requestTokens(): Result<OidcTokenInfo> {
        val endPoint = suspendCoroutine<String?> { cont ->
            OidcTokenEndPointLoader(builder.context, builder.configOrTokenEndPoint).resolveEndPoint(
                object : OidcTokenEndPointLoader.CallBack {
                    override fun onResult(endPoint: String?) = cont.resume(endPoint)
                })
        } ?: return Result.failure(IOException("No token endpoint for ${builder.configOrTokenEndPoint}"))

        val form = Uri.Builder()
            .appendQueryParameter("grant_type", "refresh_token")
            .appendQueryParameter("refresh_token", tokenInfo.refreshToken)
        if (requesterId.isNotEmpty()) form.appendQueryParameter("client_id", requesterId)
        builder.scope?.let { form.appendQueryParameter("scope", it) }
        val headers = mutableMapOf("X-Machine-Id" to builder.machineId)
        builder.userAgent?.let { headers["User-Agent"] = it }

        return suspendCoroutine { cont ->
            val queue = Provider.getInstance().getRequestQueue(builder.context)
            queue.start()
            queue.add(object : GsonRequest<OidcTokenInfo>(
                Request.Method.POST, endPoint, headers, null, form.build().encodedQuery, 5000,
                OidcTokenInfo::class.java,
                { info ->
                    queue.stop()
                    cont.resume(Result.success(info))
                },
                { error ->
                    queue.stop()
                    val response = error.networkResponse
                    val body = response?.data?.let { String(it) } ?: ""
                    LH.oidcTokensLog.info("Token request failed: status ${response?.statusCode}")
                    cont.resume(Result.failure(
                        if (response?.statusCode == 400 && body.contains("invalid_grant")) {
                            OidcTokensExpiredException(body)
                        } else {
                            IOException("Token request failed: status ${response?.statusCode}", error)
                        }))
                }) {
                override fun getBodyContentType() = "application/x-www-form-urlencoded; charset=UTF-8"
            })
        }
    }
}
