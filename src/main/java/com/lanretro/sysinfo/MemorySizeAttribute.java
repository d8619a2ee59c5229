/*
 * Reports total device memory in bytes under "maf.si.device.memory.size", read from the first line
 * of /proc/meminfo. collectValues reads the file once when any key passes matchesKey.
 * collectValuesFor delegates to it without keeping the callback.
 */
package com.lanretro.sysinfo;

import com.lanretro.symlog.SymLog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SystemInfo attribute provider for Device Memory Size
 */
class MemorySizeAttribute extends DeviceMonitor {
    MemorySizeAttribute(String[] packageKeys, String[] coreKeys) {
        super(packageKeys, coreKeys);
    }

    private String readMemorySize() {
        // Stays 0 when reading fails, so an IOException yields the string "0" rather than a
        // missing entry.
        long memorySize = 0;
        BufferedReader br = null;
        try {
            InputStreamReader r = new InputStreamReader(new FileInputStream(
                    "/proc/meminfo"), Charset.forName("UTF-8"));
            br = new BufferedReader(r, 8192);
            // hope first line contains MemTotal!
            String line1 = br.readLine();
            // Splitting on runs of whitespace turns "MemTotal:   2048000 kB" into "MemTotal:",
            // "2048000" and "kB", so index 1 is the kB count; times 1024 this gives 2097152000
            // bytes.
            String strMemorySize = line1.split("\\s+")[1];
            // convert it to bytes
            memorySize = Long.parseLong(strMemorySize) * 1024;
        } catch (IOException ioe) {
            SymLog.logError("SystemInfoAttributeDeviceMemorySize",
                    ioe.getLocalizedMessage());
        } finally {
            // br is null if opening the file failed. Closing the BufferedReader also closes the
            // wrapped reader and file stream.
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    SymLog.logError("SystemInfoAttributeDeviceMemorySize",
                            e.getLocalizedMessage());
                }
            }
        }
        return String.valueOf(memorySize);
    }

    @Override
    Map<String, String> collectValuesFor(InfoCallback cb, List<String> keys) {
        return collectValues(keys);
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        Map<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            String memorySize = readMemorySize();
            map.put("maf.si.device.memory.size", memorySize);
            break;
        }
        return map;
    }
}
