/*
 * Holds cancel and retry times in milliseconds, where 0 means unset.
 */
package com.avast.android.campaigns.messaging

data class MessagingTime(
    val cancelled: Long = 0,
    val retry: Long = 0
)
