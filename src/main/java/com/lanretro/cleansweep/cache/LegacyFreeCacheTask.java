/*
 * Frees caches below Android 6 by asking AppInstallChecker to free Long.MAX_VALUE bytes of storage
 * and waiting for its observer to signal completion. The observer's package name and success flag
 * are ignored; only the signal matters. Both normal completion and cancellation end in onTaskDone.
 */
package com.lanretro.cleansweep.cache;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.lanretro.android.AppInstallChecker;
import com.lanretro.symlog.SymLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronous task for freeing All application caches (before Android 6).
 */
abstract class LegacyFreeCacheTask extends AsyncTask<Void, Void, Void> {

    private final Context context;

    LegacyFreeCacheTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        AppInstallChecker installChecker = new AppInstallChecker(context);
        installChecker.freeStorageAndNotify(Long.MAX_VALUE, new IPackageDataObserver.Stub() {
            @Override
            public void onRemoveCompleted(String s, boolean b) throws RemoteException {
                countDownLatch.countDown();
            }
        });

        try {
            // The wait is capped at 10 seconds; a timeout is treated like completion and an
            // interrupt is logged, so the task returns and reports done either way.
            countDownLatch.await(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            SymLog.logException("LegacyFreeCacheTask", e.getMessage(), e);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void aVoid) {
        finishTask(aVoid);
    }

    @Override
    protected final void onCancelled(Void aVoid) {
        abortTask(aVoid);
    }

    protected final void finishTask(Void aVoid) {
        onTaskDone();
    }

    // cancellation also reports the task as done
    protected final void abortTask(Void aVoid) {
        onTaskDone();
    }

    /**
     * Cleanup after finished.
     */
    abstract void onTaskDone();
}
