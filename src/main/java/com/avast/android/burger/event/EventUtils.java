/*
 * Static helpers shared by the event classes and by logging: threshold timing checks, event
 * validation, JSON-like text for events, records and envelopes, and event-type arrays built from
 * templates. The JSON builders nest: envelopeToJson calls appendRecord for each record, which
 * writes identity, product and events, and each event goes through eventToJson and buildEventJson.
 * addAfId reads the partner id from the globally held component, so it acts only after Burger has
 * stored that component.
 */
package com.avast.android.burger.event;

import android.text.TextUtils;

import com.avast.analytics.sender.proto.CustomParam;
import com.avast.analytics.sender.proto.Envelope;
import com.avast.analytics.sender.proto.Event;
import com.avast.analytics.sender.proto.Identity;
import com.avast.analytics.sender.proto.Product;
import com.avast.analytics.sender.proto.Record;
import com.avast.android.burger.internal.dagger.BurgerComponent;
import com.avast.android.burger.internal.dagger.ComponentHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class EventUtils {

    /**
     * A non-positive threshold or last timestamp counts as elapsed, so an event never recorded
     * passes. Otherwise elapsed means now ≥ last + threshold. With considerAlmostElapsedAsElapsed
     * it also counts as elapsed when less than half the threshold remains: with threshold
     * 28,800,000, last 1,000,000,000 and now 1,015,000,000, 13,800,000 remains, which is under
     * 14,400,000, so true; without the flag it stays false until 1,028,800,000.
     */
    public static boolean isThresholdElapsed(long currentTimeStamp, long eventThreshold, long lastTimeStamp, boolean considerAlmostElapsedAsElapsed) {
        if (0L >= eventThreshold || 0L >= lastTimeStamp) {
            return true;
        }
        if (considerAlmostElapsedAsElapsed) {
            return currentTimeStamp >= (lastTimeStamp + eventThreshold) || (lastTimeStamp + eventThreshold) - currentTimeStamp < eventThreshold / 2;
        } else {
            return currentTimeStamp >= (lastTimeStamp + eventThreshold);
        }
    }

    /**
     * Same check, measured against the current wall-clock time.
     */
    public static boolean isThresholdReached(long eventThresholdMillis, long previousTimeStamp, boolean considerAlmostElapsedAsElapsed) {
        return isThresholdElapsed(System.currentTimeMillis(), eventThresholdMillis, previousTimeStamp, considerAlmostElapsedAsElapsed);
    }

    public static boolean isValid(Event event) {
        // A null event or fewer than two type parts is invalid; Burger rejects such events before
        // sending.
        return event != null && event.type.size() >= 2; // Event type needs at least two parts.
    }


    /**
     * Formats the records as JSON
     */
    public static String envelopeToJson(Envelope envelope) {
        StringBuilder out = new StringBuilder();
        out.append("{\"records\": [");
        boolean first = true;
        // A comma goes before every record except the first.
        for (Record record : envelope.record) {
            if (first) {
                first = false;
            } else {
                out.append(",");
            }
            appendRecord(record, out);
        }
        out.append("]}");
        return out.toString();
    }

    /**
     * Formats the {@code event} as JSON
     */
    public static String eventToJson(Event event) {
        return buildEventJson(event, true).toString();
    }

    /**
     * With wrapWithName false, the result is an unclosed run of fields with no braces, for callers
     * that add their own wrapper, as ContextInfoEvent does. The fields are the dotted type (e.g.
     * "42.1.7"), the time, and customParams as an array of "key:value:num_value" strings.
     */
    public static StringBuilder buildEventJson(Event event, boolean wrapWithName) {
        StringBuilder out = new StringBuilder();
        if (wrapWithName) {
            out.append("{ \"burgerEvent\": {");
        }
        out.append("\"type\": \"").append(eventTypeString(event)).append("\",");
        out.append("\"time\": \"").append(event.time).append("\",");
        out.append("\"customParams\": [");
        // A single parameter is written directly, several get commas between them, and none leaves
        // an empty array.
        if (event.params.size() == 1) {
            appendCustomParam(out, event.params.get(0));
        } else if (event.params.size() > 1) {
            boolean first = true;
            for (CustomParam p : event.params) {
                if (first) {
                    first = false;
                } else {
                    out.append(",");
                }
                appendCustomParam(out, p);
            }
        }
        out.append("]");
        if (wrapWithName) {
            out.append("}}");
        }
        return out;
    }

    public static StringBuilder appendIdentity(Identity identity, StringBuilder out) {
        out.append("\"identity\": {");
        // A null identity gives an empty identity object; the optional fields appear only when
        // set, each with its own leading comma.
        if (identity != null) {
            out.append("\"uuid\": \"").append(identity.uuid).append("\",");
            out.append("\"guid\": \"").append(identity.guid).append("\",");
            out.append("\"hwid\": \"").append(identity.hwid).append('"');
            if (identity.wallet_key != null) {
                out.append(",\"wallet key\": \"").append(identity.wallet_key).append('"');
            }

            if (identity.container_id != null) {
                out.append(",\"container id\": \"").append(identity.container_id).append('"');
            }

            if (identity.machine_id != null) {
                out.append(",\"machine id\": \"").append(identity.machine_id).append('"');
            }

            if (identity.vpn_name != null) {
                out.append(",\"vpn name\": \"").append(identity.vpn_name).append('"');
            }
        }
        out.append("}");
        return out;
    }

    private static StringBuilder appendCustomParam(StringBuilder out, CustomParam p) {
        // Each parameter becomes one quoted string with key, value and num_value joined by colons.
        out.append('"').append(p.key).append(':').append(p.value).append(':').append(p.num_value).append('"');
        return out;
    }

    /**
     * Multi-line debug form that shows only the dotted type, e.g. "type: 42.1.7"; a null event
     * gives the text "null".
     */
    public static String describeEvent(Event event) {
        if (event == null)
            return "null";
        StringBuilder out = new StringBuilder();
        out.append("Event\n{");
        List<Integer> types = event.type;
        out.append("\n  type: ");
        for (Iterator<Integer> i = types.iterator(); i.hasNext(); ) {
            out.append(i.next());
            if (i.hasNext()) {
                out.append('.');
            }
        }
        out.append("\n}");
        return out.toString();
    }

    public static StringBuilder appendProduct(Product product, StringBuilder out) {
        out.append("\"product\": {");
        if (product != null) {
            out.append("\"buildVariant\": \"").append(product.build_variant).append("\",");
            out.append("\"code\": \"").append(product.code).append("\",");
            out.append("\"internalVersion\": \"").append(product.internal_version).append("\",");
            out.append("\"partnerId\": \"").append(product.partner_id).append("\",");
            out.append("\"platformVersion\": \"").append(product.platform_version).append("\",");
            out.append("\"variant\": \"").append(product.variant).append("\",");
            out.append("\"burgerClientVersion\": \"").append(product.burger_client_version).append("\",");
            out.append("\"productLanguage\": \"").append(product.product_language).append("\",");
            out.append("\"backendEnvironment\": \"").append(product.backend_environment).append('"');
            // version is a byte string, so it is shown decoded as UTF-8, and only when present.
            if (product.version != null) {
                out.append(", \"version\": \"").append(product.version.utf8()).append('"');
            }
        }
        out.append("}");
        return out;
    }

    public static void appendEvents(Record record, StringBuilder out) {
        out.append("\"events\": [");
        boolean first = true;
        for (Event e : record.event) {
            // Null entries are skipped without disturbing comma placement, because first is
            // cleared only when an event is written.
            if (null == e)
                continue;
            if (first) {
                first = false;
            } else {
                out.append(",");
            }
            out.append(eventToJson(e));
        }
        out.append(']');
    }

    public static String eventTypeString(Event event) {
        // Joins the parts with dots, e.g. [0, 64, 1] gives "0.64.1".
        return TextUtils.join(".", event.type);
    }

    /**
     * True while the threshold has not yet passed since lastTimeStamp, meaning the event is too
     * early; false for a non-positive threshold or timestamp. The half-threshold shortcut is not
     * used here.
     */
    public static boolean isThresholdExpired(TemplateTimeBaseThresholdEvent event, long lastTimeStamp) {
        return !isThresholdReached(event.getThreshold(), lastTimeStamp, false);
    }

    public static void appendRecord(Record record, StringBuilder out) {
        out.append("{\"record\": {");
        if (null != record) {
            appendIdentity(record.identity, out).append(",");
            appendProduct(record.product, out).append(",");
            appendEvents(record, out);
        }
        out.append("}}");
    }

    /**
     * @return {@code true} when given event has an event type other than 0
     */
    public static boolean hasEventType(Event event) {
        // An empty type has no event type. Otherwise only the first part decides, so a template
        // like {0, 64, 1} whose placeholder was never replaced counts as having none.
        if (event.type.size() < 1) {
            return false;
        }

        return event.type.get(0) != 0;
    }

    /**
     * Adds af_id with the current global partner id to the event, or removes it when there is no partner id.
     */
    static TemplateBurgerEvent.Builder addAfId(TemplateBurgerEvent.Builder template) {
        // Without a stored component the builder is returned untouched, for example before
        // Burger.create has run.
        BurgerComponent component = ComponentHolder.getComponent();
        if (component != null) {
            String globalPartnerId = component.getConfigProvider().getConfig().getPartnerId();
            // With no partner id, only the first af_id parameter is removed; returning right after
            // the removal keeps the loop from continuing over the changed list.
            if(globalPartnerId == null) {
                List<CustomParam> params = template.getCustomParams();
                if (params != null && !params.isEmpty()) {
                    for (CustomParam cp : params) {
                        if (Objects.equals(cp.key, "af_id")) {
                            params.remove(cp);
                            return template;
                        }
                    }
                }
            } else {
                // With a partner id set, it is attached under the key af_id.
                template.addParam("af_id", globalPartnerId);
            }
        }
        return template;
    }

    public static List toIntList(int[] eventType) {
        // Each int is boxed into an Integer; the raw List type leaves the element type unchecked
        // for callers.
        List list = new ArrayList(eventType.length);
        for (int a = 0; a < eventType.length; a++) {
            list.add(eventType[a]);
        }
        return list;
    }

    /**
     * Returns a new copy of input event type with value at defined position.
     *
     * @param value         Value for current position.
     * @param templateEvent Template event.
     * @param position      position on which value is replaced.
     * @return New event with value on defined position.
     */
    public static int[] withValueAt(int value, int[] templateEvent, int position) {
        // Both checks throw ArrayIndexOutOfBoundsException; a negative position passes them and
        // fails at the assignment with the same exception type.
        if (templateEvent.length == 0) {
            throw new ArrayIndexOutOfBoundsException("Template event can't be empty");
        }
        if (templateEvent.length <= position) {
            throw new ArrayIndexOutOfBoundsException("Position is greater then templateEvent size.");
        }
        // The template is copied first, so the shared static templates are never modified.
        // Example: value 5, template {0, 64, 1} and position 0 give {5, 64, 1}.
        int[] eventType = new int[templateEvent.length];
        System.arraycopy(templateEvent, 0, eventType, 0, templateEvent.length);
        eventType[position] = value;
        return eventType;
    }
}
