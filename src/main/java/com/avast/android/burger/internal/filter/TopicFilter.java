/*
 * Declares the topic filter contract: setTopics installs rule strings, and matches tests a
 * sequence of event type numbers against them.
 */
package com.avast.android.burger.internal.filter;

import java.util.List;

/**
 * <p>A Topic filter allows to register a set of rules in type hierarchy to accept or reject accordingly a type
 * in general or any of its children.</p>
 * <p>Check {@link Rule#VALID_RULE} for a valid topic rule pattern.</p>
 */
public interface TopicFilter {

    /**
     * set of supported rules (either to reject or accept a type with type children based on the rule pattern)
     */
    void setTopics(List<String> filters);

    boolean matches(Iterable<Integer> eventTypes);
}
