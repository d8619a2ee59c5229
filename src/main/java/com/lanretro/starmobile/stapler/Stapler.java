package com.lanretro.starmobile.stapler;

import android.content.Context;

import com.lanretro.starmobile.common.CodedException;
import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.mobconfig.MobConfigListener;
import com.lanretro.starmobile.common.mobconfig.MobConfigProvider;
import com.lanretro.starmobile.common.mobconfig.connectivity.ConnectivityProbes;
import com.lanretro.starmobile.common.utils.PartnerKey;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Manage job distributions and back up loaded classifiers.
 *
 * All public interfaces in this class should be thread safe, use internal or hidden methods
 * to avoid race issues.
 */
public class Stapler implements ClassifierManager {

    private final Context context;
    /**
     * IDLE until setClassifierData succeeds, then RUNNING. classify, initialize and
     * enableClassifier all require RUNNING.
     */
    private int state = RunState.IDLE;

    /**
     * Thread count of the executor created in setClassifierData.
     */
    private int poolSize = 8;
    /**
     * classify rejects new jobs with code 9 once this many jobs are tracked.
     */
    private int maxJobs = 512;
    /**
     * Stays null until setClassifierData, so nothing may be scheduled before then.
     */
    ScheduledThreadPoolExecutor executor;

    private ClassifierLoader registry;
    private MobConfigListener mobConfig;

    private Map<String, ClassifierWrapper> classifiers;
    private Map<Long, JobTracker> jobs;

    String workingDir;

    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built instance.
     */
    private volatile static Stapler stapler = null;

    private Stapler(Context context) {
        // prefer the application context
        if (context.getApplicationContext() != null) {
            this.context = context.getApplicationContext();
        } else {
            this.context = context;
        }
        classifiers = new HashMap<String, ClassifierWrapper>();
        jobs = new HashMap<Long, JobTracker>();
    }

    /**
     * Only the first caller's context is kept; later calls ignore their argument.
     */
    public static Stapler getInstance(Context context) {
        synchronized (Stapler.class) {
            if (stapler == null) {
                stapler = new Stapler(context);
            }
        }
        return stapler;
    }

    /**
     * Flush queued jobs in Stapler, run all of them.
     */
    private void flushQueue(JobTracker tracker) {
        // Set before flushing, so a second flush of the same tracker does nothing.
        if (tracker.queueFlushed) {
            return;
        }
        tracker.queueFlushed = true;

        // flush all queued jobs within classifiers
        Set<String> queued = tracker.getQueuedClassifiers();
        Map<Long, JobTracker> joblist;
        for (String name : queued) {
            ClassifierWrapper wrapper = classifiers.get(name);

            // Takes the classifier's whole pending map, not just this job, so every job waiting on
            // that classifier joins one batch. A fresh map replaces it for later jobs.
            if (wrapper.pendingEntries.containsKey(tracker.jobId)) {
                joblist = wrapper.pendingEntries;
                wrapper.pendingEntries = new HashMap<Long, JobTracker>();
            } else {
                joblist = null;
                StarLog.debug("Job not found in queue %s", wrapper.delegate.getName());
            }

            if (joblist != null) {
                StarLog.info("Classifier '%s' queue flushed, schedule jobs.", name);
                scheduleJobs(name, wrapper, joblist);
            }
        }
    }

    /**
     * Schedule a batch of jobs running in a single thread.
     * @param name Classifier name
     * @param wrapper ClassifierWrapper
     * @param joblist A collection of pending jobs
     */
    private void scheduleJobs(String name, ClassifierWrapper wrapper, Map<Long, JobTracker> joblist) {
        StarLog.debug("Schedule (%d) '%s' jobs.", joblist.size(), name);

        // A processor is fetched for each batch and handed to the task along with that batch.
        ClassificationProcessor instance = wrapper.getProcessor();
        ClassifierTask task = new ClassifierTask(this, wrapper, instance, joblist);
        executor.submit(task);
    }

