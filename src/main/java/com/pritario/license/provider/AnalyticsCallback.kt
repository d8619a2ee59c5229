/*
 * Supplies the analytics session id that a license flow reports with its requests.
 */
package com.pritario.license.provider

interface AnalyticsCallback : Callback {
    fun getAnalyticsId(callbackContext: CallbackContext): String
}
