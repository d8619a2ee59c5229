/*
 * Reads and clears individually persisted Event files in the "Events" folder, capped at 500 files.
 * loadEvents first runs the one-time legacy migration, then decodes each blob, drops invalid
 * events and fills in the product type prefix for events lacking one. Files are never removed
 * while loading; only clear deletes them.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.Event;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.event.EventUtils;
import com.avast.android.burger.util.LH;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DefaultPersistedEventsManager extends BasePersistedManager implements PersistedEventsManager {
    private static final int MAX_FILE_COUNT = 500;

    public DefaultPersistedEventsManager() {
        super("Events");
    }

    @Override
    protected int getMaxSize() {
        return MAX_FILE_COUNT;
    }

    @Override
    public void clear(Context context) {
        clearAll(context);
    }

    /**
     * @return Persisted events. Never null.
     */
    @Override
    public List<Event> loadEvents(Context context, BurgerConfig config) {
        List<Event> result = new ArrayList<>();

        // make sure data was migrated over
        migrateLegacy(context);

        ArrayList<byte[]> persistedEventBytes = loadPersisted(context);

        if (persistedEventBytes.isEmpty()) {
            return result;
        }

        for (byte[] eventBytes : persistedEventBytes) {
            Event event = null;
            try {
                event = Event.ADAPTER.decode(eventBytes);

                // Invalid events are skipped in the result but their files stay until clear.
                if (!EventUtils.isValid(event)) {
                    LH.burgerLogger.verbose("Skipping invalid persisted entity. " + EventUtils.describeEvent(event));
                    continue;
                }

                // fix events that don't have product event type prefixed
                if (!EventUtils.hasEventType(event)) {
                    Event.Builder builder = event.newBuilder();
                    // Replaces the first element of the type list with the config prefix, on a copy
                    // because the decoded list is read-only; if that throws, the generic catch below
                    // logs it and the event is dropped.
                    List<Integer> types = new ArrayList<>(builder.type);
                    types.set(0, config.getProductEventTypePrefix());
                    builder.type(types);
                    event = builder.build();
                }

                result.add(event);
            } catch (IOException e) {
                LH.burgerLogger.debug(e, "Error parsing from byte array.");
            } catch (Exception e) {
                LH.burgerLogger.debug(e, "Failed to process: " + EventUtils.describeEvent(event));
            }
        }

        return result;
    }
}
