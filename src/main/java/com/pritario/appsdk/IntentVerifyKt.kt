/*
 * Attaches an immutable PendingIntent to an Intent under a fixed extra, keeping any one already
 * there.
 */
package com.pritario.appsdk

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcelable

/**
 * The safe cast makes an extra of another type read as absent, so withVerify overwrites it.
 */
private fun Intent.getVerifyIntent(): PendingIntent? =
    this.getParcelableExtra<Parcelable>("com.pritario.intent.extra.VERIFY") as? PendingIntent

/**
 * Adds a verify PendingIntent under the `com.pritario.intent.extra.VERIFY` extra, unless this Intent already
 * carries one.
 */
fun Intent.withVerify(context: Context): Intent {
    // Add a verify Intent only if none is present yet
    if (getVerifyIntent() == null) {
        val verifyIntent = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        // putExtra returns this same Intent, so both branches return the receiver.
        return putExtra("com.pritario.intent.extra.VERIFY", verifyIntent)
    }
    return this
}
