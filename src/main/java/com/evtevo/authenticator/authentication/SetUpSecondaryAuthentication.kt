/*
 * Adapts the setup activity to the Activity Result API. The configuration goes in as an intent
 * extra, and the result is read back from "extra_result".
 */
package com.evtevo.authenticator.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SetUpSecondaryAuthentication : ActivityResultContract<SecondaryAuthenticationSetupConfiguration, SecondaryAuthenticationSetupResult>() {
    override fun createIntent(context: Context, input: SecondaryAuthenticationSetupConfiguration): Intent {
        return Intent(context, SecondaryAuthenticationSetupActivity::class.java).apply {
            putExtra("extra_key_configuration", input)
        }
    }

    /**
     * Any result code other than RESULT_OK, such as when the activity closes without setting a
     * result, maps to INTERNAL_ERROR. A missing result extra also maps to INTERNAL_ERROR.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SecondaryAuthenticationSetupResult =
        when(resultCode) {
            Activity.RESULT_OK ->
                intent?.extras?.getParcelable("extra_result") ?: SecondaryAuthenticationSetupResult.Error(
                    SecondaryAuthenticationSetupResult.Error.ErrorCode.INTERNAL_ERROR)
            else -> SecondaryAuthenticationSetupResult.Error(SecondaryAuthenticationSetupResult.Error.ErrorCode.INTERNAL_ERROR)
        }
}
