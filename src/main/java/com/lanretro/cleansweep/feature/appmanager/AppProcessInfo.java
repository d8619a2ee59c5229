package com.lanretro.cleansweep.feature.appmanager;

/**
 * One row parsed from top output; the loader stores rssBytes as bytes after multiplying the
 * kilobyte figure by 1024.
 */
class AppProcessInfo {
    // process pid
    int pid;

    // process name
    String processName;

    // cpu percent usage
    int cpuPercent;

    // memory in bytes
    int rssBytes;
}
