package com.lanretro.starmobile.ncw.collector.handler.task;

import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

/**
 * TransientThreadTask is based on the BackgroundTask and wraps one TaskAction,
 * running it once inside the thread pool.
 * After the action has run, the thread pauses for one second before finishing.
 * <p/>
 * Also, this class holds and keeps the latest state inside it.
 * In onPostExecute the state will be overwritten with the result of the run.
 */


public final class TransientThreadTask extends BackgroundTask {

    // the state is 2 until the task is executed; onPreExecute marks it as 3,
    // and after the execution is finished the state will be overwritten.

    private int state = 2;
    private String threadName = "TRANS_THREAD";
    private TaskAction task;

    // make set and get state synchronized so that other thread can get the exact value

    private synchronized int getState() {
        return state;
    }

    /**
     * execute the task and set status
     *
     * @return the final status of the task
     */
    public Integer runTask(TaskAction... task) {
        // Only the first action runs. An empty array throws here, outside the try.
        this.task = task[0];
        try {
            this.task.run();
            // The pause happens only when run returns normally. An interrupt is logged and falls
            // through to the state check.
            Thread.sleep(1000);
        } catch (InterruptedException ie) {
            CollectorUtils.logWarn("thread interrupted");
        } catch (Exception e) {
            CollectorUtils.logErrorThrowable("unexpected common exp found:", e);
        }
        int stat;
        // States: 2 finished (also the value before execute), 3 running, 4 cancelled.
        if (future.isCancelled()) {
            CollectorUtils.logDebug("transient thread cancelled in doInBackground");
            // cancelled
            stat = 4;
        } else {
            CollectorUtils.logDebug("transient thread exit in doInBackground:");
            // finished
            stat = 2;
        }
        setState(stat);
        return stat;
    }

    // make set and get state synchronized so that other thread can get the exact value
    private synchronized void setState(int state) {
        this.state = state;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The cast needs the array itself to be a TaskAction[]. Separate arguments to execute
        // build an Object[], and the cast throws.
        return this.runTask((TaskAction[]) params);
    }

    @Override
    public final void onPostExecute(Object result) {
        // mark the task state
        int stat = (int) result;
        this.setState(stat);
        CollectorUtils.logDebug("thread exit in PostExecute:" + threadName + " final state:" + this.getState());
    }

    @Override
    protected final void onPreExecute() {
        this.setState(3);
    }
}
