/*
 * Collects per-process CPU and memory figures on a background thread by running top once and
 * parsing its text table. The background step keeps every line from the first one starting with
 * PID, finds the PID, Name, CPU% and RSS columns in that header, and turns each qualifying row
 * into an AppProcessInfo. The list reaches the presenter on the main thread. The presenter is held
 * weakly so the task does not keep it alive, and a cancelled task delivers nothing.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.lanretro.symlog.SymLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The AsyncTask runs in background to collect process information.  The result is forwarded
 * to {@link AppCardPresenter}.
 */
class ProcessInfoLoader extends AsyncTask<Void, Void, List<AppProcessInfo>> {
    private WeakReference<AppCardPresenter> presenterRef;

    ProcessInfoLoader(AppCardPresenter presenter) {
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    protected List<AppProcessInfo> doInBackground(Void... params) {
        final ArrayList<AppProcessInfo> processes = new ArrayList<>();
        final ArrayList<String[]> rows = new ArrayList<>();
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("top -n 1");
            reader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    org.apache.commons.a.a_2.f));

            // parse process entries
            boolean header = false;
            String line;
            while ((line = reader.readLine()) != null) {
                // After cancel, AsyncTask calls onCancelled rather than onPostExecute, so this
                // partial list is never forwarded.
                if (isCancelled()) {
                    // task cancelled
                    return processes;
                }

                // An empty line splits into one empty field, so such rows reach the list but later
                // fail one of the column index checks.
                String[] fields = line.trim().split("\\s+");
                // Lines before the header are dropped, and the header line itself is kept as the
                // first element of rows.
                if (!header && fields.length > 0 && TextUtils.equals(fields[0], "PID")) {
                    // found table header
                    header = true;
                }
                if (header) {
                    // add process entry
                    rows.add(fields);
                }
            }
            // Waits for top to exit once its output is exhausted; the finally block destroys the
            // process in every case.
            process.waitFor();
        } catch (InterruptedException ie) {
            SymLog.logError("AppCardPresenter", "InterruptedException during executing top. "
                    + "message: " + ie.getMessage());
        } catch (IOException ie) {
            SymLog.logError("AppCardPresenter", "IOException during executing top. message: "
                    + ie.getMessage());
        } finally {
            if (reader != null) {
                org.apache.commons.a.d.a(reader);
            }
            if (process != null) {
                process.destroy();
            }
        }

        // An empty rows list means no line began with PID, so there is nothing to parse.
        if (rows.size() < 1) {
            // no header
            return processes;
        }

        // The header row is removed so the loop sees only data rows; a column missing from the
        // header gives index -1, and every row then fails its check.
        List<String> header = Arrays.asList(rows.remove(0));
        final int PID = header.indexOf("PID");
        final int NAME = header.indexOf("Name");
        final int CPU = header.indexOf("CPU%");
        final int RSS = header.indexOf("RSS");

        final Pattern cpuPattern = Pattern.compile("(\\d+)%");
        final Pattern rssPattern = Pattern.compile("(\\d+)K");
        // Example: a Name field of com.example.app:remote matches, with group 1 being
        // com.example.app; a name with no dot never matches, and the row is skipped.
        final Pattern namePattern = Pattern.compile("((\\w+\\.)+\\w+):?.*");

        Iterator<String[]> iterator = rows.iterator();
        while (iterator.hasNext()) {
            if (isCancelled()) {
                // task cancelled
                return processes;
            }

            String[] fields = iterator.next();
            if (PID < 0 || PID >= fields.length) {
                SymLog.logError("AppCardPresenter", "invalid pid index");
                continue;
            }
            if (NAME < 0 || NAME >= fields.length) {
                SymLog.logError("AppCardPresenter", "invalid name index");
                continue;
            }
            if (CPU < 0 || CPU >= fields.length) {
                SymLog.logError("AppCardPresenter", "invalid cpu index");
                continue;
            }
            if (RSS < 0 || RSS >= fields.length) {
                SymLog.logError("AppCardPresenter", "invalid rss index");
                continue;
            }

            Matcher nm = namePattern.matcher(fields[NAME]);
            if (!nm.find()) {
                continue;
            }

            AppProcessInfo processInfo = new AppProcessInfo();
            processInfo.pid = Integer.parseInt(fields[PID]);
            processInfo.processName = nm.group(1);

            // If no digits followed by % are found, cpuPercent keeps its default 0; a field of 12%
            // gives 12.
            Matcher cm = cpuPattern.matcher(fields[CPU]);
            if (cm.find()) {
                processInfo.cpuPercent = Integer.parseInt(cm.group(1));
            }

            Matcher rm = rssPattern.matcher(fields[RSS]);
            if (rm.find()) {
                processInfo.rssBytes = Integer.parseInt(rm.group(1));
            }

            // RSS is parsed in kilobytes and converted here, so 20480K becomes 20971520 bytes,
            // while an unmatched field stays 0. The int product holds values only up to 2097151K.
            processInfo.rssBytes = processInfo.rssBytes * 1024;

            processes.add(processInfo);
        }

        return processes;
    }

    @Override
    protected void onPostExecute(List<AppProcessInfo> processes) {
        onProcessesLoaded(processes);
    }

    /**
     * If the presenter has already been garbage collected, the result is simply dropped.
     */
    protected void onProcessesLoaded(List<AppProcessInfo> processes) {
        // forward the result to the caller
        AppCardPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.onProcessesLoaded(processes);
        }
    }

    @Override
    protected void onCancelled() {
        SymLog.logVerbose("AppCardPresenter", "Execute top command is cancelled");
    }
}
