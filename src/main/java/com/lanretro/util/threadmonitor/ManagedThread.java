package com.lanretro.util.threadmonitor;

/**
 * A thread that ThreadMonitor can watch: it reports when its work has finished and can be told to stop.
 */
public class ManagedThread extends Thread {
    private volatile boolean finished;

    public ManagedThread(Runnable work) {
        super(work);
    }

    @Override
    public void run() {
        try {
            super.run();
        } finally {
            finished = true;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /** Asks the work to stop by interrupting the thread. */
    public void terminate() {
        interrupt();
    }
}
