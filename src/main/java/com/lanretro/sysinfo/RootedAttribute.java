package com.lanretro.sysinfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RootedAttribute extends DeviceMonitor {

    /**
     * Static and filled only by prepare(). Until then collect calls return an empty string, the
     * same as a device with no finding.
     */
    private static String rootStatus = "";

    protected RootedAttribute(String[] packageKeys, String[] coreKeys) {
        super(packageKeys, coreKeys);
    }

    @Override
    void prepare() {
        rootStatus = computeRootStatus();
    }

    @Override
    Map<String, String> collectValues(List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            map.put("maf.si.android.os.rooted", rootStatus);
            break;
        }
        return map;
    }

    /**
     * The result is a comma-separated list in fixed order: t for test-keys tags, p when which
     * finds su, and b when a listed file exists. For example, all three give "t,p,b" and none
     * gives "".
     */
    private String computeRootStatus() {
        String statusString = "";
        // each of the following checks appends a letter to statusString
        // (if they detect problems), separated by commas

        // detects test-keys in the build tags
        if (hasTestKeys())
            statusString = "t";

        // also check for SU binary in path
        if (hasWhichSu()) {
            if (!statusString.isEmpty()) {
                statusString = statusString.concat(",p");
            } else {
                statusString = "p";
            }
        }

        // check to see if any of the files from a known list exist
        if (hasSuBinary()) {
            if (!statusString.isEmpty()) {
                statusString = statusString.concat(",b");
            } else {
                statusString = "b";
            }
        }

        return statusString;
    }

    private static boolean hasTestKeys() {
        String tags = android.os.Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        // these are known locations for the SU program on rooted devices
        String[] locations = {"/system/app/Superuser.apk", "/sbin/su",
                "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};

        // if any files are found, return true
        for (String location : locations) {
            // Stops at the first path that exists.
            if (new File(location).exists()) {
                return true;
            }
        }

        // didn't find any
        return false;
    }

    private static boolean hasWhichSu() {
        // execute which to determine whether SU is present
        Process process = null;
        try {
            // Runs which by absolute path. Any output line counts as found; any failure, including
            // a missing which, counts as not found.
            process = Runtime.getRuntime().exec(
                    new String[]{"/system/xbin/which", "su"}); // same as
                               // which(1)
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            if (in.readLine() == null) {
                // didn't find any SU program
                if (process != null) {
                    // process is destroyed on every exit path, so the child never outlives the
                    // check.
                    process.destroy();
                }
                return false;
            } else {
                // found an SU program
                if (process != null) {
                    process.destroy();
                }
                return true;
            }
        } catch (Throwable t) {
            // didn't find any SU program
            if (process != null) {
                process.destroy();
            }
            return false;
        }
    }

    /**
     * Returns the value cached by prepare(); cb is not registered.
     */
    @Override
    Map<String, String> collectValuesFor(InfoCallback cb, List<String> keys) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : keys) {
            if (!matchesKey(key)) {
                continue;
            }
            map.put("maf.si.android.os.rooted", rootStatus);
            break;
        }
        return map;
    }
}
