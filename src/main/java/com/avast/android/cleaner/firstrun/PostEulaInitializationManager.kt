/*
 * Runs the app's post-EULA initialization and then tries to restore a license through
 * PremiumService, at most once to success per app scope. An AtomicBoolean records a finished run,
 * and a shared Deferred holds the run in progress. A lock on the instance decides whether a caller
 * starts that task or joins it.
 */
package com.avast.android.cleaner.firstrun

import com.avast.android.cleaner.core.AppCoroutineScope
import com.avast.android.cleaner.core.ProjectApp
import com.avast.android.cleaner.subscription.premiumService.PremiumService
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@SingleIn(AppScope::class)
@Inject
class PostEulaInitializationManager(
    private val premiumService: PremiumService
) {
    private val initialized = AtomicBoolean(false)

    private var initTask: Deferred<Unit>? = null

    // Runs the initialization once; concurrent callers await the same running task.
    suspend fun initializeAfterEulaAccepted() {
        if (initialized.get()) return

        val task = synchronized(this) {
            // Rechecked under the lock, because another caller may have finished the run between
            // the first check and getting the lock.
            if (initialized.get()) return
            initTask ?: AppCoroutineScope.async {
                try {
                    ProjectApp.instance.initAfterEulaAccepted()
                    premiumService.tryRestoreLicense()
                    // Set only after both steps return, so an exception leaves it false and a
                    // later call starts a fresh task.
                    initialized.set(true)
                } finally {
                    synchronized(this@PostEulaInitializationManager) { initTask = null }
                }
            }.also { initTask = it }
        }

        // Awaited outside the lock so waiters do not block each other, and a failure in the task
        // is rethrown to every caller awaiting it.
        task.await()
    }
}
