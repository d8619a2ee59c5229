package com.avast.android.burger.event;

/**
 * Remote configuration of the library changed: type {prefix, 0, 3}.
 */
public class LifecycleConfigurationChangedEvent extends TemplateBurgerEvent {

    private static final int[] TEMPLATE = {0, 0, 3};

    public LifecycleConfigurationChangedEvent(int eventTypePrefix) {
        super(TemplateBurgerEvent.newBuilder()
                .setEventTypes(EventUtils.withValueAt(eventTypePrefix, TEMPLATE, 0)));
    }
}
