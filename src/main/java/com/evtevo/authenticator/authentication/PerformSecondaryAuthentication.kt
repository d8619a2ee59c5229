/*
 * Links a caller to SecondaryAuthenticationActivity through the Activity Result API. The
 * configuration is passed under "extra_key_configuration", and the activity's reply becomes a
 * SecondaryAuthenticationResult.
 */
package com.evtevo.authenticator.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evtevo.authenticator.authentication.SecondaryAuthenticationResult.Error.GeneralError.GeneralErrorCode

internal class PerformSecondaryAuthentication : ActivityResultContract<SecondaryAuthenticationConfiguration, SecondaryAuthenticationResult?>() {
    override fun createIntent(context: Context, configuration: SecondaryAuthenticationConfiguration): Intent =
        Intent(context, SecondaryAuthenticationActivity::class.java).apply {
            putExtra("extra_key_configuration", configuration)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): SecondaryAuthenticationResult =
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the result is read from "extra_result". A missing intent, extras or
            // entry becomes a general INTERNAL_ERROR.
            intent?.extras?.getParcelable("extra_result") ?: SecondaryAuthenticationResult.Error.GeneralError(GeneralErrorCode.INTERNAL_ERROR)
        } else {
            // Any other result code, cancellation included, also maps to INTERNAL_ERROR, so
            // callers never get null despite the nullable type.
            SecondaryAuthenticationResult.Error.GeneralError(GeneralErrorCode.INTERNAL_ERROR)
        }
}
