package com.lanretro.starmobile.ncw.collector.task;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.DataStore;

/**
 * The broadcast a task chain runs for, with the data store its handlers share.
 */
public final class CollectorEvent {
    private final Context context;
    private final Intent intent;
    private final DataStore dataStore;

    public CollectorEvent(Context context, Intent intent, DataStore dataStore) {
        this.context = context;
        this.intent = intent;
        this.dataStore = dataStore;
    }

    public Context getContext() {
        return context;
    }

    public Intent getIntent() {
        return intent;
    }

    public DataStore getData() {
        return dataStore;
    }
}
