/*
 * Base class for a unit of work that starts only after a set of conditions holds. initialize
 * builds a list of constraints from the JobConfig flags (idle, network, battery) and calls
 * tryStart. checkConstraints watches at most one unmatched constraint at a time and registers the
 * shared listener on it; each change, or a delayed timer message, calls tryStart again. Once no
 * constraint is unmatched, a start message is posted to a handler on the main looper, which calls
 * the subclass's execute unless the job was cancelled.
 */
package com.lanretro.constraintsscheduler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.List;

public abstract class Job {

    private JobConfig jobConfig;
    private Context context;
    private boolean cancelled;
    private long executionTime;
    private List<Constraint> constraints;
    private Constraint currentConstraint;
    private JobHandler handler;
    /**
     * Shared by every constraint, so any broadcast routed here simply re-runs the full constraint
     * check.
     */
    private ConstraintsManager.ConstraintListener listener = new ConstraintsManager.ConstraintListener() {
        @Override
        public void onConstraintChanged() {
            tryStart();
        }
    };

    void initialize(Context context, JobConfig jobConfig) {
        Log2.debug("Job", "execute for job:" + jobConfig.getJobClass());
        this.context = context;
        this.jobConfig = jobConfig;
        // The handler must exist before tryStart, since both the start message and constraint
        // timers are posted to it. Because it runs on the main looper, execute is called on the
        // main thread.
        handler = new JobHandler(context.getMainLooper());
        constraints = new ArrayList<>();
        if (jobConfig.requiresIdle()) {
            Log2.debug("Job", "add screen idle constraints");
            constraints.add(new IdleConstraint());
        }

        if (jobConfig.requiresNetwork()) {
            Log2.debug("Job", "add network constraints");
            constraints.add(new NetworkMatcher());
        }

        if (jobConfig.requiresBattery()) {
            Log2.debug("Job", "add battery constraints");
            constraints.add(new BatteryMatcher());
        }

        // This may post MSG_START at once if all constraints already hold. For example, when the
        // config sets none of the three flags the list stays empty and the job starts straight
        // away.
        tryStart();
    }

    private void tryStart() {
        if (checkConstraints()) {
            // Starting through the handler rather than directly defers execute to the main looper
            // and lets the cancelled check in handleMessage stop it.
            handler.sendEmptyMessage(JobHandler.MSG_START);
        }
    }

    private void startJob() {
        execute(context, JobScheduler2.getInstance(), jobConfig, 0);
    }

    public abstract void execute(Context context, JobScheduler2 jobScheduler2, JobConfig jobConfig, int startId);

    /**
     * Returns true only when no constraint is unmatched. A watched constraint that now matches is
     * released before searching again, so the next unmatched one, if any, gets the listener; the
     * search follows insertion order: idle, network, then battery. A watched constraint that still
     * fails keeps its registration, and no new search happens.
     */
    private boolean checkConstraints() {
        Log2.debug("Job", "checking constraint");
        if (null != currentConstraint && currentConstraint.isMatched()) {
            currentConstraint.unregisterListener();
            currentConstraint = null;
        }

        if (null == currentConstraint) {
            currentConstraint = findUnmatchedConstraint();

            if (null != currentConstraint) {
                currentConstraint.registerListener(listener);
            }
        }
        return (null == currentConstraint);
    }

    private Constraint findUnmatchedConstraint() {
        Log2.debug("Job", "Get unmatched constraint");
        for (Constraint constraint : constraints) {
            if (constraint.isMatched()) {
                continue;
            }
            Log2.debug("Job", "constraints not matched");
            return constraint;
        }
        return null;
    }

    void setExecutionTime(long executionTime) {
        this.executionTime = executionTime;

    }

    /**
     * Both message kinds are dropped once cancelled is set. MSG_TIMER re-checks the constraints,
     * while MSG_START runs the job.
     */
    private class JobHandler extends Handler {
        private static final int MSG_TIMER = 0;
        private static final int MSG_START = 1;

        JobHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (cancelled) {
                Log2.debug("Job", "job is cancelled");
                return;
            }

