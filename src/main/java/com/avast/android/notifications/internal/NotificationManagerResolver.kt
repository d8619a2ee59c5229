/*
 * Supplies the framework and compat notification managers, holding any instances passed in only
 * through weak references, so they can be garbage collected. getCompat falls back to a single
 * compat manager built lazily from the context and then reused. getCompatPossiblyNull never falls
 * back, so callers can tell an explicitly supplied compat manager from the default.
 */
package com.avast.android.notifications.internal

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import java.lang.ref.WeakReference

class NotificationManagerResolver(
    private val context: Context,
    notificationManager: NotificationManager?,
    notificationManagerCompat: NotificationManagerCompat?
) : NotificationManagerProvider {

    /**
     * Null when no manager was passed, and it can turn null later once the manager is collected,
     * so get() may return null at any time.
     */
    private var managerRef: WeakReference<NotificationManager>? = notificationManager?.let { WeakReference(it) }

    private var compatRef: WeakReference<NotificationManagerCompat>? = notificationManagerCompat?.let { WeakReference(it) }

    // Compat instance created on first use
    private val compatLazy = lazy {
        createCompat()
    }

    // Creates the compat notification manager from the context
    private fun createCompat(): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    // Returns the lazily created compat notification manager
    private fun getCompatFromLazy(): NotificationManagerCompat {
        return compatLazy.value
    }

    /**
     * Only a weak reference is kept, so the caller must keep its own strong reference for get() to
     * go on returning this manager.
     */
    fun setManager(notificationManager: NotificationManager) {
        managerRef = WeakReference(notificationManager)
    }

    override fun get(): NotificationManager? {
        return managerRef?.get()
    }

    override fun getCompat(): NotificationManagerCompat {
        return compatRef?.get() ?: getCompatFromLazy()
    }

    override fun getCompatPossiblyNull(): NotificationManagerCompat? {
        return compatRef?.get()
    }
}
