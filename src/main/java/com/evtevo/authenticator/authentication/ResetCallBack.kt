package com.evtevo.authenticator.authentication

import android.os.Bundle

/**
 * Implemented by a host activity to receive a reset's outcome. PINSetupFragment calls
 * onResetComplete and passes the new PIN in data.
 */
interface ResetCallBack {
    fun onResetComplete(
        type: SecondaryAuthenticationType,
        result: SecondaryAuthenticationResult,
        data: Bundle = Bundle()
    )
    fun onResetError(type: SecondaryAuthenticationType, errorCode: Int)
}
