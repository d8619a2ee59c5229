/*
 * Telemetry event whose type always has three parts: 42, 1 and the caller's value, so create(7)
 * yields type 42.1.7. The constructor is private, which makes create the only entry point.
 */
package com.avast.android.burger.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ClientTelemetryEvent extends TemplateBurgerEvent {

    private ClientTelemetryEvent(int[] eventType) {
        super(TemplateBurgerEvent.newBuilder().setEventTypes(eventType));
    }

    /**
     * Creates a telemetry event.
     * @param eventType This integer is added as third parameter of the event type.
     */
    public static ClientTelemetryEvent create(@EventType int eventType) {
        return new ClientTelemetryEvent(new int[]{42, 1, eventType});
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
    }
}
