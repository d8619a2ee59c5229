/*
 * Base type for every campaign event: each one carries an optional category and name, an
 * expiration value and a timestamp, and each subclass supplies a fixed eventType string.
 */
package com.avast.android.campaigns.events

/**
 * Represents an application event.
 *
 * @param category Category of the event
 * @param name Name of the event
 * @param expiration TTL in milliseconds of the event
 * @param timestamp Time of the event occurrence
 */
abstract class AppEvent internal constructor(
    val category: String?, val name: String?, val expiration: Long, internal open val timestamp: Long = System.currentTimeMillis()) {

    /**
     * Each subclass returns its own constant here, for example "app_install".
     */
    internal abstract val eventType: String
}
