/*
 * Runs a prepared cleaner queue in the background: started with the id of a queue that
 * Cleaner.createQueue made, it executes that queue on the IntentService worker thread, so the
 * cleaning goes on while no screen observes it. The result is kept by the cleaner under the queue
 * id, where the result screens read it.
 */
package com.avast.android.cleanercore

import android.app.IntentService
import android.content.Intent
import com.avast.android.cleanercore2.Cleaner
import com.avast.android.cleanercore2.QueueNotFoundException
import dev.zacsweers.metro.HasMemberInjections
import dev.zacsweers.metro.Inject
import eu.inmite.android.fw.DebugLog
import net.torvador.easyAnvil.core.annotations.Injected
import net.torvador.easyAnvil.core.app.AppComponent
import net.torvador.easyAnvil.core.injectors.injectIntoApp

/**
 * Executes a cleaner queue in background.
 */
@HasMemberInjections
@Injected
open class CleanerService : IntentService("CleanerService") {

    @Inject
    lateinit var cleaner: Cleaner

    override fun onCreate() {
        super.onCreate()
        AppComponent.injectIntoApp(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // Intents without a queue id are ignored.
        if (intent == null || !intent.hasExtra(EXTRA_QUEUE_ID)) return
        val queueId = intent.getIntExtra(EXTRA_QUEUE_ID, -1)
        try {
            cleaner.getQueue(queueId).execute(intent.getBooleanExtra(EXTRA_FORCE_RUN, false))
        } catch (e: QueueNotFoundException) {
            DebugLog.w("CleanerService.onHandleIntent() - no queue $queueId", e)
        }
    }

    companion object {
        const val EXTRA_QUEUE_ID = "EXTRA_QUEUE_ID"
        const val EXTRA_FORCE_RUN = "EXTRA_FORCE_RUN"
    }
}
