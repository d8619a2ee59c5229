/*
 * Runs jobs by class name, whether asked directly or triggered by alarms. runJob cancels any
 * pending alarm and action for the class, then checks the class and the stored config. It then
 * either re-arms the periodic alarm of a job that is already running, or creates the job by
 * reflection, sets its next alarm if periodic, records its start time and initializes it, which
 * begins its constraint checks. Running jobs are kept in a map keyed by class name. Alarm
 * PendingIntents use the stored row id as request code, so each job has its own alarm.
 */
package com.lanretro.constraintsscheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lanretro.symlog.Log2;

import java.util.HashMap;

public class JobScheduler2 {
    private static JobScheduler2 instance;
    private Context context;
    private HashMap<String, Job> runningJobs;
    private ActionRegistry actionRegistry;

    public static JobScheduler2 getInstance() {
        return instance;
    }




    /**
     * The PendingIntent is looked up with FLAG_NO_CREATE so that nothing new is made just to
     * cancel it. The return value tells whether the class has a stored id, not whether an alarm
     * was found.
     */
    private boolean cancelAlarm(String jobClass) {
        Log2.debug("ConstraintsScheduler", "cancelAlarm");

        JobStorage jobStorage = new JobStorage(context);
        int jobId = jobStorage.getJobId(jobClass);

        if(jobId != -1) {
            AlarmManager alarmManager = new ConstraintsProvider().getAlarmManager(context);
            Intent intent = new Intent(context, JobAlarmReceiver.class);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, jobId, intent, PendingIntent.FLAG_NO_CREATE);
            if (pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
            }
        }

        return (jobId != -1);
    }


    void runJob(String jobClass) {
        cancelAlarm(jobClass);
        actionRegistry.removeAction(jobClass);

        JobStorage jobStorage = new JobStorage(context);

        boolean constraint = ConstraintsProvider.getInstance().createConstraintsUtils().isInstantiableConstraint(jobClass);

        //DeleteJob if Invalidated job class
        if (!constraint) {
            Log2.debug("ConstraintsScheduler", "Got invalid job class, possibly triggered due to previously set alarm (before upgrade), removing job " + jobClass);
            jobStorage.deleteJob(jobClass);
            return;
        }

        JobConfig jobConfig = jobStorage.getJobConfig(jobClass);
        if (null == jobConfig) {
            Log2.debug("ConstraintsScheduler", "Job does not exists, but triggered due to alarm");
            return;
        }

        long now = System.currentTimeMillis();
        // A job that is already running is not created again; for a periodic one only the next
        // alarm is set, because cancelAlarm above removed any pending one.
        if (isRunning(jobClass)) {
            if (jobConfig.isPeriodic()) {
                Job job = runningJobs.get(jobClass);
                job.setExecutionTime(now);
                long interval = jobConfig.getPeriodicInterval();
                setAlarm(interval, jobClass);
            }
            return;
        }

        Job job = createJob(jobClass);
        if (null == job) {
            Log2.error("ConstraintsScheduler", "Unable to create job, aborting ...");
            return;
        }

        if (jobConfig.isPeriodic()) {
            long interval = jobConfig.getPeriodicInterval();
            setAlarm(interval, jobClass);
        }


        long startTime = jobStorage.getStartTime(jobClass);

        // The start time is written only when it is missing (-1) or in the future, so the first
        // start is kept across runs, and the constraint rules' start times are measured from it.
        if (startTime == -1 || now < startTime) {
            jobStorage.updateStartTime(jobClass, now);
        }

        job.setExecutionTime(now);

        job.initialize(context, jobConfig);
        runningJobs.put(jobClass, job);
    }

    private Job createJob(String jobClass) {
        Job job = null;
        try {

            // This needs a public no-argument constructor; the three caught failures are logged
            // and yield null.
            job = (Job) Class.forName(jobClass).newInstance();
        } catch (ClassNotFoundException e) {
            Log2.error("ConstraintsScheduler", "Class not found : " + e.getMessage());
        } catch (InstantiationException e) {
            Log2.error("ConstraintsScheduler", "Failed to create instance of the class : " + e.getMessage());
        } catch (IllegalAccessException e) {
            Log2.error("ConstraintsScheduler", "Illegal Access Exception : " + e.getMessage());
        }
        return job;
    }

    void setAlarm(long interval, String jobClass) {
        Log2.debug("ConstraintsScheduler", "Setting alarm for : " + jobClass);

        JobStorage jobStorage = new JobStorage(context);
        int jobId = jobStorage.getJobId(jobClass);

        Intent intent = new Intent(context, JobAlarmReceiver.class);
        intent.putExtra("job_class", jobClass);
        intent.putExtra("job_id", jobId);

        if (jobId != -1) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, jobId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            ConstraintsProvider constraintsProvider = ConstraintsProvider.getInstance();
            AlarmManager alarmManager = constraintsProvider.getAlarmManager(context);

            // The alarm fires once on elapsed realtime, so each periodic run sets the next one
            // again through runJob, and cancelling first replaces an earlier alarm for the same
            // id. For example, an interval of 900000 fires 15 minutes after this call.
            alarmManager.cancel(pendingIntent);
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, pendingIntent);
        }
    }



    boolean isRunning(String jobId) {
        return runningJobs.containsKey(jobId);
    }


}
