/*
 * Persists whole Record protobufs, one file each, in the "Records" folder, with the file cap taken
 * from the config's getMaxRetries. saveRecord writes a new file, while appendEventToLastRecord
 * decodes the most recently written file, adds one event and rewrites it under the same name when
 * the record's size, product, identity, connection and license still match. loadRecords migrates
 * legacy files once, then decodes every file and skips any that fail.
 */
package com.avast.android.burger.internal.storage;

import android.content.Context;

import com.avast.analytics.sender.proto.Connection;
import com.avast.analytics.sender.proto.Event;
import com.avast.analytics.sender.proto.Identity;
import com.avast.analytics.sender.proto.LicenseV3;
import com.avast.analytics.sender.proto.Product;
import com.avast.analytics.sender.proto.Record;
import com.avast.android.burger.internal.config.BurgerConfigProvider;
import com.avast.android.burger.internal.util.BurgerProtoUtils;
import com.avast.android.burger.util.LH;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DefaultPersistedRecordsManager extends BasePersistedManager implements PersistedRecordsManager {

    private final BurgerConfigProvider configProvider;

    public DefaultPersistedRecordsManager(BurgerConfigProvider configProvider) {
        super("Records");
        this.configProvider = configProvider;
    }

    /**
     * Loads all persisted {@link Record}s.
     */
    @Override
    public List<Record> loadRecords(Context context) {
        ArrayList<Record> result = new ArrayList<>();

        // make sure data was migrated over
        migrateLegacy(context);

        ArrayList<byte[]> persistedRecords = loadPersisted(context);

        if (persistedRecords.isEmpty()) {
            return result;
        }

        for (byte[] recordBytes : persistedRecords) {
            try {
                // A decode failure is logged and skipped so one corrupt file does not block the
                // rest; the file itself stays until clear.
                Record record = Record.ADAPTER.decode(recordBytes);
                result.add(record);
            } catch (IOException e) {
                LH.burgerLogger.debug(e, "Error parsing record from byte array.");
            } catch (Exception e) {
                LH.burgerLogger.warn(e, "Error parsing record from byte array.");
            }
        }

        LH.burgerLogger.verbose("Record count:" + result.size());
        return result;
    }

    /**
     * Saves record. Call loadRecords() to access the saved records.
     *
     * @param record Record to be saved.
     * @return true, when the record has been successfully saved, false otherwise.
     */
    @Override
    public boolean saveRecord(Context context, Record record) {
        if (record == null) {
            return false;
        }
        byte[] bytes = record.encode();
        // An empty encoding is not stored, matching loadPersistedBytes, which ignores empty files.
        if (bytes.length == 0) {
            return false;
        }

        return persist(context, bytes);
    }

    @Override
    public void clear(Context context) {
        clearAll(context);
    }

    @Override
    public boolean appendEventToLastRecord(Context context, Event event,
            Product product,
            Identity identity,
            Connection connection,
            LicenseV3 license) {
        // Cheap unsynchronized check on the volatile name; it is tested again under the lock
        // because clearAll may null it in between.
        if (lastFileName == null) {
            return false;
        }
        synchronized (this) {
            if (lastFileName != null) {
                try {
                    Record lastRecord;
                    byte[] lastPersisted = loadLastPersisted(context);
                    lastRecord = lastPersisted != null ? Record.ADAPTER.decode(lastPersisted) : null;
                    if (lastRecord != null) {
                        LH.burgerLogger.verbose("Last record event count:" + lastRecord.event.size());
                    }
                    // Example: with a max batch count of 3 and a last record holding 2 events from
                    // the same product and identity, with equal connections and licenses, the
                    // event is appended to give 3; the next call fails the size test and returns
                    // false. A null connection on either side also returns false.
                    if (lastRecord != null && lastRecord.event.size() < configProvider.getConfig().getMaxBatchCount()
                            && product.equals(lastRecord.product) && identity.equals(lastRecord.identity)
                            && lastRecord.connection != null && connection != null && BurgerProtoUtils.
                            areConnectionsEqual(lastRecord.connection, connection)
                            && BurgerProtoUtils.areLicensesEqual(lastRecord.license, license)) {
                        Record.Builder recordBuilder = lastRecord.newBuilder();
                        // Copies the event list before adding so the decoded record is left
                        // unchanged.
                        List<Event> events = new ArrayList<>(recordBuilder.event);
                        events.add(event);
                        recordBuilder.event(events);
                        Record build = recordBuilder.build();
                        // Rewrites the last file under its existing name; the file count does not
                        // grow, so no discard step runs.
                        return writeFile(context, build.encode(), lastFileName);
                    }
                } catch (IOException e) {
                    LH.burgerLogger.verbose(e, "Failed to append event to last record.");
                } catch (Exception e) {
                    LH.burgerLogger.warn(e, "Failed to append event to last record.");
                }
            }

            return false;
        }
    }

    @Override
    protected int getMaxSize() {
        // Read from the config on every persist, so a config change affects the next discard
        // check.
        return configProvider.getConfig().getMaxRetries();
    }
}