    /**
     * Reports each loaded classifier's version to mobConfig, keyed by name.
     */
    private void persistClassifiers() {
        Map<String, Integer> versions = new HashMap<String, Integer>();
        for (ClassifierWrapper wrapper : classifiers.values()) {
            versions.put(wrapper.getName(), wrapper.getVersion());
        }
        mobConfig.setModuleVersions(versions);
    }

    /**
     * Collects results from claimed classifiers for a certain job.
     * @param tracker JobTracker of the job
     * @param order A collected list of classifier(s) that had responded the job
     * @param results A sparse array of results, be same as order.
     * @return An accumulated results list.
     */
    public final List<ClassifierAttributes> collectResults(
            JobTracker tracker, List<String> order, List<ClassifierAttributes> results) {
        // When not running, results are returned unchanged and postClassify is skipped.
        if (state != RunState.RUNNING) {
            StarLog.error("Stapler not running.");
            return results;
        }

        ClassifierWrapper wrapper;
        // Each classifier, in the order its result arrived, gets the list produced by the one
        // before. For order [a, b], b sees a's output.
        for (String n : order) {
            wrapper = classifiers.get(n);
            results = wrapper.delegate.classify(tracker.job, results);
        }

        return results;
    }

    /**
     * Flush the queues of all tracked jobs, scheduling the jobs already accumulated.
     */
    @Override
    public void initialize() throws StaplerException {
        synchronized (this) {
            if (state != RunState.RUNNING) {
                throw new StaplerException("Stapler is not running.", 1);
            }

            for (JobTracker tracker : jobs.values()) {
                flushQueue(tracker);
            }
        }
    }

    /**
     * Throws job to Stapler for scanning, delegate it to certain classifiers.
     * @param job Job handler.
     * @throws StaplerException when the job is invalid or cannot be handled, or Stapler is not running or busy.
     */
    @Override
    public void classify(ScanTarget job) throws StaplerException {
        synchronized (this) {
            if (state != RunState.RUNNING) {
                throw new StaplerException("Stapler is not running.", 1);
            }

            // verify job
            JobHelper.validateJob(job);
            StarLog.debug("Queue job %s", JobHelper.describeJob(job));

            // The capacity check comes before the duplicate check, so a full queue reports code 9
            // even for a duplicate id.
            if (jobs.size() >= maxJobs) {
                StarLog.error("Stapler busy. Current queue size : %d", jobs.size());
                throw new StaplerException("Stapler job queue full, flush or wait or cancel jobs.", 9);
            }

            if (jobs.containsKey(job.getId())) {
                StarLog.error("Duplicate job found #ID %d", job.getId());
                throw new StaplerException("Duplicate job found in queue.", 1);
            }

            // track jobs
            JobTracker tracker = new JobTracker(this, job);
            // Exclude and include tags filter by map key first; canHandle is asked only for
            // classifiers that pass.
            for (String name : classifiers.keySet()) {
                // skip those who are excluded
                boolean test = true;
                if (tracker.excludedClassifiers != null && tracker.excludedClassifiers.contains(name)) {
                    test = false;
                }
                // include only those listed
                else if (tracker.includedClassifiers != null && !tracker.includedClassifiers.contains(name)) {
                    test = false;
                }
                if (!test) {
                    continue;
                }

                // filter further by classifier implementation
                ClassifierWrapper wrapper = classifiers.get(name);
                if (wrapper.delegate.accepts(tracker.job)) {
                    // The claimed set holds delegate.getName(), and dispatch later looks that name
                    // up in the map, so the two names must match.
                    String cn = wrapper.delegate.getName();
                    if (!tracker.claimedClassifiers.add(cn)) {
                        StarLog.error("Double claim %s", cn);
                    }
                    tracker.claimed = true;
                }
            }

            // A job no classifier claims is never tracked, and the caller gets code 1.
            if (!tracker.claimed) {
                StarLog.error("No claims for job #ID %d", tracker.jobId);
                throw new StaplerException("Nobody interested on this job.", 1);
            }

            // keep record of who are interested
            // going to discard it upon finishJob()
            jobs.put(tracker.jobId, tracker);

            // dispatch jobs to claimed, queue, or run
            dispatch(tracker, null);
        }
    }

