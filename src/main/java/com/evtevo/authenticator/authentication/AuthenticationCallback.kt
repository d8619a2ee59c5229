/*
 * How the authentication fragments hand their result to the hosting activity: the activity
 * implements AuthenticationCallback, and finishWithResult / deliverResult pass the result to it
 * (an activity that does not implement it gets nothing).
 */
package com.evtevo.authenticator.authentication

import android.app.Activity

interface AuthenticationCallback {
    fun onAuthenticationResult(result: SecondaryAuthenticationResult)
}

internal fun Activity.deliverResult(result: SecondaryAuthenticationResult) {
    (this as? AuthenticationCallback)?.onAuthenticationResult(result)
}

internal fun finishWithResult(activity: Activity, result: SecondaryAuthenticationResult) = activity.deliverResult(result)
