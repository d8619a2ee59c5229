package com.lanretro.starmobile.stapler;

import com.lanretro.starmobile.common.StarLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds job scanning status in Stapler context.
 */
public final class JobTracker {

    /**
     * The scan target this tracker follows; its id and payload are read once in the constructor.
     */
    ScanTarget job;

    /** Job id, used as hashing key. */
    Long jobId;

    /** Marks job is canceled, claim/queue/run/finish will have no effects. */
    private boolean canceled;

    /** Marks job queue has flushed, flush cannot run twice. */
    boolean queueFlushed;

    /** Marks job has been claimed by at least one classifier. */
    boolean claimed;

    /** Marks job as of internal type and internal scan. */
    boolean internalOnly;

    /** Classifiers that claimed the job. */
    Set<String> claimedClassifiers;

    /** Classifiers that queued the job. */
    private Set<String> queuedClassifiers;

    /**
     * Those who actually handling the job and going to pass results back.
     */
    private Set<String> runningClassifiers;

    /** Classifiers that finished the job. */
    private Set<String> finishedClassifiers;

    /** Names of classifiers in the order their results arrived. */
    private List<String> resultOrder;

    /**
     * Parallel to resultOrder: entry i is the result of the classifier named at index i, so both
     * lists must grow together.
     */
    List<ClassifierAttributes> results;

    /** Running task of each classifier. */
    private Map<String, ClassifierTask> runners;

    /** Screen out those who will not handle this job. */
    Set<String> excludedClassifiers;

    /** Only call the classifiers in this list. */
    Set<String> includedClassifiers;

    /**
     * The owning Stapler, used to dispatch batches, collect results and finish the job.
     */
    private Stapler stapler;

    /**
     * Tracker constructor.
     * @param parent Stapler owning the job
     * @param target ScanTarget backend
     */
    public JobTracker(Stapler parent, ScanTarget target) {
        stapler = parent;
        job = target;
        jobId = job.getId();

        canceled = false;
        queueFlushed = false;
        claimed = false;
        finished = false;
        internalOnly = false;

        claimedClassifiers = new HashSet<String>();
        queuedClassifiers = new HashSet<String>();
        runningClassifiers = new HashSet<String>();
        finishedClassifiers = new HashSet<String>();
        resultOrder = new ArrayList<String>();
        results = new ArrayList<ClassifierAttributes>();
        runners = new HashMap<String, ClassifierTask>();

        // decide which type of classifiers we should call
        StringTransformer payload = (StringTransformer) job.getPayload();
        String exclude = payload.transform("exclude_classifier");
        String include = payload.transform("include_classifier");
        // Exclusion wins if both tags are present, but validateJob rejects that case, so at most
        // one of the two sets is ever non-null.
        if (exclude != null) {
            excludedClassifiers = new HashSet<String>(Arrays.asList(exclude.split(" ")));
        } else if (include != null) {
            includedClassifiers = new HashSet<String>(Arrays.asList(include.split(" ")));
        }

        // is job only scanned locally
        String jobType = payload.transform("type");
        String jobScan = payload.transform("scan");
        // Never throws here on a missing tag, because classify runs validateJob first and that
        // rejects a null "type" or "scan".
        if (jobType.equals("internal") && jobScan.equals("internal")) {
            internalOnly = true;
        }
    }

    /**
     * Returns a copy so callers can iterate while claimClassifier removes names from the live set.
     */
    public final synchronized Set<String> getClaimedClassifiers() {
        // make a copy to avoid external concurrent modification issue
        return new HashSet(claimedClassifiers);
    }

