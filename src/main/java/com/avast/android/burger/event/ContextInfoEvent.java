/*
 * Threshold-limited event carrying a user context as an encoded protobuf blob. create encodes the
 * builder's UserContext, and the constructor stamps the event number into the type template and
 * sets blob type 1 and the threshold. toString decodes the blob again to show the charging fields
 * as JSON for logs.
 */
package com.avast.android.burger.event;

import com.avast.analytics.proto.blob.burger.Charging;
import com.avast.analytics.proto.blob.burger.UserContext;
import com.avast.android.burger.util.LH;

import java.io.IOException;

import okio.ByteString;

public class ContextInfoEvent extends TemplateTimeBaseThresholdEvent {

    // index 0 is replaced by the event number
    private static final int[] TEMPLATE = {0, 64, 1};

    /**
     * The type becomes {eventNumber, 64, 1}; withValueAt works on a copy, so TEMPLATE stays the
     * same for later events.
     */
    private ContextInfoEvent(int eventNumber, byte[] blob, long eventThresholdMillis) {
        super(TemplateBurgerEvent.newBuilder()
                .setEventTypes(EventUtils.withValueAt(eventNumber, TEMPLATE, 0))
                .setBlobType(1)
                .setBlob(blob), eventThresholdMillis);
    }

    public static ContextInfoEvent create(int eventNumber, UserContext.Builder contextBuilder, long eventThresholdMillis) {
        byte[] blob = contextBuilder.build().encode();
        return new ContextInfoEvent(eventNumber, blob, eventThresholdMillis);
    }

    @Override
    public String toString() {
        // buildEventJson is called unwrapped, so the object prefix is inserted here and closed
        // later by the final "}}}".
        StringBuilder sb = EventUtils.buildEventJson(getEvent(), false)
                .insert(0, "{\"contextInfoEvent\": {");
        sb.append(", \"blobType\":").append(1).append(',');
        sb.append("\"blob\": {");
        try {
            ByteString blob = getEvent().blob;
            // With no blob, the blob object stays empty; a decode failure is logged and the JSON
            // is still closed.
            if (blob != null) {
                UserContext context = UserContext.ADAPTER.decode(blob);

                Charging charging = context.charging;
                if (charging != null) {
                    sb.append("\"charging\": {");
                    if (charging.booster_state != null) {
                        sb.append("\"boosterState\": \"").append(charging.booster_state).append('"');
                    }
                    if (charging.is_silent != null) {
                        sb.append(',').append("\"isSilent\": \"").append(charging.is_silent).append('"');
                    }
                    if (charging.optimalization_state != null) {
                        sb.append(',').append("\"optimizationState\": \"").append(charging.optimalization_state).append('"');
                    }
                    sb.append("}");
                }
            }
        } catch (IOException e) {
            LH.burgerLogger.error(e, "Unable to parse blob");
        }
        // Closes the blob object, the contextInfoEvent object and the outer object, in that order.
        return sb.append("}}}").toString();
    }
}
