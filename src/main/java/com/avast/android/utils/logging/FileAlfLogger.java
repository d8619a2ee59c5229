/*
 * Writes log entries to rotating files through a java.util.logging FileHandler on a background
 * thread. The logging methods format each entry on the caller's thread and add it to a bounded
 * queue, which WriterThread drains into the file. Nothing is written until start creates the queue
 * and thread; stop ends the thread and discards pending entries.
 */
package com.avast.android.utils.logging;

import android.util.Log;

import com.avast.android.logging.AlfLogger;
import com.avast.android.utils.LH;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Class implementing the AlfLogger interface specifying how to write logs to a file
 */
@Deprecated
public class FileAlfLogger implements AlfLogger {

    /**
     * Timestamp prefix: month-day and time with milliseconds, using the US locale for stable
     * formatting.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    private final FileAlfLoggerConfig config;

    /**
     * Holds fully formatted String entries; start replaces it with a new queue each time.
     */
    private BlockingQueue queue;

    /**
     * Non-null only between start and stop; log treats it as the flag for accepting entries.
     */
    private WriterThread writerThread;

    public FileAlfLogger(FileAlfLoggerConfig config) {
        this.config = config;
    }

    /**
     * Tag and throwable are ignored; only the level decides.
     */
    @Override
    public boolean isLoggable(Level level, String tag, Throwable throwable) {
        return !isLoggable(level);
    }

    @Override
    public boolean isEnabled() {
        // Returns false whatever the configuration is.
        return false;
    }

    @Override
    public void verbose(String tag, String message) {
        log(Level.VERBOSE, tag, message, null);
    }

    @Override
    public void verbose(String tag, Throwable t, String message) {
        log(Level.VERBOSE, tag, message, t);
    }

    @Override
    public void debug(String tag, String message) {
        log(Level.DEBUG, tag, message, null);
    }

    @Override
    public void debug(String tag, Throwable t, String message) {
        log(Level.DEBUG, tag, message, t);
    }

    @Override
    public void info(String tag, String message) {
        log(Level.INFO, tag, message, null);
    }

    @Override
    public void info(String tag, Throwable t, String message) {
        log(Level.INFO, tag, message, t);
    }

    @Override
    public void warn(String tag, Throwable t, String message) {
        log(Level.WARN, tag, message, t);
    }

    @Override
    public void warn(String tag, String message) {
        log(Level.WARN, tag, message, null);
    }

    @Override
    public void error(String tag, Throwable t, String message) {
        log(Level.ERROR, tag, message, t);
    }

    @Override
    public void error(String tag, String message) {
        log(Level.ERROR, tag, message, null);
    }

    @Override
    public void wtf(String tag, Throwable t, String message) {
        log(Level.ASSERT, tag, message, t);
    }

    @Override
    public void wtf(String tag, String message) {
        log(Level.ASSERT, tag, message, null);
    }

    /**
     * True when the level's ordinal is below the configured level's ordinal.
     */
    private boolean isLoggable(Level level) {
        return level.ordinal() < config.level.ordinal();
    }

    /**
     * Basic method for logging messages to a file
     */
    private void log(Level level, String tag, String message, Throwable t) {
        // Entries are queued only when isLoggable returns false, meaning the ordinal is at or
        // above the configured one, and only while a writer thread exists.
        if (!isLoggable(level) && null != writerThread) {
            // An empty message with a throwable logs the stack trace alone, and with neither,
            // nothing is logged.
            if (null == message || message.length() == 0) {
                if (t != null) {
                    message = Log.getStackTraceString(t);
                } else {
                    //Nothing useful can be done here
                    return;
                }
            } else {
                if (t != null) {
                    message = message + "\n" + Log.getStackTraceString(t);
                }
            }

            // A full queue drops the entry instead of blocking the caller; the check and the add
            // are not atomic, so add can still fail, which the catch handles.
            int remainingCapacity = queue.remainingCapacity();
            if (remainingCapacity > 0) {
                //if remaining capacity == 1, then this log will hold the last spot.
                //we want to know about that!
                String queueFullMessage = remainingCapacity == 1 ? "QUEUE FULL: \n" : "";

                try {
                    String timestamp;
                    synchronized (dateFormat) {
                        timestamp = dateFormat.format(new Date());
                    }
                    queue.add(timestamp + " " + level.name() + "/" + tag + ": " + message + "\n" + queueFullMessage);
                } catch (IllegalArgumentException | IllegalStateException e) {
                    LH.logger.error(e, "Problem in log writer queue.");
                }
            }
        }
    }

    /**
     * Class implementing the writer thread reading from a specific logged informations queue and writing them to a file.
     */
    private class WriterThread extends Thread {

        /**
         * Opened inside run so file creation happens on the writer thread.
         */
        private FileHandler fileHandler;

        /**
         * Volatile so that the false written by stop on another thread is seen by the loop.
         */
        volatile boolean running = true;

        WriterThread() {
            super("ALF_FILE_WRITER");
            // Priority 2 is below the normal 5, so file writes yield to other work.
            this.setPriority(2);
        }

        /**
         * Open the specified log file
         */
        private void openFileHandler() throws IOException {
            // Files go to directory/fileName; limit caps the bytes per file, count sets how many
            // rotated files are kept, and append true keeps existing content.
            fileHandler = new FileHandler(String.format("%s/%s", config.directory, config.fileName), config.limit, config.count, true);
            // Entries already carry the timestamp, level, tag and newline, so the formatter passes
            // the message through unchanged.
            fileHandler.setFormatter(new Formatter() {
                @Override
                public String format(LogRecord logRecord) {
                    return logRecord.getMessage();
                }
            });
        }


        @Override
        public void run() {
            try {
                // If the file cannot be opened, the thread exits, and later entries fill the queue
                // until they are dropped.
                openFileHandler();
            } catch (IOException e) {
                LH.logger.error(e, "Problem in creating FileHandler");
                return;
            }

            // take blocks until an entry arrives; the queue is flushed only when it is empty, so a
            // burst is written before one flush.
            while (running) {
                try {
                    //read the info, which we got from the queue
                    String info = (String) queue.take();
                    //publish it to the file handler
                    fileHandler.publish(new LogRecord(java.util.logging.Level.ALL, info));

                    //if the queue is empty, flush the log, so that we can see the data as soon as possible
                    if (queue.isEmpty()) {
                        fileHandler.flush();
                    }
                } catch (InterruptedException ie) {
                    // stop interrupts a blocked take, and the loop then sees running false and
                    // exits; an interrupt without stop is logged and the loop continues.
                    LH.logger.wtf(ie, "Log writer thread interrupted");
                }
            }
            fileHandler.close();

        }

    }

    /**
     * Start logging to the specified file.
     * Logging is done on a separate thread.
     */
    public synchronized void start() {
        if (null != writerThread) {
            // A second start without stop is rejected.
            throw new IllegalStateException("Already initialised.");
        }

        // Capacity 1000 bounds memory when the writer falls behind.
        queue = new ArrayBlockingQueue(1000);

        writerThread = new WriterThread();
        writerThread.start();
    }

    /**
     * Stop logging
     */
    public synchronized void stop() {
        // Clearing running and interrupting wakes a blocked take; nulling the thread makes log
        // stop queueing right away.
        if (null != writerThread) {
            writerThread.running = false;
            writerThread.interrupt();
            writerThread = null;
        }
        // Entries not yet taken by the writer are discarded.
        if (null != queue) {
            queue.clear();
        }
    }
}
