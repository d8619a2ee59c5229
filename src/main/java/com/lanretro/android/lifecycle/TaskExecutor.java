/*
 * A WorkManager worker that runs one reporting cycle. The TASK_TYPE input chooses between
 * collecting facts and sending them (REGULAR_TASK) or sending the next queued event (URGENT_TASK).
 * The work is posted to the main thread while doWork blocks the worker thread on a latch. Every
 * path must call markTaskEnded, ask TaskScheduler for the next run and count the latch down, or
 * doWork never returns. The static running flag lets TaskScheduler refuse to schedule mid-cycle,
 * which is why markTaskEnded always comes before schedule.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanretro.symlog.SymLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TaskExecutor extends Worker {

    /**
     * Static, so it is shared by all worker instances and read through isTaskRunning. It is set at
     * the start of doWork and cleared on each completion path.
     */
    private static boolean running = false;
    /**
     * A fresh latch with count 1 is created for each doWork. Whichever completion path runs
     * releases it.
     */
    private CountDownLatch latch = null;

    public TaskExecutor(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {

        SymLog.d("TaskExecutor", ":doWork");

        latch = new CountDownLatch(1);
        markTaskStarted();
        String taskType = getInputData().getString("TASK_TYPE");
        // A one-element array lets the main-thread Runnable change the value doWork returns. The
        // result stays success unless the task type is unknown or the wait is interrupted.
        Result[] result = {Result.success()};

        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                if ("REGULAR_TASK".equals(taskType)) {
                    collectFacts(getApplicationContext());
                } else if ("URGENT_TASK".equals(taskType)) {
                    runQueuedEvents(getApplicationContext());
                } else {
                    markTaskEnded();
                    result[0] = Result.failure();
                    latch.countDown();
                }
            }
        });

        try {
            // Blocks with no timeout until one of the completion paths counts down.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
            result[0] = Result.failure();
        }

        return result[0];
    }

    private void runQueuedEvents(Context context) {

        EventQueue queue = new EventQueue(context);

        if (queue.needsTask()) {
            sendEventToServer(context, queue);
        } else {
            markTaskEnded();
            Provider.getInstance().createTaskScheduler(context).schedule(0);
            latch.countDown();
        }
    }

    private void collectFacts(Context context) {
        // Collects the facts, then sends them to the server
        new Facts(context) {
            @Override
            void onCollected() {
                sendFactsToServer(context, this);
            }
        };
    }

    private void markTaskStarted() {
        SymLog.d("TaskExecutor", "TaskExecution begins");
        running = true;
    }

    private void markTaskEnded() {
        SymLog.d("TaskExecutor", "TaskExecution Ends");
        running = false;
    }

    public void sendFactsToServer(final Context context, Facts facts) {

        new ServerCaller(context, null, facts) {
            @Override
            void reportResult(Result result) {
                SymLog.d("TaskExecutor", "Server Response Received with status : " + result.toString());
                // A failed call adds 10 minutes (600000 ms) on top of the scheduler's own delay,
                // while success adds 0.
                long scheduleDelay = 10 * 60L * 1000L;

                if (Result.RESPONSE_SUCCESS.equals(result)) {
                    scheduleDelay = 0;
                }

                // Must come before schedule, because schedule returns without scheduling while
                // running is still true.
                markTaskEnded();
                Provider.getInstance().createTaskScheduler(context).schedule(scheduleDelay);
                latch.countDown();
            }
        };
    }

    public void sendEventToServer(final Context context, final EventQueue queue) {

        Event event = queue.getEvent();

        new ServerCaller(context, event, event.getFacts()) {
            @Override
            void reportResult(Result result) {
                SymLog.d("TaskExecutor", "Server Response Received with status : " + result.toString());
                long scheduleDelay = 10 * 60L * 1000L;
                if (Result.RESPONSE_SUCCESS.equals(result)) {
                    queue.isPending();
                    scheduleDelay = 0;
                }
                markTaskEnded();
                Provider.getInstance().createTaskScheduler(context).schedule(scheduleDelay);
                latch.countDown();
            }
        };
    }

    static void scheduleTask(Context context, long delay, String taskType) {
        // Because of the network constraint, the run waits for connectivity even after the delay
        // has passed. The unique name with REPLACE means each call replaces any existing request,
        // so only one such request exists at a time.
        Data inputData = new Data.Builder().putString("TASK_TYPE", taskType).build();
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TaskExecutor.class)
                .setInputData(inputData)
                .setConstraints(constraints)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build();
        Provider.getInstance().getWorkManager(context).enqueueUniqueWork(TaskExecutor.class.getName(), ExistingWorkPolicy.REPLACE, workRequest);
        SymLog.i("TaskExecutor", "Job Scheduled with TaskType = " + taskType);
    }

    static boolean isTaskRunning() {
        return running;
    }
}
