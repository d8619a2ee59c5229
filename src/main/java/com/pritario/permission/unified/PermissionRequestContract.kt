/*
 * Adapts the permission screen to the Activity Result API. Launching a PermissionRequest starts
 * PermissionsActivity with the request under the "PermissionRequest" extra. The reply is read back
 * from the "PermissionResult" extra, so both keys must match what the activity reads and writes.
 */
package com.pritario.permission.unified

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

class PermissionRequestContract : ActivityResultContract<PermissionRequest, PermissionResult>() {

    override fun createIntent(context: Context, input: PermissionRequest): Intent {
        val intent = Intent(context, PermissionsActivity::class.java)
        intent.putExtra("PermissionRequest", input)
        return intent
    }

    /**
     * Without an intent, or without a readable result extra, the caller still gets the activity's
     * result code, with an empty item list.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PermissionResult {
        val defaultResult = PermissionResult.Builder(resultCode).build()
        if (intent == null) {
            return defaultResult
        }
        // The typed getParcelable overload exists only from API 33 on
        val resultValue: PermissionResult? = if (Build.VERSION.SDK_INT >= 33) {
            val bundle = intent.extras
            bundle?.getParcelable("PermissionResult", PermissionResult::class.java)
        } else {
            // The untyped get and safe cast give null for a missing value or one of another type,
            // which then falls back to the default.
            @Suppress("DEPRECATION")
            intent.extras?.get("PermissionResult") as? PermissionResult
        }
        return resultValue ?: defaultResult
    }
}
