package com.lanretro.starmobile.stapler;

import android.content.Context;

import com.lanretro.starmobile.common.StarLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Decorates an IClassifier, forwarding every IClassifier call to the delegate and adding batching.
 * It captures the delegate's names at construction and keeps a map of claimed job trackers keyed
 * by job id. collectBatch fills that map and hands the whole map back once a flush condition
 * holds.
 */
public final class ClassifierWrapper implements IClassifier {
    IClassifier delegate;
    private Set<String> knownNames;
    Map<Long, JobTracker> pendingEntries;

    public ClassifierWrapper(IClassifier classifier) {
        this.delegate = classifier;
        knownNames = new HashSet<>();
        // Names are captured once here, so later changes to the delegate's getNames do not reach
        // knownNames. A null list leaves knownNames empty.
        List<String> names = classifier.getNames();
        if (names != null) {
            knownNames.addAll(names);
        }
        pendingEntries = new HashMap<>();
    }

    @Override
    public Object getAttribute(String attributeName) throws StaplerException {
        return delegate.getAttribute(attributeName);
    }

    @Override
    public List<String> getNames() {
        return delegate.getNames();
    }

    /**
     * Returns null when the tracker is not ready, is filtered out or is not claimed, or while the
     * batch is still filling. Otherwise it returns the accumulated map and starts a new one, so
     * the caller owns the returned map.
     */
    public Map<Long, JobTracker> collectBatch(JobTracker tracker, List<String> skippedClassifiers) {
        if (tracker.internalOnly || tracker.isReady(delegate.getName(), knownNames)) {

            boolean internalClassifier = tracker.internalOnly;
            boolean isMandated = tracker.includedClassifiers != null &&
                    tracker.includedClassifiers.contains(delegate.getName());
            // Internal-only jobs and classifiers listed in includedClassifiers skip canClassify,
            // as do classifiers with no known names.
            if (!internalClassifier && !isMandated) {
                // determine if filters should be executed
                if (!knownNames.isEmpty()) {
                    // The delegate gets a copy of the tracker's results list, so changes it makes
                    // to the list do not reach the tracker.
                    ArrayList<ClassifierAttributes> results = new ArrayList<>(tracker.results);
                    if (!delegate.canClassify(tracker.job, results)) {
                        tracker.skipClassifier(delegate.getName());
                        if (skippedClassifiers != null) {
                            skippedClassifiers.add(delegate.getName());
                        }
                        return null;
                    }
                }
            }
            int cacheSize = 1;
            try {
                // Falls back to 1, which flushes on every claim, when the attribute lookup throws
                // StaplerException.
                cacheSize = (Integer)delegate.getAttribute("CacheSize");
            } catch (StaplerException e) {
                StarLog.error("%s unable to get cache size", delegate.getName());
            }
            if (tracker.claimClassifier(delegate.getName())) {
                // Entries are keyed by job id, so a tracker whose id is already pending replaces
                // the earlier one without growing the batch.
                pendingEntries.put(tracker.jobId, tracker);
                // With CacheSize 3, the first two claimed trackers return null and the third
                // returns all three. An internal-only or flushed-queue tracker releases the batch
                // at once.
                if (tracker.internalOnly || tracker.queueFlushed || pendingEntries.size() >= cacheSize) {
                    Map<Long, JobTracker> returnValue = pendingEntries;
                    pendingEntries = new HashMap<>();
                    return returnValue;
                }
            }
        }
        return null;
    }

    @Override
    public void init(Context context, File dataDir) throws StaplerException {
        delegate.init(context, dataDir);
    }

    @Override
    public boolean accepts(ScanTarget target) {
        return delegate.accepts(target);
    }

    @Override
    public boolean canClassify(ScanTarget target, List<ClassifierAttributes> existingData) {
        return delegate.canClassify(target, existingData);
    }

    @Override
    public ClassificationProcessor getProcessor() {
        return delegate.getProcessor();
    }

    @Override
    public List<ClassifierAttributes> classify(ScanTarget target, List<ClassifierAttributes> existingData) {
        return delegate.classify(target, existingData);
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }
}
