/*
 * Reads the first line of /proc/version and, when a line was read, stores it as a TextHolder under
 * shared_data_kervnel_info for the device info save handler.
 */
package com.lanretro.starmobile.ncw.collector.handler.device;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.DataStore;
import com.lanretro.starmobile.ncw.collector.handler.CollectorHandler;
import com.lanretro.starmobile.ncw.collector.model.TextHolder;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class KernelVersionHandler extends CollectorHandler {
    public KernelVersionHandler(Intent intent) {
        super(intent);
    }

    /**
     * Returns null when the file cannot be read, in which case the IOException is logged, or when
     * the file is empty. The finally block closes the reader even when readLine throws.
     */
    private static String readKernelVersion() {
        String version = null;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/version"), 256);
            try {
                version = bufferedReader.readLine();
            } finally {
                bufferedReader.close();
            }
        } catch (IOException e) {
            CollectorUtils.logErrorThrowable("IO Exception when getting kernel version", e);
        }
        return version;
    }

    @Override
    protected final void collect(DataStore store) throws Exception {
        String kernelVersionStr = readKernelVersion();
        // A null version means nothing is stored, and the report's owner field stays unset.
        if (kernelVersionStr == null) {
            return;
        }

        TextHolder text = new TextHolder();
        text.text = kernelVersionStr;

        // save gathered information to storage
        store.put("shared_data_kervnel_info", text);
    }
}
