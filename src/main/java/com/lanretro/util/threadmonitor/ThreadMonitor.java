/*
 * A background thread that repeatedly scans the registered threads, then removes and terminates
 * each one whose thread reports it is finished and whose action is REMOVE_THREAD, pausing up to
 * interval milliseconds between passes.
 */
package com.lanretro.util.threadmonitor;

import com.lanretro.symlog.SymLog;

import java.util.Collection;
import java.util.Iterator;

////This class monitors the threads registered to it, and will perform a specified operations on them
////when operation is indicated.
public class ThreadMonitor extends Thread{
	
	private volatile Collection<MonitoredThread> monitoredThreads;
	
	private Object lock;
	
	private long interval;
	private volatile boolean running;
	
	@Override
	public void run() {		
		while(running ) {
			// Each scan holds this object's monitor while it removes entries through the iterator.
			synchronized(this) {
				Iterator<MonitoredThread> threadIter = monitoredThreads.iterator();
				while(threadIter.hasNext()) {
					MonitoredThread monitoredThread = threadIter.next();
					if(monitoredThread.getThread() != null && monitoredThread.getThread().isFinished()) {
						// Only REMOVE_THREAD is handled, and the entry leaves the collection
						// before its thread is terminated.
						switch(monitoredThread.getAction()) {
						case REMOVE_THREAD:
							threadIter.remove();
							SymLog.d("ThreadMonitor","stop thread, id:" + monitoredThread.getThread().getId());
							monitoredThread.getThread().terminate();
							break;
						}
					}
				}
			}
			synchronized (lock) {
				try {
					// A notify on lock ends the pause early; an interrupt sets running to false,
					// so the loop stops before another scan.
					lock.wait(interval);
				} catch (InterruptedException e) {
					running = false;
					SymLog.d("ThreadMonitor", "Thread monitor is interupted, shutting down");
				}
			}
		}
	}
	
	public class MonitoredThread {
		private ManagedThread thread;
		private Action action;
		public ManagedThread getThread() {
			return thread;
		}
		public Action getAction() {
			return action;
		}
	}
	
	public static enum Action {
		REMOVE_THREAD,
	};
}
