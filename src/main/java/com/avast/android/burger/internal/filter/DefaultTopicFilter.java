/*
 * Keeps a list of topic strings and the rules parsed from them, guarded by a read-write lock. Many
 * matches calls can run at once, while setTopics replaces both fields under the write lock.
 * setTopics skips reparsing when the new list holds the same strings as the current one. matches
 * reports whether any parsed reject rule fits the given event type path. Until a non-null list is
 * set, rules stays null and matches returns false.
 */
package com.avast.android.burger.internal.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DefaultTopicFilter implements TopicFilter {

    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private final Lock writeLock = lock.writeLock();

    private final Lock readLock = lock.readLock();

    private List<String> topics = null;

    private List<Rule> rules;

    public DefaultTopicFilter() {
        this(null); // empty filter
    }

    DefaultTopicFilter(List<String> topics) {
        setTopics(topics);
    }

    /**
     * Order is ignored, so ["-1", "-2"] and ["-2", "-1"] count as unchanged. A first call, where
     * current is null, or a size change always counts as changed.
     */
    private static boolean hasChanged(List<String> topics, List<String> currentTopics) {
        if (currentTopics == null || topics.size() != currentTopics.size()) {
            return true;
        }
        for (String topic : currentTopics) {
            if (!topics.contains(topic)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTopics(List<String> topics) {
        // A null list is ignored and keeps the previous topics, so the no-argument constructor
        // leaves the filter empty.
        if (topics == null) {
            return;
        }

        boolean isSameTopics;
        readLock.lock();
        try {
            isSameTopics = !hasChanged(topics, this.topics);
        } finally {
            readLock.unlock();
        }

        if (isSameTopics) {
            return;
        }

        writeLock.lock();
        try {
            this.topics = topics;

            List<Rule> rules = new ArrayList<>();
            if (!topics.isEmpty()) {
                for (String topic : topics) {
                    Rule rule = Rule.parse(topic);
                    // Topics that Rule.parse turns into null are dropped, so an empty list or
                    // all-invalid topics give an empty rule list.
                    if (rule != null) {
                        rules.add(rule);
                    }
                }
            }

            this.rules = rules;
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public boolean matches(Iterable<Integer> eventTypes) {
        readLock.lock();
        try {
            // Null only before any non-null topic list has been set.
            if (rules == null) {
                return false;
            }

            for (Rule rule : rules) {
                if (Rule.REJECT == rule.type && rule.matches(eventTypes)) {
                    // true as soon as a reject rule matches
                    return true;
                }
            }
        } finally {
            readLock.unlock();
        }

        return false;
    }

}
