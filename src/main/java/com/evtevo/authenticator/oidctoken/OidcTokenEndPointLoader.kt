/*
 * Produces the OIDC token endpoint URL for a configured string and hands it to a CallBack, either
 * at once or after an asynchronous GET of the discovery document. The Volley queue from Provider
 * is started before the request and stopped by whichever of the success or error handlers runs.
 * The callback receives null when the fetch fails.
 */
package com.evtevo.authenticator.oidctoken

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.oidctoken.volley.GsonRequest

class OidcTokenEndPointLoader(
    private val mCtx: Context,
    private val mConfigOrTokenEndPoint: String
) {
    companion object {
        private fun handleError(queue: RequestQueue, callBack: CallBack, error: VolleyError) {
            // Stopping the queue here pairs with the start in fetchEndPoint, so the queue stops on
            // the failure path as well as on success.
            queue.stop()
            LH.oidcTokensLog.error(error, "Failed to get token endpoint url from config server.")
            callBack.onResult(null)
        }

        private fun handleResponse(queue: RequestQueue, callBack: CallBack, info: EndPointInfo) {
            queue.stop()

            LH.oidcTokensLog.debug("Successfully get endpoint: ${info.endPoint}")
            callBack.onResult(info.endPoint)
        }
    }

    fun resolveEndPoint(callBack: CallBack) {
        // A discovery URL is recognised by this substring alone. Any other value is treated as the
        // token endpoint itself and is returned synchronously, so a plain token URL reaches
        // onResult on the caller's thread.
        if (mConfigOrTokenEndPoint.contains("/.well-known/openid-configuration")) {
            fetchEndPoint(callBack)
        } else {
            callBack.onResult(mConfigOrTokenEndPoint)
        }
    }

    private fun fetchEndPoint(callBack: CallBack) {
        val queue = Provider.getInstance().getRequestQueue(mCtx)
        queue.start()
        queue.add(
            GsonRequest(
                Request.Method.GET,
                mConfigOrTokenEndPoint,
                null,
                null,
                null,
                5000,
                EndPointInfo::class.java,
                { info -> handleResponse(queue, callBack, info) },
                { error -> handleError(queue, callBack, error) }
            )
        )
    }

    interface CallBack {
        /**
         * Receives null when the discovery fetch fails with a VolleyError.
         */
        fun onResult(endPoint: String?)
    }
}
