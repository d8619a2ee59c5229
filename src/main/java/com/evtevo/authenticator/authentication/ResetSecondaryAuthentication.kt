/*
 * Links a caller to SecondaryAuthenticationResetActivity and turns its reply into a
 * SecondaryAuthenticationResetResult. The reply's "extra_result" entry may hold either a setup
 * result or an authentication result, so both forms are handled.
 */
package com.evtevo.authenticator.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evtevo.authenticator.LH
import com.evtevo.authenticator.authentication.SecondaryAuthenticationResult.Error.GeneralError.GeneralErrorCode

internal class ResetSecondaryAuthentication :
    ActivityResultContract<SecondaryAuthenticationResetConfiguration, SecondaryAuthenticationResetResult>() {

    override fun createIntent(
        context: Context,
        configuration: SecondaryAuthenticationResetConfiguration
    ): Intent =
        Intent(context, SecondaryAuthenticationResetActivity::class.java).apply {
            putExtra("extra_key_configuration", configuration)
        }

    /**
     * First, the entry is treated as a SecondaryAuthenticationSetupResult. A missing entry becomes
     * a setup INTERNAL_ERROR, and a result code other than RESULT_OK gives a VerifyError
     * INTERNAL_ERROR.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SecondaryAuthenticationResetResult =
        try {
            if(resultCode == Activity.RESULT_OK) {
                SecondaryAuthenticationResetResult.fromSetupResult(intent?.extras?.getParcelable(
                    "extra_result"
                ) ?: SecondaryAuthenticationSetupResult.Error(SecondaryAuthenticationSetupResult.Error.ErrorCode.INTERNAL_ERROR)
                )
            }
            else {
                SecondaryAuthenticationResetResult.VerifyError.GeneralError(
                    SecondaryAuthenticationResetResult.VerifyError.GeneralError.GeneralErrorCode.INTERNAL_ERROR
                )
            }
        } catch (cle: ClassCastException){
            LH.authenticationLog.error(cle, "ClassCastException")
            SecondaryAuthenticationResetResult.fromAuthenticationResult(intent?.extras?.getParcelable(
                "extra_result"
            ) ?: SecondaryAuthenticationResult.Error.GeneralError(GeneralErrorCode.INTERNAL_ERROR)
            )
        }
}
