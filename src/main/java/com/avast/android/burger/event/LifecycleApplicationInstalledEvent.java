package com.avast.android.burger.event;

/**
 * Application installed: type {prefix, 0, 1}, with the install referrer as the "referrer" param.
 */
public class LifecycleApplicationInstalledEvent extends TemplateBurgerEvent {

    private static final int[] TEMPLATE = {0, 0, 1};

    public LifecycleApplicationInstalledEvent(int eventTypePrefix, String referrer) {
        super(TemplateBurgerEvent.newBuilder()
                .setEventTypes(EventUtils.withValueAt(eventTypePrefix, TEMPLATE, 0))
                .addParam("referrer", referrer));
    }
}
