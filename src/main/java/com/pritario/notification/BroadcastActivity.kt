/*
 * Relays an Intent carried in the extras as a broadcast and then closes without showing any UI.
 * Before sending, it clears the URI-permission grant flags and any selector, and it limits the
 * broadcast to this app's package.
 */
package com.pritario.notification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanretro.symlog.SymLog

class BroadcastActivity : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        SymLog.d(TAG, "onCreate")
        val extras = intent.extras
        if (extras != null) {
            val broadcastIntent = extras.get(BROADCAST_INTENT) as Intent
            SymLog.d(TAG, "Send Broadcast: " + broadcastIntent)
            broadcastIntent.removeFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            broadcastIntent.selector = null
            val component = broadcastIntent.component
            // If the explicit component points at another package, nothing is sent; otherwise
            // setPackage restricts delivery to receivers in this app.
            if (component == null || component.packageName == packageName) {
                broadcastIntent.setPackage(packageName)
                sendBroadcast(broadcastIntent)
            }
        }
        // Runs whether or not extras were present, so the activity always ends within onCreate.
        finish()
    }

    companion object {
        private const val BROADCAST_INTENT: String = "broadcast_intent"
        private const val TAG: String = "BroadcastActivity"
    }
}
