/*
 * Intent helpers that check whether any activity can handle an intent, and attach a verification
 * PendingIntent under a fixed extra key at most once.
 */
package com.avast.android.campaigns.internal.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable

internal object IntentUtils {
    private fun getVerifyPendingIntent(intent: Intent): PendingIntent? {
        // From Android 13 the typed getParcelableExtra overload is used. Older versions use the
        // untyped one plus a safe cast, so a stored value that is not a PendingIntent reads as
        // null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("com.pritario.intent.extra.VERIFY", PendingIntent::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>("com.pritario.intent.extra.VERIFY") as? PendingIntent
        }
    }

    fun isResolvable(intent: Intent, context: Context): Boolean {
        return try {
            context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        } catch (e: Exception) {
            // Any exception from the package manager query counts as not resolvable.
            false
        }
    }

    // Attaches an immutable verification PendingIntent unless one is already present.
    fun withVerifyExtra(intent: Intent, context: Context): Intent {
        // Checking first keeps an existing PendingIntent. putExtra returns the same Intent, so
        // both branches hand back the caller's intent object.
        return if (getVerifyPendingIntent(intent) == null) {
            intent.putExtra(
                "com.pritario.intent.extra.VERIFY",
                PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
            )
        } else {
            intent
        }
    }
}
