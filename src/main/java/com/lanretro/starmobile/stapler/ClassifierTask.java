package com.lanretro.starmobile.stapler;

import android.net.TrafficStats;

import com.lanretro.starmobile.common.StarLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * ClassifierTask maintains a single classifier with set of pending jobs.
 */
public final class ClassifierTask implements Runnable {

    private String classifierName;
    private int classifierVersion;

    Stapler stapler;
    /**
     * Handle of this same task rescheduled as the timeout. It is canceled once the batch completes
     * first.
     */
    ScheduledFuture<?> timeoutFuture;
    ClassificationProcessor classifier;
    /**
     * Answered jobs are removed, so whatever remains gets dummy results.
     */
    private Map<Long, JobTracker> pendingJobs;

    /** Timeout of a batch, in seconds. */
    int timeoutSeconds;

    /** Marks task has started. */
    boolean started;

    /** Marks tasks has timeout. */
    boolean timedOut;

    /** Marks task has completed. */
    boolean completed;

    /**
     * Dummy result for a job the classifier could not handle.
     * The job id is returned as timestamp. Enabled always false.
     */
    final static class ClassifierResult implements ClassifierAttributes {
        /**
         * Holds the job id, which is how run() matches a response to its tracker.
         */
        @Override
        public long getTimestamp() {
            return jobId;
        }

        @Override
        public Object getAttribute(String name) {
            return extras.get(name);
        }

        @Override
        public int getPriority() {
            // The error code serves as priority. Codes 5, 6 and 7 are nonzero, so dummy results
            // never replace the job's results.
            return errorCode;
        }

        @Override
        public int getVersion() {
            return version;
        }

        @Override
        public String getName() {
            return classifierName;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        /**
         * Initialize attributes for a dummy result.
         * @param name Classifier name for empty results.
         * @param version Classifier version for empty results.
         * @param id ScanTarget id for empty results.
         * @param error Error code for each failure condition.
         */
        public ClassifierResult(String name, int version, long id, int error) {
            classifierName = name;
            this.version = version;
            jobId = id;
            errorCode = error;

            extras = new HashMap<String, Object>();
        }

        private long jobId;
        private int errorCode;
        private String classifierName;
        private int version;

        /**
         * Those extra data not belonging to reserved ones.
         */
        private Map<String, Object> extras;
    }

    public ClassifierTask(Stapler stapler, ClassifierWrapper wrapper,
                ClassificationProcessor classifier, Map<Long, JobTracker> dispatch) {
        this.stapler = stapler;
        this.classifierName = wrapper.getName();
        this.classifierVersion = wrapper.getVersion();

        this.classifier = classifier;
        this.pendingJobs = dispatch;
        // 10 * 60 = 600 seconds per batch.
        this.timeoutSeconds = 10 * 60;
    }

    /**
     * Pass in dummy results for a bunch of jobs/jobTrackers.
     * @param code Results code.
     * @param jobs Pending jobs with jobTrackers.
     */
    private void passDummyResults(int code, Collection<JobTracker> jobs) {
        Long id;
        ClassifierResult dummy;

        for (JobTracker job : jobs) {
            id = job.jobId;
            StarLog.error("Pass '%s' dummy results for job %d, error : %d", classifierName, id, code);
            dummy = new ClassifierResult(classifierName, classifierVersion, id, code);
            job.finishClassifier(classifierName, dummy);
        }
    }

    /**
     * Run a batch of jobs. When run again by the timeout, fail the pending jobs.
     */
    @Override
    public final void run() {
        StartRun:
        {
            // Tags this thread's network traffic with its thread id, truncated to int.
            TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());

            // synchronized double run protection
            synchronized (this) {
                // A second run of this Runnable can only come from the scheduled timeout. If the
                // batch already completed, it does nothing; otherwise it fails every pending job
                // with code 5.
                if (started) {
                    if (completed) {
                        break StartRun;
                    }
                    timedOut = true;

                    for (Map.Entry<Long, JobTracker> entry : pendingJobs.entrySet()) {
                        JobTracker job = entry.getValue();
                        classifier.process(job.job);
                    }

                    // pass current job queue with all dummy results
                    passDummyResults(5, pendingJobs.values());
                    break StartRun;
                }
            }

            // take only jobs that could be activated
            List<ScanTarget> workload = new ArrayList<ScanTarget>();
            ScanTarget active;
            JobTracker tracker;
            for (Map.Entry<Long, JobTracker> entry : pendingJobs.entrySet()) {
                tracker = entry.getValue();
                active = tracker.job;
                // Activation fails only for a canceled job. Such a job stays pending, and its
                // later dummy result is ignored by finishClassifier.
                if (!tracker.activateClassifier(classifierName, this)) {
                    StarLog.debug("Skip job %s", JobHelper.describeJob(active));
                    continue;
                }

                workload.add(active);
            }

            // marks started
            started = true;
            timedOut = false;
            completed = false;
            timeoutFuture = stapler.executor.schedule(this, timeoutSeconds, TimeUnit.SECONDS);

            // run the classifier on all jobs
            List<ClassifierAttributes> response = null;
            try {
                // Any throwable leaves response null, and then every pending job gets code 7.
                response = classifier.processAll(workload);
            } catch (Throwable t) {
                StarLog.errorWithThrowable("Some job crashed in %s", t, classifierName);
            }

            // clear the interrupted flag
            Thread.interrupted();

            // check status
            synchronized (this) {
                // If the timeout already ran, it delivered code 5 for the batch, so this run stops
                // to avoid finishing the jobs twice.
                if (timedOut) {
                    StarLog.error("Oops, tasks running late in %s, increase timeout?", classifierName);
                    break StartRun;
                }
                completed = true;
            }

            // safe cancel
            timeoutFuture.cancel(false);

            if (response == null) {
                // set error results and finish tracked tasks
                passDummyResults(7, pendingJobs.values());
                break StartRun;
            }

            // pass results back to their trackers
            ClassifierAttributes r;
            for (ClassifierAttributes attr : response) {
                r = attr;
                // Responses carry the job id in the timestamp field.
                Long id = r.getTimestamp();
                StarLog.debug("Parsing '%s' results for job %d", classifierName, id);

                tracker = pendingJobs.get(id);
                if (tracker == null) {
                    StarLog.error("Job not in run queue.");
                    continue;
                }

                tracker.finishClassifier(classifierName, r);

                // Removal keeps answered jobs out of the code 6 pass below.
                pendingJobs.remove(id);
            }

            // jobs the classifier did not answer get dummy results
            passDummyResults(6, pendingJobs.values());
        }
    }

}
