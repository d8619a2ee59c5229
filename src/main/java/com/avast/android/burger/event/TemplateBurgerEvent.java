/*
 * Wraps an analytics Event that is built once, when the object is constructed, from a Builder.
 * Subclasses get the Builder through newBuilder, fill it with event types, parameters and an
 * optional blob, and pass it to the protected constructor. The Builder records its creation time
 * and the local time-zone offset. When a dependency component exists, the Builder also receives
 * its config and default parameters from it. In build it checks the types, merges custom and
 * default parameters and assembles the Event, which the wrapper afterwards only reads.
 */
package com.avast.android.burger.event;

import com.avast.analytics.sender.proto.CustomParam;
import com.avast.analytics.sender.proto.Event;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;
import com.avast.android.burger.util.LH;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import okio.ByteString;

public class TemplateBurgerEvent {

    /**
     * Set once in the constructor, so every accessor returns this same instance.
     */
    final private Event event;

    /**
     * Creates the builder from extending classes.
     */
    protected static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Throws IllegalArgumentException through build when the builder has no event types or holds a
     * null among them.
     */
    protected TemplateBurgerEvent(Builder builder) {
        event = builder.build();
    }

    public final Event getEvent() {
        return event;
    }

    /**
     * Returns a key for this event.
     */
    public String getEventKey() {
        return EventUtils.eventTypeString(event);
    }

    /**
     * Checks if this event is considered the same as a {@code testEvent}. This result is based on checking the event
     * type.
     *
     * @param testEvent event that should be checked
     */
    public boolean isSameType(Event testEvent) {
        if (testEvent == null) {
            return false;
        }

        // Compares the whole type lists with equals, so values and order must both agree: [1, 2]
        // and [2, 1] differ.
        return event.type.equals(testEvent.type);
    }

    /**
     * Returns a String representation of the event.
     */
    @Override
    public String toString() {
        return EventUtils.eventToJson(event);
    }

    final public static class Builder {

        /**
         * Both injected fields stay null when no component exists at construction. In that case
         * build keeps a leading 0 type and adds no default params.
         */
        @Inject
        protected BurgerConfig config;
        @Inject
        protected List<? extends CustomParam> defaultParams;

        private List<Integer> eventTypes;
        private int blobType;
        private long time;
        private int timeZoneOffset;
        private List<CustomParam> customParams = null;
        private byte[] blob = null;

        private Builder() {
            // Time is sampled here, not in build, so an event keeps the moment its builder was
            // created.
            time = System.currentTimeMillis();
            timeZoneOffset = offsetMinutes(TimeZone.getDefault(), time);

            BurgerComponent component = ComponentHolder.getComponent();
            if (component != null) {
                component.injectTemplateBurgerEvent(this);
            } else {
                LH.burgerLogger.debug("Init was not completed! Event will be valid for only internal library use!");
            }
        }

        private int offsetMinutes(TimeZone tz, long millis) {
            // getOffset gives milliseconds, including daylight saving at that instant. Dividing by
            // 60000 yields minutes, so 7200000 ms becomes 120.
            return tz.getOffset(millis) / 60000;
        }

        public Builder setEventTypes(int[] eventTypes) {
            this.eventTypes = EventUtils.toIntList(eventTypes);
            return this;
        }

        public Builder setEventTypes(List<Integer> eventTypes) {
            // Stores the given list itself, and build may set its first element.
            this.eventTypes = eventTypes;
            return this;
        }

        public Builder setBlob(byte[] blob) {
            if (blob == null) {
                this.blob = null;
            } else {
                // Copies the array so later changes by the caller do not reach the event. A null
                // argument clears any earlier blob.
                this.blob = new byte[blob.length];
                System.arraycopy(blob, 0, this.blob, 0, blob.length);
            }
            return this;
        }

        public Builder setBlobType(int blobType) {
            this.blobType = blobType;
            return this;
        }

        public Builder setCustomParams(List<CustomParam> params) {
            this.customParams = params;
            return this;
        }

        List<CustomParam> getCustomParams() {
            return customParams;
        }

        public Builder addParam(String key, String val) {
            // The list is created on first use, so params added before or after setCustomParams go
            // into whichever list is current.
            if (customParams == null) {
                customParams = new ArrayList<>();
            }
            CustomParam.Builder customParamBuilder = new CustomParam.Builder();
            customParamBuilder.key(key);
            // A null value still adds the key, with its value left unset.
            if (val != null) {
                customParamBuilder.value(val);
            }
            customParams.add(customParamBuilder.build());
            return this;
        }

        protected Event build() {

            // Together these checks guarantee a non-empty list without nulls, so unboxing element
            // 0 below cannot fail.
            if (eventTypes == null || eventTypes.isEmpty()) {
                throw new IllegalArgumentException("Event type is not set");
            }

            if (eventTypes.contains(null)) {
                throw new IllegalArgumentException("Event type cannot contain null");
            }

            Event.Builder builder = new Event.Builder();

            // a leading 0 is replaced by the product's event type prefix
            if (config != null && eventTypes.get(0) == 0) {
                eventTypes.set(0, config.getProductEventTypePrefix());
            }

            builder.type(eventTypes);

            List<CustomParam> newCustomParams = null;
            if (customParams != null && !customParams.isEmpty()) {
                // Copying keeps the builder's own list untouched by the merge below.
                newCustomParams = new ArrayList<>(customParams);
            }

            if (defaultParams != null && !defaultParams.isEmpty()) {
                if (newCustomParams == null) {
                    newCustomParams = new ArrayList<>(defaultParams);
                } else {
                    // drop custom params whose key is also among the default params
                    for (int i = 0; i < newCustomParams.size(); i++) {
                        CustomParam cp = newCustomParams.get(i);
                        for (int j = 0; j < defaultParams.size(); j++) {
                            CustomParam defaultParam = defaultParams.get(j);

                            if (cp.key.equals(defaultParam.key)) {
                                newCustomParams.remove(i);
                                // Removal shifts the next element into slot i, so stepping back
                                // keeps it from being skipped.
                                i--;
                                break;
                            }
                        }
                    }
                    // Defaults win and go last: custom [a=1, b=2] with defaults [b=9, c=3] gives
                    // [a=1, b=9, c=3].
                    newCustomParams.addAll(defaultParams);
                }
            }

            // Params are set only when custom or default params exist, and any already on the
            // Event builder are appended after them.
            if (newCustomParams != null) {
                if (!builder.params.isEmpty()) {
                    newCustomParams.addAll(builder.params);
                }

                builder.params(newCustomParams);
            }


            builder.time_zone(timeZoneOffset);
            // Time is sent in whole seconds, truncated, so 5999 ms becomes 5.
            builder.time(time / 1000);

            // The blob type is written only together with a blob, so a value from setBlobType
            // without a blob is dropped.
            if (blob != null) {
                builder.blob(ByteString.of(blob));
                builder.blob_type(blobType);
            }

            return builder.build();
        }
    }
}
