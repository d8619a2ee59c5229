/*
 * Loads the clean-streak summary off the main thread through a support-library loader tied to the
 * report card, and passes non-null results to the card's showData. initLoader starts the load
 * under a fixed id. The anonymous AsyncTaskLoader asks the card for its data provider and builds
 * the summary through it. onStop destroys the loader, so a later initLoader creates a fresh one.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import com.lanretro.cleansweep.framework.BasePresenter;

public class CleanStreakReportCardLoader extends BasePresenter
        implements LoaderManager.LoaderCallbacks<CleanStreakData> {
    /**
     * The id comes from the class's hash code, so every instance of this class shares one loader
     * id.
     */
    private static final int LOADER_ID = CleanStreakReportCardLoader.class.hashCode();

    private final CleanStreakReportCard reportCard;

    CleanStreakReportCardLoader(CleanStreakReportCard reportCard) {
        this.reportCard = reportCard;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        reportCard.getFragmentManager().destroyLoader(LOADER_ID);
    }

    void initLoader() {
        reportCard.getFragmentManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<CleanStreakData> onCreateLoader(int id, Bundle args) {
        // Any other id gets no loader.
        if (id != LOADER_ID)
            return null;

        return new AsyncTaskLoader<CleanStreakData>(reportCard.getContext()) {
            @Override
            public CleanStreakData loadInBackground() {
                return loadStreakData();
            }

            public CleanStreakData loadStreakData() {
                // A cancelled load and a missing provider both yield null, which onLoadFinished
                // ignores.
                if (isLoadInBackgroundCanceled()) {
                    return null;
                }

                CleanStreakReportCard.CleanStreakDataProvider dataProvider = reportCard.getDataProvider();
                if (dataProvider == null) {
                    return null;
                }

                return dataProvider.createDataHelper().buildSummary();
            }

            @Override
            protected void onStartLoading() {
                // No result is cached, so every start of the loader runs a fresh background load.
                if (isStarted()) {
                    forceLoad();
                }
            }
        };
    }

    @Override
    public void onLoadFinished(Loader<CleanStreakData> loader, CleanStreakData data) {
        if (data == null) {
            return;
        }

        reportCard.showData(data);
    }

    @Override
    public void onLoaderReset(Loader<CleanStreakData> loader) {
    }
}