    /**
     * Dispatch job to the classifiers that claimed it.
     * @param tracker Current job tracker.
     * @param dockList List handed to each classifier when collecting its batch.
     */
    public final void dispatch(JobTracker tracker, List<String> dockList) {
        synchronized (this) {
            // Iterates over a copy so the tracker's claimed set can change during the loop.
            Set<String> queued = tracker.getClaimedClassifiers();

            ClassifierWrapper wrapper;
            Map<Long, JobTracker> joblist;
            for (String name : queued) {
                wrapper = classifiers.get(name);

                // schedule the batch if the classifier queue is ready
                joblist = wrapper.collectBatch(tracker, dockList);
                if (joblist == null) {
                    continue;
                }

                StarLog.debug("Classifier '%s' queue full, schedule jobs.", name);
                scheduleJobs(name, wrapper, joblist);
            }
        }
    }

    @Override
    public synchronized void enableClassifier(String name) throws StaplerException {
        if (state != RunState.RUNNING) {
            throw new StaplerException("Stapler is not running.", 1);
        }
        ClassifierLoader loader = this.registry;
        // The class is instantiated reflectively, which needs an accessible no-argument
        // constructor.
        Class classifierClass = loader.classifierClasses.get(name);
        if (classifierClass == null) {
            throw new StaplerException("Unknown classifier.", 1);
        }
        try {
            loader.enableClassifier((IClassifier) classifierClass.newInstance(), false);
        } catch (StaplerException se) {
            throw se;
        } catch (Throwable t) {
            throw new StaplerException(t);
        }
        // Picks up the wrapper map again so the new classifier takes part in later dispatches.
        classifiers = registry.classifierWrappers;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getName() {
        return "Stapler";
    }

    @Override
    public synchronized void setClassifierData(String dirPath, String partnerKey) throws StaplerException {
        // Allowed only from IDLE, so setup runs at most once successfully.
        if (state != RunState.IDLE) {
            throw new StaplerException("Stapler initialized already.", 1);
        }
        this.workingDir = dirPath;
        registry = new ClassifierLoader(context, new File(workingDir));
        registry.loadClassifiers();
        classifiers = registry.classifierWrappers;

        // update classifiers in mobConfig
        try {
            PartnerKey.setPartnerKey(partnerKey);
            mobConfig = MobConfigProvider.getInstance(context);
            persistClassifiers();
            mobConfig.refreshModules(ConnectivityProbes.reachableTypes);
        } catch (CodedException e) {
            StarLog.errorWithThrowable("Initialize mobconfig for common module failed", e);
            // Only error 707 aborts, with code 11, and state stays IDLE so setup can be retried.
            // Other mobconfig errors are only logged.
            if (e.getErrorCode() == 707) {
                throw new StaplerException("Authentication failure", e, 11);
            }
        }

        // create executor pool
        executor = (ScheduledThreadPoolExecutor) Executors.newScheduledThreadPool(poolSize);

        // Set last, so RUNNING is never seen before the executor exists.
        state = RunState.RUNNING;
    }

    /**
     * Finish job with proper results, handle timeout and failure.
     * @param job ScanTarget backend
     * @return true if everything sounds good, otherwise false.
     */
    public final synchronized boolean finishJob(ScanTarget job) {
        if (state != RunState.RUNNING) {
            StarLog.error("Stapler not running.");
            return false;
        }

        StarLog.debug("Finish job %s", JobHelper.describeJob(job));

        // Removing the job makes a second call return false, so results are delivered at most once
        // per job.
        if (jobs.remove(job.getId()) == null) {
            StarLog.error("Job not exist #ID %d", job.getId());
            return false;
        }

        return true;
    }

    // Stapler run states
    static final class RunState {
        protected RunState() {}

        public static final int IDLE = 1;
        public static final int RUNNING = 2;
        public static final int STOPPED = 3;

        private static final int[] VALUES = {IDLE, RUNNING, STOPPED};
    }

}
