/*
 * Keeps the in-memory list of registrations: one entry per entity and channel pair, each with its
 * callbacks, application id and pending events. Every method that touches the list is synchronized
 * on this instance. getCallbacks and getPendingEvents return the entry's own list rather than a
 * copy. buildRegistrationArray turns the list into the protobuf the long poller sends, reading
 * each revision from preferences written by storeRevision.
 */
package com.lanretro.spoc;

import android.content.Context;
import android.text.TextUtils;

import com.lanretro.spoc.messages.Spoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

class RegisterManager {
    /**
     * Holds RegisterEntry objects; register keeps at most one per entity and channel pair.
     */
    private final List entries = new ArrayList();

    /**
     * applicationId is overwritten by the latest register call for the pair; callbacks holds no
     * duplicates by equals.
     */
    static class RegisterEntry {
        String applicationId;
        final List callbacks = new ArrayList();
        int channel;
        String entity;
        final List pendingEvents = new ArrayList();
    }

    synchronized boolean isEmpty() {
        return this.entries.isEmpty();
    }

    /**
     * Matches entity by equals and channel exactly; a null entity argument matches nothing.
     */
    synchronized boolean contains(String entity, int channel) {
        Iterator it = this.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                RegisterEntry entry = (RegisterEntry) it.next();
                if (entry.entity.equals(entity) && entry.channel == channel) {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a new list, so callers can iterate it after the lock is released, though the entries
     * inside are the live ones.
     */
    synchronized List findEntriesByCallback(SPOC.Callback callback) {
        List foundedEntries;
        foundedEntries = new ArrayList();
        for (RegisterEntry entry : (List<RegisterEntry>) this.entries) {
            if (entry.callbacks.indexOf(callback) != -1) {
                foundedEntries.add(entry);
            }
        }
        return foundedEntries;
    }

    /**
     * Returns the entry's own pendingEvents list, so anything a caller adds is stored on the
     * entry. An unknown pair gets the immutable Collections.EMPTY_LIST, which rejects add.
     */
    synchronized List getPendingEvents(String entity, int channel) {
        Iterator it = this.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                RegisterEntry entry = (RegisterEntry) it.next();
                if (entry.entity.equals(entity) && entry.channel == channel) {
                    return entry.pendingEvents;
                }
            } else {
                return Collections.EMPTY_LIST;
            }
        }
    }

    /**
     * Returns the live callback list for the pair, or the immutable empty list when no entry
     * matches.
     */
    synchronized List getCallbacks(String entity, int channel) {
        Iterator it = this.entries.iterator();
        while (true) {
            if (it.hasNext()) {
                RegisterEntry entry = (RegisterEntry) it.next();
                if (entry.entity.equals(entity) && entry.channel == channel) {
                    return entry.callbacks;
                }
            } else {
                return Collections.EMPTY_LIST;
            }
        }
    }

    // Removes the callback from every entry; an entry whose only callback it was is dropped.
    synchronized boolean unregister(SPOC.Callback callback) {
        // Example: if entry A has callbacks [c1, c2] and entry B only [c1], unregister(c1) leaves
        // A with [c2], removes B and returns true.
        boolean result = false;
        Iterator<RegisterEntry> iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            RegisterEntry entry = iterator.next();
            if (entry.callbacks.indexOf(callback) != -1) {
                if (entry.callbacks.size() > 1) {
                    entry.callbacks.remove(callback);
                } else {
                    iterator.remove();
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Registering a known pair again updates its applicationId and adds the callback only if
     * absent, so registering the same callback twice leaves a single copy.
     */
    synchronized void register(String entity, int channel, String applicationId, SPOC.Callback callback) {
        for (RegisterEntry entry : (List<RegisterEntry>) this.entries) {
            if (entry.entity.equals(entity) && entry.channel == channel) {
                entry.applicationId = applicationId;
                if (entry.callbacks.indexOf(callback) == -1) {
                    entry.callbacks.add(callback);
                }
                return;
            }
        }
        RegisterEntry newEntry = new RegisterEntry();
        newEntry.entity = entity;
        newEntry.channel = channel;
        newEntry.applicationId = applicationId;
        newEntry.callbacks.add(callback);
        this.entries.add(newEntry);
    }

    /**
     * registrationId decides the extra fields. When it is null or empty, as from LongPoller, only
     * channel, revision and entity are set. Otherwise each registration also gets its
     * applicationId when present, plus one FCM notification service at HIGH priority.
     */
    synchronized Spoc.SpocRegistrationArray buildRegistrationArray(Context context, String registrationId) {
        Spoc.SpocRegistrationArray.Builder arrayBuilder;
        arrayBuilder = Spoc.SpocRegistrationArray.newBuilder();
        List registrations = new ArrayList();
        for (RegisterEntry entry : (List<RegisterEntry>) this.entries) {
            int storedRevision = getRevision(context, entry.entity, entry.channel);
            Spoc.SpocRegistration.Builder registrationBuilder = Spoc.SpocRegistration.newBuilder().setChannel(entry.channel).setRevision(storedRevision).setEntity(entry.entity);
            if (!TextUtils.isEmpty(registrationId)) {
                if (!TextUtils.isEmpty(entry.applicationId)) {
                    registrationBuilder.setApplicationID(entry.applicationId);
                }
                registrationBuilder.addNotificationService(Spoc.NotificationService.newBuilder().setRegistrationID(registrationId).setPriority(Spoc.MessagePriority.HIGH).setServiceType(Spoc.NotificationServiceType.NS_FCM));
            }
            registrations.add((Spoc.SpocRegistration) registrationBuilder.build());
        }
        // Sorting by entity makes the order independent of registration order; Collections.sort is
        // stable, so entries sharing an entity keep their insertion order.
        Collections.sort(registrations, new Comparator<Spoc.SpocRegistration>() {
            @Override
            public int compare(Spoc.SpocRegistration k1, Spoc.SpocRegistration k2) {
                return k1.getEntity().compareTo(k2.getEntity());
            }
        });
        arrayBuilder.addAllRegistration(registrations);
        return arrayBuilder.build();
    }

    synchronized void clear() {
        this.entries.clear();
    }

    /**
     * Revisions are keyed as entity + ":" + channel; for example, entity "a" on channel 3 uses key
     * "a:3". These two methods are not synchronized and touch only preferences, not the entries
     * list.
     */
    void storeRevision(Context context, String entity, int channel, int revision) {
        String key = entity + ":" + channel;
        new Utilities(context).putPrefInt(key, revision);
    }

    int getRevision(Context context, String entity, int channel) {
        String key = entity + ":" + channel;
        return new Utilities(context).getPrefInt(key);
    }
}
