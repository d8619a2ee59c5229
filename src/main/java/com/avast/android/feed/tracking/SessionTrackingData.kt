package com.avast.android.feed.tracking

import java.util.UUID

/**
 * Holds data of a single feed session.
 *
 * @param sessionId id of the feed session, a random UUID by default.
 * @param tags custom tracking data.
 */
data class SessionTrackingData(val tags: String?,  val sessionId: String = UUID.randomUUID().toString())
