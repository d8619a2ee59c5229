/*
 * Starts a service without showing any screen. It reads the Intent stored in its extras under
 * "service_intent", passes it to startService, and then closes.
 */
package com.pritario.notification

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanretro.symlog.SymLog

class ServiceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SymLog.d(TAG, "onCreate")
        intent.extras?.let { extras ->
            (extras.get("service_intent") as Intent).let { intent ->
                SymLog.d(TAG, "Start service: $intent")
                startService(intent)
            }
        }
        // This runs whether or not extras were present, so the activity never stays open.
        finish()
    }

    companion object {
        private const val TAG = "ServiceActivity"
    }
}
