/*
 * Accumulates two independent sequences of ints in insertion order, with every method synchronized
 * on the instance so adds from several threads do not interleave. The getters return read-only
 * views of the live lists, and execute passes both lists to CollectorUtils.clear3 while keeping
 * the references.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * This class allows storing two int lists of values.
 */
public class IntCollector implements Executable {
    private List<Integer> firstValues = new LinkedList<Integer>();
    private List<Integer> secondValues = new LinkedList<Integer>();

    @Override
    public final synchronized void execute() {
        CollectorUtils.clear3((Object) firstValues);
        CollectorUtils.clear3((Object) secondValues);
    }

    public final synchronized void addFirst(final int value) {
        firstValues.add(value);
    }

    /**
     * The view is not a copy: values added later appear in it.
     */
    public final synchronized Collection<Integer> getFirst() {
        return Collections.unmodifiableCollection(firstValues);
    }

    public final synchronized void addSecond(final int value) {
        secondValues.add(value);
    }

    public final synchronized Collection<Integer> getSecond() {
        return Collections.unmodifiableCollection(secondValues);
    }
}
