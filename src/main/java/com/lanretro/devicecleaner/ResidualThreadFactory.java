/*
 * Names each executor thread with one fixed name, making it recognizable in thread dumps.
 */
package com.lanretro.devicecleaner;

import java.util.concurrent.ThreadFactory;

class ResidualThreadFactory implements ThreadFactory
{
    @Override
    public Thread newThread(Runnable r)
    {
        return new Thread(r, "ResidualFileCleanerTaskThread");
    }
}
