/*
 * Collects lifecycle metadata for one submission type and hands it to a callback. After
 * construction, fetch builds a list of report actions: a machine-identifier action first, then one
 * per user-ID reporter, then one per facts reporter, all found by querying the node for elements
 * in the node's own package. A ReporterFetcher runs that list, and its result goes through
 * reportSubmission, which pulls out the two ID values and narrows the rest of the map by a key
 * prefix tied to the submission type before calling back.
 */
package com.lanretro.android.lifecycle;

import android.content.Context;

import com.lanretro.maf.ce.CEElement;
import com.lanretro.maf.ce.CEFilter;
import com.lanretro.maf.ce.CENode;
import com.lanretro.symlog.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class FetchLifecycleData {

    private final Context context;
    private final Submission submission;
    private final CENode node;

    FetchLifecycleData(Submission submission, CENode node, Context context) {
        this.node = node;
        this.context = context;
        this.submission = submission;
    }

    /**
     * Asks the node for elements that share the node's own package value and carry the key marking
     * the requested reporter kind; that key is put with a null value. It returns whatever
     * findElements gives, including null, so callers must check for null.
     */
    List<CEElement> getReporters(ReporterType reporterType) {
        CEFilter filter = new CEFilter();
        filter.put("maf.ce.package", node.getOwnElement().get("maf.ce.package"));
        switch (reporterType) {
            case FACTS_REPORTER:
                filter.put("lc.reporter", null);
                break;
            case USER_ID_REPORTER:
                filter.put("lc.user.id.reporter", null);
                break;
        }
        List<CEElement> reporters = node.findElements(filter);

        if (reporters == null) {
            Logger.d("FetchLifecycleData", "No Reporter type elements available.");
        } else {
            Logger.d("FetchLifecycleData", "Reporter type elements available - " + reporters.size());
        }

        return reporters;
    }

    void fetch(SubmissionCallback callback) {
        fetchSubmissionData(callback);
    }

    private void fetchSubmissionData(final SubmissionCallback callback) {
        ArrayList<ReportAction> actionList = new ArrayList<ReportAction>();
        Logger.d("FetchLifecycleData", "fetching submission data :  " + submission.name());

        actionList.add(new ReportAction("getMID", "maf.mid.action", "MachineIdentifier", "com.lanretro.machineidentifier"));

        List<CEElement> tmpReporters = getReporters(ReporterType.USER_ID_REPORTER);

        if (tmpReporters != null && !tmpReporters.isEmpty()) {
            for (CEElement reporter : tmpReporters) {
                actionList.add(new ReportAction("getUserID", "lc.client.action", reporter.get("maf.ce.name"), reporter.get("maf.ce.package")));
            }
        }

        // The list is sent only when at least one facts reporter exists; with none, the machine-ID
        // and user-ID actions gathered above are dropped and the callback receives three nulls.
        tmpReporters = getReporters(ReporterType.FACTS_REPORTER);

        if (tmpReporters != null && !tmpReporters.isEmpty()) {
            for (CEElement reporter : tmpReporters) {
                actionList.add(new ReportAction("getFacts", "lc.reporter.action", reporter.get("maf.ce.name"), reporter.get("maf.ce.package")));
            }

            // The anonymous callback captures this instance's submission, so results always go out
            // under the type the object was built with.
            new ReporterFetcher(node, actionList, new ReporterFetcher.ReporterCallback() {
                @Override
                public void onFetched(HashMap<String, String> metaData) {
                    reportSubmission(metaData, submission, callback);
                }
            }).start();

        } else {
            Logger.d("FetchLifecycleData", "No lifecycle reporters. Aborting submission. :  " + submission.name());
            // With a null callback an empty fetch ends with the log lines alone.
            if (callback != null) {
                Logger.d("FetchLifecycleData", "Report no data for submission " + submission.name());
                callback.onSubmission(null, null, null);
            }
        }
    }

    /**
     * Both IDs default to empty strings when their keys are absent, so on this path the callback
     * gets non-null IDs; only the abort path in fetchSubmissionData passes nulls.
     */
    void reportSubmission(HashMap<String, String> responseMetaData, Submission submissionType, SubmissionCallback callback) {
        Logger.d("FetchLifecycleData", " ---------- " +  submissionType.name() + " ---------- ");
        HashMap<String, String> metaData = responseMetaData;
        String mid = "";
        String userId = "";

        if (responseMetaData.containsKey("maf.mid.MID")) {
            mid = responseMetaData.get("maf.mid.MID");
        }

        if (responseMetaData.containsKey("lc.client.user.id")) {
            userId = responseMetaData.get("lc.client.user.id");
        }

        // Example: with keys adsA, adpB and maf.mid.MID, a REFRESH_SYSTEM call passes only adsA,
        // and PRODUCT_STATE_CHANGE passes only adpB. HEARTBEAT matches no case, so the whole
        // response map, ID keys included, goes through unfiltered.
        switch(submissionType) {
            case SYSTEM_BOOTSTRAP:
            case SYSTEM_STATE_CHANGE:
            case REFRESH_SYSTEM:
                metaData = filterByPrefix(responseMetaData, "ads");
                break;

            case PRODUCT_BOOTSTRAP:
            case PRODUCT_STATE_CHANGE:
            case REFRESH_PRODUCT:
                metaData = filterByPrefix(responseMetaData, "adp");
                break;
        }

        if (callback != null) {
            callback.onSubmission(userId, mid, metaData);
        }


    }

    /**
     * Copies into a new map each entry whose key starts with the prefix, using a plain
     * string-prefix test, so ads matches adsX and adsorb alike; the input map is left unchanged.
     */
    private HashMap<String, String> filterByPrefix(HashMap<String, String> metaData, String prefix) {
        HashMap<String, String> filtered = new HashMap<String, String>();

        Iterator<Map.Entry<String, String>> iterator = metaData.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            if (key.startsWith(prefix)) {
                filtered.put(key, entry.getValue());
                Logger.d("FetchLifecycleData", "" + key + " = " +  entry.getValue());
            }
        }

        return filtered;
    }

    static enum ReporterType {
        FACTS_REPORTER(0), USER_ID_REPORTER(1);

        private final int mNumber;

        ReporterType(int number) {
            mNumber = number;
        }

        @Override
        public String toString() {
            // toString gives the number, not the name: USER_ID_REPORTER prints as 1, while name()
            // still returns the constant name.
            return String.valueOf(mNumber);
        }
    }

    interface SubmissionCallback {
        /**
         * userId and mid are null only when no facts reporter was found, and metaData is then null
         * too.
         */
        void onSubmission(String userId, String mid, HashMap<String, String> metaData);
    }
}
