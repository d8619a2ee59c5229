/*
 * Reacts to the update-attempt-finished broadcast by scheduling the next download through
 * Shepherd2DownloadWorker with the intent extras, doing the work on a new thread while goAsync
 * keeps the broadcast pending.
 */
package com.avast.android.shepherd2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that receives update attempt finished broadcasts.
 */
public class Shepherd2UpdateAttemptFinishedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Other actions, and a null intent, are ignored.
        if (intent != null && "com.avast.android.shepherd2.UPDATE_ATTEMPT_FINISHED".equals(intent.getAction())) {
            LH.def.debug("Received broadcast " + intent.getAction());

            // Keeps the broadcast alive after onReceive returns, until finish is called.
            final PendingResult pendingResult = goAsync();

            // schedule on a background thread while the broadcast is kept alive
            Thread thread = new Thread() {

                @Override
                public void run() {
                    // Catching Throwable and finishing in finally means the pending broadcast is
                    // always released, even when scheduling fails.
                    try {
                        Shepherd2DownloadWorker.schedule(context, intent.getExtras());
                    } catch (Throwable e) {
                        LH.def.error(e, "Failed to start shepherd update scheduling.");
                    } finally {
                        if (pendingResult != null) {
                            pendingResult.finish();
                        }
                    }
                }
            };
            thread.start();
        }
    }
}