            switch (msg.what) {
                case MSG_TIMER:
                    Log2.debug("Job", "execute timer job targeted for time:" + msg.getWhen());
                    tryStart();
                    break;

                case MSG_START:
                    Log2.debug("Job", "start job targeted for time:" + msg.getWhen());
                    startJob();
                    break;
            }
        }
    }

    interface Constraint {
        boolean isMatched();

        boolean unregisterListener();

        boolean registerListener(ConstraintsManager.ConstraintListener listener);
    }

    private class NetworkMatcher implements Constraint {

        /**
         * Elapsed time since the stored job start picks which network rule applies. A single rule
         * applies regardless of time. If no rule applies, or the list is empty, the constraint
         * counts as matched.
         */
        @Override
        public boolean isMatched() {
            Log2.debug("Job", "checking isMatched network");
            JobStorage jobStorage = new JobStorage(context);

            long jobStartTime = jobStorage.getStartTime(jobConfig.getJobClass());

            // The result is in milliseconds. If getStartTime returned -1 for a missing row, it
            // becomes the whole current time, so every rule's start time counts as passed.
            long relativeTimeDiff = System.currentTimeMillis() - jobStartTime;

            ConstraintsUtils utils = ConstraintsProvider.getInstance().createConstraintsUtils();
            List<ConstraintsState> constraints = jobConfig.getNetworkConstraints();

            for (int i = constraints.size() - 1; i >= 0; i--) {
                ConstraintsState state = constraints.get(i);
                // For example, with rules starting at 0 and 60000 and 30000 ms elapsed, index 1
                // fails (60000 > 30000), while index 0 passes and decides the result.
                if (state.getStartTime() <= relativeTimeDiff || constraints.size() == 1) {

                    if (state.hasFlagTwo() || state.hasFlagOne() || state.hasFlagFour()){
                        if (state.isExactlyFlagFour()) {
                            Log2.debug("Job", "only roaming allowed set");
                            return (utils.isRoaming(context));
                        } else {
                            boolean metered = false, unMetered = false, roaming = false;

							if(state.isFlagTwoSet() && utils.isMeteredConstraintMet(context)){
								metered = true;
							}

							if(state.isFlagOneSet() && utils.isUnmeteredConstraintMet(context)){
								unMetered = true;
							}

							// roaming is true when the roaming state agrees with flag four: flag
							// set and roaming, or flag not set and not roaming.
							if(state.isFlagFourSet() && utils.isRoaming(context)||
									!state.isFlagFourSet() && !utils.isRoaming(context)){
								roaming = true;
							}

							Log2.debug("Job","metered:"+metered);
					 		Log2.debug("Job", "unMetered:" + unMetered);
							Log2.debug("Job","roaming:"+roaming);

							// When flag four is not set, a set network kind and the roaming rule
							// must both hold. Otherwise any one of the three is enough.
							if (!state.isFlagFourSet()){
								return(metered || unMetered) && roaming;
							}
							else{
								return metered || unMetered || roaming;
							}
                        }
                    }
					else {
						Log2.debug("Job", "metered, unmetered or roaming constraint not set, constraint matched");
						return true;
					}

                }
            }
            return true;
        }

        @Override
        public boolean unregisterListener() {
            Log2.debug("Job", "unregister network listener");
            // MSG_TIMER has the value 0, so this clears every pending timer on the handler and
            // stops old timers from re-checking after the release.
            handler.removeMessages(0);
            ConstraintsProvider.getInstance().getConstraintsManager(context).removeConnectivityListener(listener);
            return false;
        }

        /**
         * Besides adding the connectivity listener, this posts one MSG_TIMER for each rule whose
         * start time is still ahead, so the check re-runs when a later rule takes effect even
         * without a broadcast. For example, a rule at 60000 with 20000 ms elapsed posts a timer
         * delayed by 40000 ms.
         */
        @Override
        public boolean registerListener(ConstraintsManager.ConstraintListener listener2) {
            Log2.debug("Job", "registering network listener");
            // Job passes its own listener field here, so this assignment leaves that field
            // unchanged.
            listener = listener2;
            ConstraintsProvider.getInstance().getConstraintsManager(context).addConnectivityListener(listener);

            JobStorage jobStorage = new JobStorage(context);

            long jobStartTime = jobStorage.getStartTime(jobConfig.getJobClass());
            long relativeTimeDiff = System.currentTimeMillis() - jobStartTime;


            List<ConstraintsState> constraints = jobConfig.getNetworkConstraints();
            for (ConstraintsState i : constraints) {
                if (i.getStartTime() > relativeTimeDiff) {
                    handler.sendEmptyMessageDelayed(JobHandler.MSG_TIMER, i.getStartTime() - relativeTimeDiff);
                }
            }
            return false;
        }
    }

    private class BatteryMatcher implements Constraint {

        /**
         * This uses the same rule selection as the network check. When charging is required, the
         * device must be charging and, if a level is also required, pass isBatteryLevelAtLeast.
         * Without charging but with a level, either the level check passes or power connected is
         * flagged and the device is charging. With neither flag set, the rule matches.
         */
        @Override
        public boolean isMatched() {
            Log2.debug("Job", "checking isMatched battery");
            JobStorage jobStorage = new JobStorage(context);
            long jobStartTime = jobStorage.getStartTime(jobConfig.getJobClass());

            long relativeTimeDiff = System.currentTimeMillis() - jobStartTime;

            List<BatteryConstraint> constraints = jobConfig.getBatteryConstraints();
            // checks from the end of the list, taking the last constraint whose start time has passed

            for (int i = constraints.size() - 1; i >= 0; i--) {
                BatteryConstraint batteryConstraint = constraints.get(i);
                if (batteryConstraint.getStartTime() <= relativeTimeDiff || constraints.size() == 1) {
                    Log2.debug("Job", "checking for constraints , " +
                            "batteryConstraint.getStartTime():" +
                            batteryConstraint.getStartTime() +
                            " relativeTimeDiff" + relativeTimeDiff);

                    //check for battery charging
                    if (batteryConstraint.requiresCharging()) {
                        if (batteryConstraint.requiresBatteryLevel()) {
                            return ConstraintsProvider.getInstance().createConstraintsUtils().isBatteryCharging(context) && ConstraintsProvider.getInstance().createConstraintsUtils().isBatteryLevelAtLeast(context, batteryConstraint.getBatteryLevel());
                        } else {
                            return ConstraintsProvider.getInstance().createConstraintsUtils().isBatteryCharging(context);
                        }
                    } else {
                        if (batteryConstraint.requiresBatteryLevel()) {
                            // For example, a rule with a level and power connected flagged still
                            // matches when isBatteryLevelAtLeast fails, as long as the device is
                            // charging.
                            return (ConstraintsProvider.getInstance().createConstraintsUtils().isBatteryLevelAtLeast(context, batteryConstraint.getBatteryLevel())) || (batteryConstraint.needsPowerConnected() && (ConstraintsProvider.getInstance().createConstraintsUtils().isBatteryCharging(context)));
                        }
                    }
                    return true;
                }
            }
            return true;
        }

        @Override
        public boolean unregisterListener() {
            Log2.debug("Job", "unregister battery listener");
            handler.removeMessages(0);
            ConstraintsProvider.getInstance().getConstraintsManager(context).removePowerListener(listener);
            return false;
        }

        /**
         * This mirrors the network registration: a power listener, plus a delayed MSG_TIMER for
         * each battery rule that starts in the future.
         */
        @Override
        public boolean registerListener(ConstraintsManager.ConstraintListener listener2) {
            Log2.debug("Job", "register battery listener");
            listener = listener2;
            ConstraintsProvider.getInstance().getConstraintsManager(context).addPowerListener(listener);


            JobStorage jobStorage = new JobStorage(context);

            long jobStartTime = jobStorage.getStartTime(jobConfig.getJobClass());
            long relativeTimeDiff = System.currentTimeMillis() - jobStartTime;
            Log2.debug("Job", "jobStartTime:" + jobStartTime);
            Log2.debug("Job", "relativeTimeDiff:" + relativeTimeDiff);

            List<BatteryConstraint> constraints = jobConfig.getBatteryConstraints();
            for (BatteryConstraint i : constraints) {
                Log2.debug("Job", "batteryConstraint.getStartTime() :" + i.getStartTime());
                if (i.getStartTime() > relativeTimeDiff) {
                    handler.sendEmptyMessageDelayed(JobHandler.MSG_TIMER, i.getStartTime() - relativeTimeDiff);
                    Log2.debug("Job", "batteryConstraint.getStartTime() - jobStartTime:" + (i.getStartTime() - relativeTimeDiff));
                }
            }
            return false;
        }
    }

    /**
     * Matches when the utils report the device idle. It listens for screen on and off broadcasts
     * and, unlike the other two constraints, posts no timers.
     */
    private class IdleConstraint implements Constraint {
        @Override
        public boolean isMatched() {
            boolean isDeviceIdle = ConstraintsProvider.getInstance().createConstraintsUtils().isDeviceIdle(context);
            Log2.debug("Job", "Checked if device is idle, result : " + isDeviceIdle);
            return isDeviceIdle;

        }

        @Override
        public boolean unregisterListener() {
            ConstraintsProvider.getInstance().getConstraintsManager(context).removeScreenListener(listener);
            return false;
        }

        @Override
        public boolean registerListener(ConstraintsManager.ConstraintListener listener2) {
            listener = listener2;
            ConstraintsProvider.getInstance().getConstraintsManager(context).addScreenListener(listener);
            return false;
        }
    }

}
