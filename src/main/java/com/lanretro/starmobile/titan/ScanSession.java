/*
 * Holds one processor's jobs keyed by scan target id, the handler they are sent to, and a counter
 * for internal job ids. Results are gathered by copying every non-null job result, so jobs with no
 * result simply drop out.
 */
package com.lanretro.starmobile.titan;

import com.lanretro.starmobile.model.Scannable;
import com.lanretro.starmobile.stapler.StaplerException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScanSession {
    public final CommandHandler handler;
    public final Map<Long, ScanJob> jobs = new HashMap<>();

    public int nextJobId = 0;

    public ScanSession(QueryManager queryManager) {
        handler = queryManager.handler;
    }

    public List<Scannable> waitforResults() throws StaplerException {
        List<Scannable> results = new ArrayList<>();
        for (ScanJob job : jobs.values()) {
            if (job.result != null) {
                results.add(job.result);
            }
        }
        return results;
    }
}
