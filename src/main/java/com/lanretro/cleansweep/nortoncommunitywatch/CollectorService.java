package com.lanretro.cleansweep.nortoncommunitywatch;

import android.app.IntentService;
import android.content.Intent;

import com.lanretro.ncwproxy.smrs.collector.Collector;

/**
 * Receives the collect and upload alarms (through {@link CollectorReceiver}) and makes sure the
 * run-time collector is loaded while the watch is enabled; the loaded collector does the work.
 */
public class CollectorService extends IntentService {

    public CollectorService() {
        super("CollectorService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (new WatchSettings(this).isEnabled()) {
            Collector.load(this);
        }
    }
}
