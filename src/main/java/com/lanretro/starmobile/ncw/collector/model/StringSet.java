/*
 * A set of distinct strings tagged with an int key that is fixed at construction; execute passes
 * the set to CollectorUtils.clear3 and keeps the reference.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.HashSet;
import java.util.Set;

public final class StringSet implements Executable {
    private final int key;

    public Set<String> names = new HashSet<String>();

    public StringSet(final int key) {
        super();
        this.key = key;
    }

    @Override
    public final void execute() {
        CollectorUtils.clear3((Object) names);
    }
}
