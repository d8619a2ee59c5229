package com.lanretro.starmobile.ncw.collector.util;

import com.lanretro.starmobile.common.utils.FileUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ProcessKiller kills running processes whose names match given names.
 */
@SuppressWarnings("PMD.AvoidCatchingGenericException")
public final class ProcessKiller {
    /**
     * Matches a trimmed ps line: a first column, two numeric columns, any number of further
     * columns, then the name. For "root 123 1 1000 200 S /system/bin/app_process", group 1 is 123
     * and group 3 is "/system/bin/app_process". A header line fails because its second column is
     * not numeric.
     */
    private static final Pattern PS_LINE_PATTERN = Pattern
            .compile("\\S+\\s+([0-9]+)\\s+([0-9]+)\\s+(?:\\S+\\s+)*(\\S+)$");

    public static void killAppProcesses() {
        final Set<String> names = new HashSet<String>();

        /* Kill all processes that contains "app_process" in their names.  */
        names.add("app_process");
        killMatchingProcesses(names);
    }

    /**
     * Only the stdout and stdin streams are closed here.
     */
    private static void closeProcessStreams(final Process process) {
        if (process != null) {
            FileUtils.closeQuietly((Closeable) process.getInputStream());
            FileUtils.closeQuietly(process.getOutputStream());
        }
    }

    /**
     * Kill all the processes listed by "ps" whose names match the given
     * names.
     *
     * @param names A name list that to be killed.
     * @return true if any process was killed.
     */
    private static boolean killMatchingProcesses(final Set<String> names) {
        CollectorUtils.logDebug("try to find process ...");
        boolean bKilledAny = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ps");

            // Read the output
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()));
            // All output is read before waitFor, so ps cannot block on a full pipe. Lines are
            // joined with "\n" for the second pass.
            String output = "";
            String line;
            while ((line = reader.readLine()) != null) {
                output = output + line + "\n";
            }
            reader.close();
            // A non-zero exit status returns false without killing anything.
            if (process.waitFor() != 0) {
                return bKilledAny;
            }

            ByteArrayInputStream psStream = new ByteArrayInputStream(
                    output.getBytes());
            BufferedReader psReader = new BufferedReader(new InputStreamReader(
                    psStream));
            while ((line = psReader.readLine()) != null) {
                line = line.trim();
                // Extract the pid
                Matcher matcher = PS_LINE_PATTERN.matcher(line);
                if (matcher.matches()) {
                    // A PID too large for int throws. The outer catch then ends the whole scan,
                    // and processes already killed stay killed.
                    int pid = Integer.parseInt(matcher.group(1));
                    // Extract the process name
                    String processName = matcher.group(3);
                    if (matchesAnyName(names, processName)) {
                        // Kill the process pid
                        android.os.Process.killProcess(pid);
                        CollectorUtils.logInfoMessage(
                                "Killed " + processName + " with PID = " + pid);
                        bKilledAny = true;
                    }
                }
            }
            psReader.close();
        } catch (Exception e) {
            CollectorUtils.logInfoThrowable("", e);
        } finally {
            closeProcessStreams(process);
        }
        return bKilledAny;
    }

    /**
     * Determines if the given process name, after FileUtils.toLower, contains
     * at least one of the given names converted the same way.
     *
     * @param names      A set of strings that to be matched.
     * @param globalName The process name that for matching.
     *
     * @return Return true if at least one of the names is contained in the
     * process name.
     */
    private static boolean matchesAnyName(final Set<String> names,
            final String globalName) {
        // Substring match, so "app_process" also matches longer names and full paths that contain
        // it.
        final String globName = FileUtils.toLower(globalName);
        boolean ret = false;
        for (String name : names) {
            if (globName.contains(FileUtils.toLower(name))) {
                ret = true;
                break;
            }
        }
        return ret;
    }

}
