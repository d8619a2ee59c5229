/*
 * Per-package usage statistics record: total and last-used times, score, count, launch and
 * foreground/background figures, and a list of timestamps. execute nulls every field and empties
 * the timestamp list in place, so the same list object is kept.
 */
package com.lanretro.starmobile.ncw.collector.model;

import com.lanretro.starmobile.ncw.collector.Executable;

import java.util.LinkedList;
import java.util.List;

public final class UsageStats2 implements Executable {
    public String packageName = null;
    private Integer uid = null;

    public Long totalTime = null;
    public Long lastUsed = null;
    public Double score = null;
    public Integer count = null;
    public List<Long> timestamps = new LinkedList<Long>();
    public Integer launches = null;
    public Integer foreground = null;
    public Integer background = null;

    @Override
    public final void execute() {
        packageName = null;
        uid = null;
        totalTime = null;
        lastUsed = null;
        score = null;
        count = null;
        launches = null;
        foreground = null;
        background = null;
        timestamps.clear();
    }
}
