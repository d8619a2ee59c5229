/*
 * Defines a marker annotation with source retention, so it is discarded after compilation.
 */
package com.avast.android.campaigns.messaging

/**
 * Placement of custom message.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class MessagingPlacement {
    companion object
}
