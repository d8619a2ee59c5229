/*
 * Contract the sender uses to load, store and wipe persisted records, with an append path that
 * grows the latest record instead of adding a new file.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.Connection;
import com.avast.analytics.sender.proto.Event;
import com.avast.analytics.sender.proto.Identity;
import com.avast.analytics.sender.proto.LicenseV3;
import com.avast.analytics.sender.proto.Product;
import com.avast.analytics.sender.proto.Record;

import java.util.List;

/**
 * Simple interface for saving and loading of a {@link java.util.List} of {@link Record}s.
 *
 * @hide
 */
public interface PersistedRecordsManager {
    /**
     * Loads all persisted {@link Record}s.
     */
    List<Record> loadRecords(Context context);

    /**
     * Saves record. Call loadRecords() to access the saved records.
     *
     * @param record Record to be saved.
     * @return true, when the record has been successfully saved, false otherwise.
     */
    boolean saveRecord(Context context, Record record);

    /**
     * Clears the record storage.
     */
    void clear(Context context);

    /**
     * Returns true only if the event was added to the most recently saved record; false means this
     * call stored nothing.
     */
    boolean appendEventToLastRecord(Context context, Event event, Product product, Identity identity,
            Connection connection, LicenseV3 license);
}
