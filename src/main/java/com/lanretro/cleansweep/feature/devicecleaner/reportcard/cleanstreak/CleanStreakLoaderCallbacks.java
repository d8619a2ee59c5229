/*
 * Runs the clean-streak data load off the main thread and ties it to the report card's lifecycle.
 * onCreateLoader builds an AsyncTaskLoader for the single id LOADER_ID. The loader gets a data
 * helper through the report card's data provider, loads the streak data in the background, and
 * onLoadFinished passes the result to reportCard.showData. restartLoader and onDestroyed pass that
 * same id to the fragment manager. restartLoader also passes this object as the callbacks that
 * receive the results.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.support.v4.os.OperationCanceledException;

import com.lanretro.cleansweep.framework.LifecycleListener;

public class CleanStreakLoaderCallbacks extends LifecycleListener
        implements LoaderManager.LoaderCallbacks<CleanStreakData> {

    /**
     * Derived from the class's hash code, so it stays fixed while the process runs and is the only
     * id onCreateLoader answers.
     */
    private static final int LOADER_ID = CleanStreakLoaderCallbacks.class.hashCode();

    final CleanStreakReportCard reportCard;

    /* package */ CleanStreakLoaderCallbacks(CleanStreakReportCard reportCard) {
        this.reportCard = reportCard;
    }

    @Override
    public void onAttached() {
        super.onAttached();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        reportCard.getFragmentManager().a(LOADER_ID);
    }

    void restartLoader() {
        reportCard.getFragmentManager().a(LOADER_ID, null, CleanStreakLoaderCallbacks.this);
    }

    @Override
    public Loader<CleanStreakData> onCreateLoader(int id, Bundle args) {

        Loader<CleanStreakData> newLoader = null;
        // Any other id gets a null loader.
        if (id == LOADER_ID) {
            newLoader = new AsyncTaskLoader<CleanStreakData>(reportCard.getContext()) {

                // Belongs to this loader instance, so only its first start triggers a load.
                private boolean forceLoaded = false;

                @Override
                public CleanStreakData loadInBackground() {

                    return loadData();
                }

                public CleanStreakData loadData() {
                    CleanStreakDataHelper dataHelper;


                    // Stops before any work if the load was already cancelled. AsyncTaskLoader
                    // treats a thrown OperationCanceledException as a cancelled load, not as a
                    // failure.
                    synchronized (this) {
                        if (isLoadInBackgroundCanceled()) {
                            throw new OperationCanceledException();
                        }
                    }

                    // Locks the report card so the provider check and the helper creation see the
                    // same provider. A null provider ends the load as cancelled.
                    synchronized (reportCard) {
                        CleanStreakDataProvider dataProvider = reportCard.getDataProvider();

                        if (dataProvider == null) {
                            throw new OperationCanceledException();
                        }

                        dataHelper = dataProvider.createDataHelper();
                    }

                    // Runs outside the lock, so the slow load does not block other threads that
                    // synchronize on the report card.
                    return dataHelper.loadStreakData();
                }

                @Override
                protected void onStartLoading() {
                    // Force a load the first time the loader is started.
                    if (!forceLoaded) {
                        forceLoad();
                        forceLoaded = true;
                    }
                }

            };
        }
        return newLoader;
    }

    @Override
    public void onLoadFinished(Loader<CleanStreakData> loader, CleanStreakData streakData) {
        // Runs on the main thread, which showData needs because it touches views.
        reportCard.showData(streakData);
    }

    /**
     * Left empty because these callbacks keep no reference to the loaded data.
     */
    @Override
    public void onLoaderReset(Loader<CleanStreakData> loader) {

    }
}
