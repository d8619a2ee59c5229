/*
 * Wraps the storage provider and the urgent-event tracker into the queue used by Lifecycle and
 * EventPopulator. Events are stored INCOMPLETE, later stamped, then given facts, and each new
 * event's trigger time is recorded under its storage id.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;

final class EventQueue {

    private LifecycleUrgentEventTracker urgentTracker;
    private StorageProvider storage;

    EventQueue(Context context) {
        urgentTracker = new LifecycleUrgentEventTracker(context);
        storage = new StorageProvider(context);
    }

    void addEvent(String eventName) {
        Event.EventStatus status = Event.EventStatus.INCOMPLETE;
        Event event = new Event(eventName, status);
        long id = storage.enqueueEvent(event);
        // An id below 1 means the insert failed; the tracker is never touched in that case.
        if (id < 1) {
            throw new IllegalStateException("Failed to add Event");
        }
        // Rebuilt with the stored id because the urgent tracker keys trigger times by event id.
        event = new Event(id, eventName, null, status);
        urgentTracker.setEvent(event);
        urgentTracker.recordTriggerTime();
    }

    /**
     * Returns the result of deleting the first stored event, so each call removes one event.
     */
    boolean isPending() {
        return storage.deleteFirstEvent();
    }

    Event getEvent() {
        return storage.getFirstEvent();
    }

    boolean hasEvents() {
        return storage.hasPendingEvents();
    }

    boolean needsTask() {
        return storage.hasCompleteEvent();
    }

    void reset() {
        this.storage.markIncompleteEventsStamped();
    }

    void saveFacts(Facts facts) {
        storage.markStampedEventsComplete(facts);

    }

    boolean isQueueEmpty() {
        return storage.countEvents() == 0;
    }
}
