package com.avast.android.burger.event;

/**
 * Application heartbeat: type {prefix, 0, 2}, sent at most once per threshold.
 */
public class LifecycleApplicationHeartBeatEvent extends TemplateTimeBaseThresholdEvent {

    private static final int[] TEMPLATE = {0, 0, 2};

    public LifecycleApplicationHeartBeatEvent(int eventTypePrefix, long eventThreshold) {
        super(TemplateBurgerEvent.newBuilder()
                .setEventTypes(EventUtils.withValueAt(eventTypePrefix, TEMPLATE, 0)), eventThreshold);
    }
}
