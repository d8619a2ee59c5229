/*
 * Gives the value proposition screen of the active campaign in a category, when one was downloaded.
 */
package com.avast.android.campaigns.valueproposition

import androidx.fragment.app.Fragment

interface ValuePropositionProvider {
    suspend fun hasValueProposition(category: String): Boolean

    suspend fun getValueProposition(category: String, sessionId: String): Fragment?
}
