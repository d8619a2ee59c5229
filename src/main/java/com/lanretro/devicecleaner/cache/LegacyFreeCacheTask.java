/*
 * Frees cache on older platforms. It asks the package helper to free storage with Long.MAX_VALUE
 * as the requested size, then waits on the background thread for the observer's callback for up to
 * 10 seconds. Whether the task finishes, times out or is cancelled, onCleared is called once on
 * the main thread.
 */
package com.lanretro.devicecleaner.cache;

import com.lanretro.android.AppInstallChecker;

import android.content.Context;
import android.content.pm.IPackageDataObserver;
import android.os.AsyncTask;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.lanretro.symlog.Log2;

abstract class LegacyFreeCacheTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = "LegacyFreeCacheTask";

    private final Context context;

    LegacyFreeCacheTask(Context context) {
        this.context = context;
    }

    protected final Void clearAllCache(Void... unused) {

        // A single count, so the first onRemoveCompleted ends the wait. Its succeeded flag is
        // ignored, so a failure finishes the same way as a success.
        final CountDownLatch latch = new CountDownLatch(1);
        AppInstallChecker packageHelper = new AppInstallChecker(context);
        packageHelper.freeStorageAndNotify(Long.MAX_VALUE, new IPackageDataObserver.Stub() {
            public void onRemoveCompleted(String packageName, boolean succeeded)
                    throws RemoteException {
                latch.countDown();
            }
        });
        try {
            // If no callback arrives within 10 s, the task goes on and finishes anyway.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            // swallow
            Log2.error(TAG,
                    "Thread interrupted " + ex.getMessage(), ex);
        }
        return null;
    }

    @Override
    protected final Void doInBackground(Void... params) {
        return clearAllCache(params);
    }

    @Override
    protected final void onCancelled(Void result) {
        cancelTask(result);
    }

    @Override
    protected final void onPostExecute(Void result) {
        finishTask(result);
    }

    /**
     * finishTask and cancelTask both just call onCleared, so a subclass cannot tell completion
     * from cancellation.
     */
    protected final void finishTask(Void result) {
        onCleared();

    }

    protected final void cancelTask(Void result) {
        onCleared();
    }

    abstract void onCleared();

}
