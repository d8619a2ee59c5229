/*
 * Runs one collection over all monitors for a set of interest keys. Before the background work
 * starts, each monitor gets collectValuesFor with the callback on the calling thread. The
 * background step prepares each monitor and merges its collectValues map. The merged map then goes
 * to the callback on the main thread.
 */
package com.lanretro.sysinfo;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectTask extends AsyncTask<Void, Void, HashMap<String, String>>
{

    final DeviceInfoManager owner;

    private final List<String> keys;

    private final InfoCallback callback;

    private final List<DeviceMonitor> monitors;

    public CollectTask(DeviceInfoManager owner, InfoCallback callback, List<String> keys,
            List<DeviceMonitor> monitors)
    {
        this.owner = owner;
        this.keys = keys;
        this.callback = callback;
        this.monitors = monitors;
    }

    @Override
    protected void onPreExecute()
    {
        // The maps returned here are discarded.
        for (DeviceMonitor m : monitors)
        {
            m.collectValuesFor(callback, keys);
        }
    }

    @Override
    protected HashMap<String, String>
            doInBackground(Void... aParams)
    {
        return collect(aParams);
    }

    @Override
    protected void onPostExecute(HashMap<String, String> result)
    {
        deliverResult(result);
    }

    protected HashMap<String, String> collect(Void... aParams)
    {
        HashMap<String, String> result = new HashMap<String, String>();
        for (DeviceMonitor deviceMonitor : monitors)
        {
            deviceMonitor.prepare();
            Map<String, String> newValues = deviceMonitor.collectValues(keys);
            // Maps are merged in monitor order, so a key produced by two monitors keeps the later
            // value.
            result.putAll(newValues);
        }
        return result;
    }

    protected void deliverResult(HashMap<String, String> result)
    {
        callback.onInfo(result);
    }

}
