/*
 * Maps a string key, named as a package name, to a list of items in insertion order, creating the
 * list on the first add for that key.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListMultiMap<T> implements Executable {
    public Map<String, List<T>> lists = new ConcurrentHashMap<String, List<T>>();

    /**
     * Returns a read-only view of the key's list, or null when the key has none; a null key makes
     * ConcurrentHashMap throw NullPointerException.
     */
    public final List<T> getList(String packageName) {
        if (lists.get(packageName) == null) {
            return null;
        }
        return Collections.unmodifiableList(lists.get(packageName));
    }

    @Override
    public final void execute() {
        CollectorUtils.clear3(lists);
    }

    /**
     * Duplicates are kept, and each key's items stay in the order they were added.
     */
    public final void add(String packageName, T item) {
        List<T> list = lists.get(packageName);
        if (list == null) {
            list = new LinkedList<T>();
            lists.put(packageName, list);
        }
        list.add(item);
    }
}
