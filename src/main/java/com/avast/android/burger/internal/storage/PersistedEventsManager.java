package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.Event;
import com.avast.android.burger.BurgerConfig;

import java.util.List;

/**
 * Simple interface for saving and loading of a {@link List} of {@link Event}s.
 *
 * @hide
 */
public interface PersistedEventsManager {
    /**
     * Loads all persisted {@link Event}s.
     */
    List<Event> loadEvents(Context context, BurgerConfig burgerConfig);

    /**
     * Clears persisted events.
     */
    void clear(Context context);
}
