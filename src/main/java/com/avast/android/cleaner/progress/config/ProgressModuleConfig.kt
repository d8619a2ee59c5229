/*
 * Settings of the progress module that the app supplies: the channel its notifications go to.
 */
package com.avast.android.cleaner.progress.config

interface ProgressModuleConfig {
    fun getNotificationChannelId(): String
}
