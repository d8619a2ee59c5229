package com.lanretro.starmobile.ncw.collector.task.receiver;

import android.content.Context;
import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.device.ScreenObserver;
import com.lanretro.starmobile.ncw.collector.receiver.AbstractIntentReceiver;
import com.lanretro.starmobile.ncw.collector.task.CollectorEvent;

/**
 * Keeps the screen observer registered and hands its screen events to a collection.
 */
public final class ScreenReceiver extends AbstractIntentReceiver {
    private static final String[] actions = new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF, "com.lanretro.starmobile.ncw.collector.COLLECT_DATA"};

    @Override
    protected String[] getActions() {
        return actions;
    }

    @Override
    protected boolean handleIntent(Context context, Intent intent, CollectorEvent event) throws Exception {
        ScreenObserver observer = ScreenObserver.getInstance();
        observer.register();
        if (!Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && !Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // a collection takes the screen events seen so far
            event.getData().getList("shared_data_screen_event_info").addAll(observer.takeEvents());
        }
        return true;
    }
}
