/*
 * Lets the host app supply the notification channel, the notification content with optional
 * progress, and a suspending setup step that the worker awaits before each analysis.
 */
package com.avast.android.cleaner.photoCleanup.config

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * More generic way of supplying configuration from the main application
 */
interface PhotoAnalyzerConfig {
    val notificationChannelId: String

    fun buildNotification(context: Context, builder: NotificationCompat.Builder, showProgress: Boolean, progress: Int): Notification

    /**
     * Preparations to be done before PhotoAnalyzer is called
     */
    suspend fun prepare()
}
