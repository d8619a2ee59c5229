/*
 * Uploads stored telemetry records in batches of 50 through the query client and deletes each
 * batch's records once the upload succeeds. Like the other tasks, it registers in owner.asyncTasks
 * when started and removes itself when done or cancelled.
 */
package com.lanretro.devicecleaner;

import android.os.AsyncTask;

import com.lanretro.cleansweep.residual.ResidualFiles;
import com.lanretro.cleansweep.residual.ResultCallback;

import java.util.Collection;

class TelemetrySubmitTask extends AsyncTask<Void, Void, Void>
{
    final ResidualFileCleaner owner;

    TelemetrySubmitTask(ResidualFileCleaner owner)
    {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params)
    {
        return submitTelemetry(params);
    }

    @Override
    protected void onPostExecute(Void aVoid)
    {
        onSubmitDone(aVoid);
    }

    void startSubmit()
    {
        owner.asyncTasks.add(executeOnExecutor(owner.executor));
    }

    protected Void submitTelemetry(Void... dontUse)
    {
        final Collection<ResidualFiles> allItems = owner.telemetryStore.getAll();

        owner.logWithArgs("submitTelemetry: submitting [%d] entries", allItems.size());

        // batch is final so the callback can remove exactly the records it sent.
        for (final Collection<ResidualFiles> batch : ResidualFileCleaner.partitionList(allItems))
        {
            owner.cacheQuery.reportResidualFiles(batch, new ResultCallback<Void>()
            {
                @Override
                public void onSuccess(Void result)
                {
                    owner.logMessage("submitTelemetry: submitted successfully");

                    for (ResidualFiles residualFiles : batch)
                    {
                        // Records are removed by package name only after success; on failure they
                        // stay stored and are sent again on the next release.
                        owner.telemetryStore.remove(residualFiles.getPackageName());
                    }
                }

                @Override
                public void onFailure()
                {
                    owner.logMessage("submitTelemetry: failed to submit");
                }
            });
        }

        return null;
    }

    @Override
    protected void onCancelled()
    {
        owner.asyncTasks.remove(this);
    }

    protected void onSubmitDone(Void ignored)
    {
        owner.asyncTasks.remove(this);
    }
}
