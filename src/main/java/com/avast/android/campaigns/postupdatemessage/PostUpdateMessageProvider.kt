/*
 * Gives the post-update message screen of the active campaign in a category, when one was
 * downloaded.
 */
package com.avast.android.campaigns.postupdatemessage

import androidx.fragment.app.Fragment

interface PostUpdateMessageProvider {
    suspend fun hasPostUpdateMessage(category: String): Boolean

    suspend fun getPostUpdateMessage(category: String, sessionId: String): Fragment?
}
