/*
 * Records the displays the safeguard counts and drops old records.
 */
package com.avast.android.notifications.safeguard.api

interface SafeguardUpdater {

    /**
     * Records a counted notification display at [timestamp] (milliseconds).
     */
    suspend fun update(timestamp: Long)

    /**
     * Drops the displays recorded before [before] (milliseconds).
     */
    suspend fun purgeBefore(before: Long)
}
