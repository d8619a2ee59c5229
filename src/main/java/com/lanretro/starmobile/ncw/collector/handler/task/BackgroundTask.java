package com.lanretro.starmobile.ncw.collector.handler.task;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * BackgroundTask relies on a thread pool to schedule and execute one task.
 * This backgroundTask have three states:
 * PENDING -- after the task is created <br>
 * RUNNING  -- after the execute() is invoked <br>
 * FINISHED -- after onPostExecute is invoked <br>
 * A task can be executed only once.
 * @param <Params> the parameters passed to doInBackground
 * @param <Progress> not used
 * @param <Result> the return object from thread, will be passed to onPostExecute
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    /**
     * Indicates the current status of the task.
     */

    public static final class TaskStatus {
        public static final int PENDING = 1;
        public static final int RUNNING = 2;
        public static final int FINISHED = 3;
        private static final int[] ALL_STATES = new int[]{PENDING, RUNNING, FINISHED};

        public static int[] getAllStates() {
            // clone to hide the array within the enum so that users are not able to
            // assign a member with a new array or publicly modify the private static
            // array.
            return ALL_STATES.clone();
        }

        protected TaskStatus() {
        }
    }

    /**
     * The pool and queue are static and shared by every task. The pool keeps 5 core threads, and
     * more threads (up to 128) start only once the 10 queue slots are full. Past that, execute
     * rejects the task.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<Runnable>(10);

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
            private final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                // Thread numbers count from 1 across all tasks, not per task.
                return new Thread(runnable, "AsyncTask #" + counter.getAndIncrement());
            }
    };

    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
            5, 128, 1, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);

    /**
     * A no-argument Handler binds to the Looper of the thread that first loads this class.
     */
    private static final MessageHandler MAIN_HANDLER = new MessageHandler();

    /**
     * Volatile, because status is written from the caller's thread and from the handler's thread.
     */
    private volatile int status = TaskStatus.PENDING;

    private static final class TaskMessage<Data>{
        BackgroundTask owner;
        Data[] data;
    }

    private static final class MessageHandler extends Handler {
        // standard handleMessage method.
        // three sections to take care of different results.
        // if the task is being cancelled, the result is null.
        @Override
        public void handleMessage(Message message) {
            @SuppressWarnings("unchecked")
            TaskMessage<Object> result = (TaskMessage<Object>) message.obj;
            // Message 1 delivers the result and marks the task FINISHED, 2 calls onBackgroundDone,
            // 3 calls onCancelled.
            switch (message.what) {
                case 1:
                    // A cancelled future passes null instead of data[0]. status becomes FINISHED
                    // only here.
                    result.owner.onPostExecute(result.owner.future.isCancelled() ? null : result.data[0]);
                    result.owner.status = TaskStatus.FINISHED;
                    break;
                case 2:
                    onBackgroundDone();
                    break;
                case 3:
                    result.owner.onCancelled();
                    break;
            }
        }
    }

    /**
     *
     * @param result the data returned from doInBackground
     */
    public void onPostExecute(Result result) {

    }
    /**
     * doInBackground is always invoked by a thread from the ThreadPoolExecutor
     * with the parameters given to execute.
     * This method serves as an interface for subclasses of BackgroundTask to override.
     * They implement their encapsulated method here
     */
    public abstract Result doInBackground(Params... params);
    /**
     * onBackgroundDone is invoked by the MessageHandler; no default action taken.
     */

    protected static void onBackgroundDone() {
    }

    protected void onPreExecute() {
    }

    /**
     * onCancelled method can be invoked to do something,
     * for example, cleanup to release resources when the operation is cancelled.
     * no default action taken.
     */
    public void onCancelled() {
    }


    private static abstract class ParamsCallable<Params, Result> implements Callable<Result>{
        Params[] params;
    }

    private final ParamsCallable<Params, Result> worker;


    protected final FutureTask<Result> future;

    public BackgroundTask() {
        worker = new ParamsCallable<Params, Result>() {
            @Override
            public Result call() throws Exception {
                // params is read from the field that execute sets before it submits the future.
                return doInBackground(params);
            }
        };

        future = new FutureTask<Result>(worker) {
            @Override
             protected void done() {
            }
        };
    }

    public final BackgroundTask<Params,Progress,Result> execute(Params... params) {
        if (status != TaskStatus.PENDING) {
            switch (status) {
                case TaskStatus.RUNNING:
                    throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
                case TaskStatus.FINISHED:
                    throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
                            + "(a task can be executed only once)");
                default:
                    break;
            }
        }

        // RUNNING is set before onPreExecute, so a second execute from inside it throws.
        status = TaskStatus.RUNNING;

        onPreExecute();

        // This must come before the submit, or the worker could run with null params.
        worker.params = params;
        // If the executor rejects the future, status stays RUNNING and the task cannot be executed
        // again.
        EXECUTOR.execute(future);
        return this;
    }
}
