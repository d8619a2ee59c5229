/*
 * Persists lifecycle state. SQLite through LifecycleDBHelper holds the event queue and the
 * single-row output_parameters and reconciled_facts tables, and the "lifecycle" SharedPreferences
 * file holds long values such as the last successful call time. Every database method opens the
 * database in read or write mode, does its work and closes it again, so no connection is held
 * between calls. Events advance from INCOMPLETE to STAMPED to COMPLETE through the two mark
 * methods. Fact maps are stored as JSON text produced and parsed by Utils.
 */
package com.lanretro.android.lifecycle;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.util.HashMap;
import java.util.Map;

class StorageProvider {
    private final LifecycleDBHelper dbHelper;
    private SharedPreferences preferences;

    StorageProvider(Context context) {
        dbHelper = new LifecycleDBHelper(context);
        preferences = context.getSharedPreferences("lifecycle", Context.MODE_PRIVATE);
    }

    /**
     * A null JSON column yields an Event with null facts rather than an empty Facts.
     */
    private Event createEvent(long id, String name, String jsonFacts, Event.EventStatus status) {
        Event result;

        if (jsonFacts != null) {
            Facts facts = new Facts();
            facts.putAll(Utils.parseJsonToMap(jsonFacts));
            result = new Event(id, name, facts, status);
        } else {
            result = new Event(id, name, null, status);
        }

        return result;
    }

    Event getFirstEvent() {
        dbHelper.openDatabase(false);
        Event result = null;

        // Reads the head of the queue; any read error is logged and null is returned.
        Cursor cursor = dbHelper.queryFirstRow("event_queue");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("event_name"));
                    String facts = cursor.getString(cursor.getColumnIndexOrThrow("event_facts"));
                    String status = cursor.getString(cursor.getColumnIndexOrThrow("event_status"));

