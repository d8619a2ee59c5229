/*
 * Adds suspending VPN error and connect events to Callback.
 */
package com.pritario.license.provider

interface VpnCallback : Callback {
    suspend fun onVpnError(callbackContext: CallbackContext, message: String)

    suspend fun onVpnConnected(callbackContext: CallbackContext)

}