    /**
     * Classifier done with the job, mark record and pass back results.
     * @param name String classifier name.
     * @param attrs Result object of a single classifier.
     */
    public final void finishClassifier(String name, ClassifierAttributes attrs) {
        // The canceled flag is checked before taking the lock, so a canceled job records nothing
        // and never reaches finishJob.
        if (canceled) {
            StarLog.debug("Ignore finish. Job canceled.");
            return;
        }

        synchronized (this) {
            // only do log reminder, doesn't wanna throw here
            if (!runningClassifiers.remove(name)) {
                StarLog.error("Not active %s", name);
            }
            runners.remove(name);

            // a second finish is not expected
            if (!finishedClassifiers.add(name)) {
                StarLog.error("Double finish %s", name);
            }

            // A null result still marks the classifier finished, but adds nothing to resultOrder,
            // so postClassify is skipped for it.
            if (attrs != null) {
                resultOrder.add(name);
                results.add(attrs);
            }
        }

        // Dispatch is repeated while it reports names into the list, and stops on the first round
        // that leaves the list empty.
        boolean hasClaimed;
        synchronized (this) {
            hasClaimed = !claimedClassifiers.isEmpty();
        }
        if (hasClaimed) {
            // ask if anybody have job queued
            List<String> names = new ArrayList<String>();
            while (true) {
                names.clear();
                stapler.dispatch(this, names);
                if (names.isEmpty()) {
                    break;
                }
            }
        }

        // all works done
        synchronized (this) {
            if (!queuedClassifiers.isEmpty() || !runningClassifiers.isEmpty()) {
                return;
            }
        }

        // handle final result only once
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }

        // collectResults may return a different list, so the field is replaced rather than
        // updated.
        results = stapler.collectResults(this, resultOrder, results);

        boolean override = false;
        // A single result with priority 0 makes the whole list replace the job's results. Dummy
        // results carry codes 5, 6 or 7, so they never trigger this.
        for (ClassifierAttributes r : results) {
            // replace results when any result has code 0
            if (r.getPriority() != 0) {
                continue;
            }

            override = true;
            break;
        }

        // finishJob returns false if the job was already removed or Stapler is not running, and
        // then no results reach the job.
        if (stapler.finishJob(job)) {
            if (override) {
                // replace classifier results
                job.setResults(results);
            } else {
                job.addResults(results);
            }
        }
    }

    /**
     * Classifier signaled to claim the job, move it into queue.
     * @param name String classifier name.
     * @return true if everything sounds good, otherwise false.
     */
    public final synchronized boolean claimClassifier(String name) {
        if (canceled) {
            StarLog.error("Ignore queue. Job canceled.");
            return false;
        }

        if (!claimedClassifiers.remove(name)) {
            StarLog.error("Not claimed %s", name);
        }

        if (!queuedClassifiers.add(name)) {
            StarLog.error("Double queue %s", name);
        }

        return true;
    }

    /**
     * Classifier activated by running task, move it into running list and make records.
     * @param name String classifier name.
     * @param task ClassifierTask to run.
     * @return true if activated, otherwise false.
     */
    public final synchronized boolean activateClassifier(String name, ClassifierTask task) {
        if (canceled) {
            StarLog.error("Ignore activate. Job canceled.");
            return false;
        }

        if (!queuedClassifiers.remove(name)) {
            StarLog.error("Not queued %s", name);
        }

        if (!runningClassifiers.add(name)) {
            StarLog.error("Double run %s", name);
        }

        // keep which task is running on this job
        runners.put(name, task);
        return true;
    }

    /** Marks job has finished. */
    private boolean finished;

    /**
     * Checks if job is ready to dispatch to certain classifier.
     * @param current String Classifier name which is ready.
     * @param set Set of names who are marked available.
     * @return true if ready, otherwise false.
     */
    public final boolean isReady(String current, Set<String> set) {
        synchronized (this) {
            if (canceled) {
                StarLog.error("Ignore ready. Job canceled.");
                return false;
            }

            // current classifier must have claimed the job
            if (!claimedClassifiers.contains(current)) {
                StarLog.debug("Not in claimed %s", current);
                return false;
            }

            // return false, if any other classifier is processing the job
            // or about to process the job
            for (String x : set) {
                if (claimedClassifiers.contains(x)
                        || queuedClassifiers.contains(x)
                        || runningClassifiers.contains(x)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Get an instant snapshot of queued classifiers.
     * @return set of Classifier names that are in queued state.
     */
    public final synchronized Set<String> getQueuedClassifiers() {
        return new HashSet(queuedClassifiers);
    }

    /**
     * Moves a classifier from claimed straight to finished. It adds no result, so postClassify is
     * never called for it.
     */
    public final synchronized void skipClassifier(String name) {
        if (!claimedClassifiers.remove(name)) {
            StarLog.error("Not claimed/skip %s", name);
        }
        if (!finishedClassifiers.add(name)) {
            StarLog.error("Double finish %s", name);
        }
    }

}
