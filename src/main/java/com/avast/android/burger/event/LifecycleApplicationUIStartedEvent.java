/*
 * UI-started event with a threshold. Its type is {source, 0, 11}, and af_id is added or removed
 * according to the global partner id before the threshold base class receives the builder.
 */
package com.avast.android.burger.event;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Application started event
 */
public class LifecycleApplicationUIStartedEvent extends TemplateTimeBaseThresholdEvent {

    // index 0 is replaced by the event source
    private static final int[] TEMPLATE = {0, 0, 11};

    /**
     * @see TemplateTimeBaseThresholdEvent#TemplateTimeBaseThresholdEvent(TemplateBurgerEvent.Builder, long)
     * @param source Event source.
     */
    public LifecycleApplicationUIStartedEvent(@InteractionSource int source, long eventThreshold) {
        // addAfId runs at construction, so the event carries the partner id in effect when it is
        // created.
        super(EventUtils.addAfId(TemplateBurgerEvent.newBuilder()
                .setEventTypes(EventUtils.withValueAt(source, TEMPLATE, 0))),
                eventThreshold);
    }

    /**
     * Source of the interaction.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface InteractionSource {
    }
}