                    // valueOf throws for a status string that matches no EventStatus, and that
                    // case is caught below, giving null.
                    result = createEvent(id, name, facts,  Event.EventStatus.valueOf(status));
                }
            } catch (Exception e) {
                SymLog.e("StorageProvider", e.getMessage());
            } finally {
                cursor.close();
            }
        }
        dbHelper.closeDatabase();

        return result;
    }

    long getLongPreference(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    OutputParameters getOutputParameters() {
        dbHelper.openDatabase(false);

        // When the table has no row or the read fails, this fresh object is returned with its
        // default values.
        OutputParameters result = new OutputParameters();

        Cursor cursor = dbHelper.queryRows("output_parameters", null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    result.setScope(cursor.getString(cursor.getColumnIndexOrThrow("sc")));
                    result.setTriggerLimit(cursor.getLong(cursor.getColumnIndexOrThrow("tl")));
                    result.setTriggerMax(cursor.getLong(cursor.getColumnIndexOrThrow("tm")));
                    result.setTriggerUnit(cursor.getLong(cursor.getColumnIndexOrThrow("tu")));
                }
            } catch (Exception e) {
                SymLog.e("StorageProvider", e.getMessage());
            } finally {
                cursor.close();
            }
        }

        dbHelper.closeDatabase();

        return result;
    }

    long enqueueEvent(Event event) {
        dbHelper.openDatabase(true);

        ContentValues cv = new ContentValues();

        cv.put("event_name", event.getName());
        cv.put("event_status", event.getStatus().toString());
        // Empty facts leave event_facts unset, so getFirstEvent later rebuilds the event with null
        // facts.
        if (!event.getFacts().isEmpty()) {
            cv.put("event_facts", Utils.toJson(event.getFacts()));
        }

        long result = dbHelper.insertRow("event_queue", cv);

        dbHelper.closeDatabase();

        return result;
    }

    boolean hasCompleteEvent() {
        dbHelper.openDatabase(true);
        boolean result = false;
        Cursor cursor = dbHelper.queryFirstRow("event_queue");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("event_status");
                if (columnIndex >= 0) {
                    String status = cursor.getString(columnIndex);
                    // The status comparison ignores case; only a head row that is COMPLETE counts.
                    result = status.equalsIgnoreCase(Event.EventStatus.COMPLETE.toString());
                }
            }
            cursor.close();
        }
        dbHelper.closeDatabase();
        return result;
    }

    void putLongPreference(String key, long value) {
        // apply writes the value asynchronously; reads through the same preferences object see it
        // at once.
        preferences.edit().putLong(key, value).apply();
    }

    boolean markIncompleteEventsStamped() {
        dbHelper.openDatabase(true);
        ContentValues cv = new ContentValues();
        cv.put("event_status", Event.EventStatus.STAMPED.toString());
        long affectedRows = dbHelper.updateRows("event_queue", cv, "event_status=?",
                new String[]{Event.EventStatus.INCOMPLETE.toString()});
        dbHelper.closeDatabase();

        // True when at least one INCOMPLETE row was moved to STAMPED.
        return affectedRows > 0;
    }

    boolean markStampedEventsComplete(Facts facts) {
        dbHelper.openDatabase(true);
        ContentValues cv = new ContentValues();
        cv.put("event_status", Event.EventStatus.COMPLETE.toString());
        // Every STAMPED row gets the same facts JSON, which replaces whatever facts it had before.
        cv.put("event_facts", Utils.toJson(facts));
        long affectedRows = dbHelper.updateRows("event_queue", cv, "event_status=?",
                new String[]{Event.EventStatus.STAMPED.toString()});
        dbHelper.closeDatabase();

        return affectedRows > 0;
    }

    boolean saveOutputParameters(OutputParameters obj) {
        dbHelper.openDatabase(true);
        
        long rowId = dbHelper.getFirstId("output_parameters");

        ContentValues cv = new ContentValues();
        cv.put("sc", obj.getScope());
        cv.put("tl", obj.getTriggerLimit());
        cv.put("tm", obj.getTriggerMax());
        cv.put("tu", obj.getTriggerUnit());

        long result;

        // A positive first id means a row exists and is updated in place; otherwise one is
        // inserted, keeping the table to one row.
        if (rowId > 0) {
            result = dbHelper.updateRows("output_parameters", cv, "_id=?", new String[]{String.valueOf(rowId)});
        } else {
            result = dbHelper.insertRow("output_parameters", cv);
        }

        dbHelper.closeDatabase();

        return result > 0;
    }

    boolean saveReconciledFacts(Facts newFacts) {
        boolean result = false;
        dbHelper.openDatabase(true);

        long rowId = dbHelper.getFirstId("reconciled_facts");

        ContentValues cv = new ContentValues();

        long affectedRows;
        if (rowId > 0) {
            // Merges the new facts into the stored ones; example: stored {a:1,b:2} and new
            // {b:3,c:4} give {a:1,b:3,c:4}.
            Cursor cursor = dbHelper.queryRows("reconciled_facts", new String[]{"facts"}, null, null);
            Map flatFacts = new HashMap();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("facts");
                    if (columnIndex >= 0) {
                        String jsonFacts = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(jsonFacts)) {
                            flatFacts.putAll(Utils.parseJsonToMap(jsonFacts));
                        }
                        flatFacts.putAll(newFacts);

                        cv.put("facts", Utils.toJson(flatFacts));
                        affectedRows = dbHelper.updateRows("reconciled_facts", cv, "_id=?", new String[]{String.valueOf(rowId)});
                        result = affectedRows > 0;
                    }
                }
                cursor.close();
            }
        }

        // Reached when no row exists, the column is missing or the update changed nothing; the
        // inserted row holds only newFacts.
        if (!result) {
            cv.put("facts", Utils.toJson(newFacts));
            result = dbHelper.insertRow("reconciled_facts", cv) > 0;
        }

        dbHelper.closeDatabase();

        return result;
    }

    boolean deleteFirstEvent() {
        dbHelper.openDatabase(true);

        long rowId = dbHelper.getFirstId("event_queue");
        // Removes the row whose id getFirstId reports; the result is true only if a row was
        // actually deleted.
        long affectedRows = dbHelper.deleteRows("event_queue", "_id=?",
                new String[] {String.valueOf(rowId)});

        dbHelper.closeDatabase();

        return affectedRows > 0;
    }

    boolean deleteReconciledFacts() {
        dbHelper.openDatabase(true);

        // Null selection and arguments delete every row, so the next request starts with nothing
        // reconciled.
        long affectedRows = dbHelper.deleteRows("reconciled_facts", null, null);

        dbHelper.closeDatabase();

        return affectedRows > 0;
    }

    /**
     * Returns an empty Facts when no row exists or its JSON is empty, so ServerCaller then filters
     * nothing.
     */
    Facts getReconciledFacts() {
        dbHelper.openDatabase(false);
        Facts result = new Facts();

        Cursor cursor = dbHelper.queryRows("reconciled_facts", new String[]{"facts"}, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("facts");
                if (columnIndex >= 0) {
                    String jsonFacts = cursor.getString(columnIndex);
                    if (!TextUtils.isEmpty(jsonFacts)) {
                        result.putAll(Utils.parseJsonToMap(jsonFacts));
                    }
                }

            }
            cursor.close();
        }

        dbHelper.closeDatabase();

        return result;
    }

    long countEvents() {
        dbHelper.openDatabase(false);
        long result = dbHelper.countRows("event_queue", null, null);
        dbHelper.closeDatabase();

        return result;
    }

    boolean hasPendingEvents() {
        dbHelper.openDatabase(false);
        // Any row that is not COMPLETE, such as INCOMPLETE or STAMPED, counts as pending.
        long numberOfIncompleteEvents = dbHelper.countRows("event_queue",
                "event_status!=?", new String[]{Event.EventStatus.COMPLETE.toString()});
        dbHelper.closeDatabase();

        return numberOfIncompleteEvents > 0;
    }
}
