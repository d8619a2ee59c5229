/*
 * Checks Xiaomi's "display pop-up windows while running in the background" setting, which has no
 * API: it starts an empty activity from the background and reports the setting on when the
 * activity shows within a second.
 */
package com.avast.android.cleaner.permissions.acl.internal

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@Inject
@SingleIn(AppScope::class)
class XiaomiDisplayPopupPermissionChecker {

    suspend fun isGranted(context: Context): Boolean {
        val displayed = CompletableDeferred<Unit>()
        withContext(Dispatchers.Main) {
            XiaomiDisplayPopupPermissionCheckerActivity.start(context.applicationContext) { displayed.complete(Unit) }
        }
        return withTimeoutOrNull(CHECK_TIMEOUT_MILLIS) { displayed.await() } != null
    }

    private companion object {
        const val CHECK_TIMEOUT_MILLIS = 1000L
    }
}
