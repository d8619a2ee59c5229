/*
 * Ordered list of strings in which add, the read-only view and the reset are all synchronized on
 * the instance; execute passes the list to CollectorUtils.clear3.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class StringCollector implements Executable {
    private final List<String> items = new LinkedList<String>();

    @Override
    public final synchronized void execute() {
        CollectorUtils.clear3((Object) items);
    }

    public final synchronized void add(String item) {
        items.add(item);
    }

    public final synchronized List<String> getItems() {
        // A live view: strings added later appear in it.
        return Collections.unmodifiableList(items);
    }
}
