package com.lanretro.accessibilityhelper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// this class manages an executor used to run background tasks one at a time
public final class TaskExecutor {

	private static ExecutorService executor;
	
	/**
	 * Creates a new {@link Executor} that uses 1 thread with a 3 minute timeout.
	 */
    private static ExecutorService createExecutor() {
        // Zero core threads, at most one thread, and an unbounded queue. Tasks run one at a time
        // in submission order, and the thread ends after 180 s idle.
        return new ThreadPoolExecutor(
        		0, 
        		1, 
        		180L, 
        		TimeUnit.SECONDS, 
        		new LinkedBlockingQueue<Runnable>(), 
        		new TaskThreadFactory());
    }
	
	public static Executor getExecutor() {
		// A shut-down executor is replaced, so the returned one accepts tasks.
		if (executor == null || executor.isShutdown() || executor.isTerminated()) {
			executor = createExecutor();
		}
		
		return executor;
	}
	
	public static void shutdownExecutor() {
		if (executor != null) {
			executor.shutdown();
			executor = null;
		}
	}
	
    private static class TaskThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AccessibilityTaskThread");
        }
    }
	
}
