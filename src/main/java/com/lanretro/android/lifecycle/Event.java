package com.lanretro.android.lifecycle;

/**
 * One queued lifecycle event: its storage id, name, the facts attached to it and its status.
 */
class Event {

    /**
     * Stages of a queued event: stored, stamped for a task, then completed with facts.
     */
    enum EventStatus {
        INCOMPLETE,
        STAMPED,
        COMPLETE
    }

    private final long id;
    private final String name;
    private final Facts facts;
    private final EventStatus status;

    Event(String name, EventStatus status) {
        this(0, name, new Facts(), status);
    }

    Event(long id, String name, Facts facts, EventStatus status) {
        this.id = id;
        this.name = name;
        this.facts = facts;
        this.status = status;
    }

    long getId() {
        return id;
    }

    String getName() {
        return name;
    }

    Facts getFacts() {
        return facts;
    }

    EventStatus getStatus() {
        return status;
    }
}
