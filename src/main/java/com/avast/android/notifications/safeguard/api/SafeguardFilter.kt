/*
 * Query side of the safeguard, used to check opt-out and notification permission.
 */
package com.avast.android.notifications.safeguard.api

interface SafeguardFilter {
    fun isOptedOut(): Boolean
    suspend fun getResponse(priority: Priority): SafeguardResponse
}
