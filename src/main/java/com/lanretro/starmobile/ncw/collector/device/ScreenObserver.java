package com.lanretro.starmobile.ncw.collector.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.model.BatteryEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches screen on/off broadcasts and keeps them as events until the next collection takes them.
 */
public final class ScreenObserver extends BroadcastMonitor {
    private static ScreenObserver instance;
    private final List<BatteryEvent> events = new ArrayList<>();

    private ScreenObserver() {
    }

    public static synchronized ScreenObserver getInstance() {
        if (instance == null) {
            instance = new ScreenObserver();
        }
        return instance;
    }

    @Override
    protected String[] getActions() {
        return new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF};
    }

    @Override
    protected void handleIntent(Intent intent) {
        BatteryEvent event = new BatteryEvent(Intent.ACTION_SCREEN_ON.equals(intent.getAction())
                ? BatteryEvent.BatteryEventType.ScreenOn : BatteryEvent.BatteryEventType.ScreenOff);
        event.startTime = System.currentTimeMillis();
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * The events seen since the last call, oldest first.
     */
    public List<BatteryEvent> takeEvents() {
        synchronized (events) {
            List<BatteryEvent> taken = new ArrayList<>(events);
            events.clear();
            return taken;
        }
    }
}
