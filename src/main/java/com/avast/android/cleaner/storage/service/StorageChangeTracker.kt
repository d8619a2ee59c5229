/*
 * Listens for storage volumes being mounted, unmounted or removed and calls onChange for each such
 * broadcast while it is started.
 */
package com.avast.android.cleaner.storage.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

class StorageChangeTracker(private val context: Context, private val onChange: () -> Unit) {

    private var receiver: BroadcastReceiver? = null

    fun isTracking(): Boolean = receiver != null

    @Synchronized
    fun start() {
        if (receiver != null) return
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_MEDIA_MOUNTED)
            addAction(Intent.ACTION_MEDIA_UNMOUNTED)
            addAction(Intent.ACTION_MEDIA_REMOVED)
            addAction(Intent.ACTION_MEDIA_BAD_REMOVAL)
            addAction(Intent.ACTION_MEDIA_EJECT)
            addDataScheme("file")
        }
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = onChange()
        }
        ContextCompat.registerReceiver(context, newReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        receiver = newReceiver
    }

    @Synchronized
    fun stop() {
        receiver?.let { context.unregisterReceiver(it) }
        receiver = null
    }
}
