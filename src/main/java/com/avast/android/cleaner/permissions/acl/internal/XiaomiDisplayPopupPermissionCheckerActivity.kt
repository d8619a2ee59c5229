/*
 * Signals once that this activity was actually shown. start stores a callback in the companion and
 * launches the activity. onCreate then invokes that callback, resets it to a no-op and finishes at
 * once.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import eu.inmite.android.fw.DebugLog

class XiaomiDisplayPopupPermissionCheckerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DebugLog.d("XiaomiDisplayPopupPermissionCheckerActivity.onCreate()")

        displayedCallback()
        // Resetting keeps a later, unrelated launch from firing the same callback again.
        displayedCallback = ::defaultCallback // reset after first call

        finish()
    }

    companion object {
        var displayedCallback: () -> Unit = ::defaultCallback // default just does nothing

        private fun defaultCallback() {
            // no-op
        }

        fun start(context: Context, onDisplayed: () -> Unit) {
            DebugLog.d("XiaomiDisplayPopupPermissionCheckerActivity.call()")

            displayedCallback = onDisplayed

            context.startActivity(
                Intent(context, XiaomiDisplayPopupPermissionCheckerActivity::class.java).apply {
                    // Needed because the given context may not be an activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }
}
