/*
 * Adapts the MSE scan engine to the classifier interface. init binds a storage directory and loads
 * the active definition slot under the engine lock; if that fails, it copies a bundled definition
 * file and applies it as a live update, then enables three engine settings and obtains the
 * database. accepts admits apk targets whose "scan" value mentions security, greyware or
 * performance. classify folds the MSE, Beryllium and Europa attributes into one MSE record with a
 * chosen payload and format. Inside an active transaction, storeDeviceState and storeGreywares
 * write that payload to the result tables. init must finish before classify, getProcessor or
 * getAttribute, since engine and mDatabase are set only there.
 */
package com.lanretro.starmobile.detection;

import android.content.ContentValues;
import android.content.Context;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.common.utils.FileUtils;
import com.lanretro.starmobile.common.utils.StagingDirectories;
import com.lanretro.starmobile.model.ScanRecord;
import com.lanretro.starmobile.stapler.ClassificationProcessor;
import com.lanretro.starmobile.stapler.ClassifierAttributes;
import com.lanretro.starmobile.stapler.ClassifierJob;
import com.lanretro.starmobile.stapler.IClassifier;
import com.lanretro.starmobile.stapler.ScanTarget;
import com.lanretro.starmobile.stapler.StaplerDatabase;
import com.lanretro.starmobile.stapler.StaplerException;
import com.lanretro.starmobile.stapler.StaplerFactory;
import com.lanretro.starmobile.stapler.StringTransformer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Classifier backed by the MSE engine.
public class MseClassifier implements IClassifier {
    /**
     * Both constants are only written to the log at the end of a successful storage
     * initialization.
     */
    private static final int SEQUENCE = 2016031101;
    private static final String VERSION = "0.0.0.3";

    /**
     * Assigned only as the last step of init, so an init that throws leaves it unset and classify
     * cannot use it.
     */
    private StaplerDatabase mDatabase;
    /**
     * Neither field is changed in this class; getAttribute simply reports them for "CacheSize" and
     * "Flags".
     */
    private int cacheSize = 1;
    private long flags = 0L;

    /*package*/ ScanEngine engine;
    /*package*/ File storageDir;
    /*package*/ Context context;

    @Override
    public String getName() {
        return "MSE";
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void init(final Context cxt, final File storageroot) throws StaplerException {
        context = cxt;
        storageDir = storageroot;
        // A fresh engine is built on every init, so the already-initialized check below applies to
        // that new instance.
        engine = new ScanEngine(context);

        boolean successOnStorage = false;
        try {
            final ScanEngine scanEngine = engine;
            final File dir = storageDir;
            try {
                // Binding the storage directory and loading definitions happen under the engine
                // lock; the finally releases it even when a StaplerException escapes to the outer
                // catch.
                scanEngine.lock.lock();
                if (scanEngine.storageDir != null) {
                    throw new IllegalStateException("This engine has been initialized, old storage is "
                            + scanEngine.storageDir.getPath());
                }
                // The directory must exist, be a directory and be writable; otherwise code 2 is
                // thrown, which the outer catch turns into the built-in definition fallback.
                if (dir == null || !dir.exists() || !dir.isDirectory() || !dir.canWrite()) {
                    throw new StaplerException("Must provide one writable storage directory to intialize MSE", 2);
                }
                StarLog.debug("initialize from %s", dir.getAbsolutePath());
                scanEngine.storageDir = dir;
                File telemetryDir = new File(scanEngine.storageDir, "telemetry");
                // The telemetry directory is set only if it already exists or can be created; if
                // creation fails, nothing is reported and the config keeps its previous value.
                if (telemetryDir.isDirectory() || telemetryDir.mkdirs()) {
                    MseConfig config = MseConfig.getInstance(scanEngine.context);
                    StarLog.verbose("telemetry storage dir set to %s", telemetryDir);
                    config.telemetryDir = telemetryDir;
                }
                try {
                    // Definition slots live under the storage directory; an IOException here
                    // becomes code 4 and also leads to the fallback.
                    scanEngine.definitionDirs = new StagingDirectories(scanEngine.storageDir, "def");
                } catch (IOException e) {
                    throw new StaplerException("Failed to create ping pong directory for definition", e, 4);
                }
                try {
                    final int activeSlot = scanEngine.definitionDirs.getActiveIndex();
                    // A negative active index means no slot is active yet, so slot 0 is tried; for
                    // example, an index of -1 loads slot 0.
                    scanEngine.loadDefinition(scanEngine.definitionDirs.getSlot(activeSlot >= 0 ? activeSlot : 0));
                } catch (StaplerException ignored) {
                    // A missing or broken definition is detected by the index check below.
                }
                // The active slot (or slot 0 when none is active yet) is loaded; the active index is checked and logged.
                if (scanEngine.definitionDirs.getActiveIndex() < 0) {
                    // Load errors were swallowed above, so this re-check of the active index is
                    // what decides whether a usable definition exists.
                    throw new StaplerException("Exception to load definitions", 2);
                }
                StarLog.debug("initialize successfully, loaded definition from %s",
                        scanEngine.definitionDirs.getSlot(scanEngine.definitionDirs.getActiveIndex()).getDirectory());
                StarLog.info("MSE sequence: %d, version %s", SEQUENCE, VERSION);
                StarLog.info("MSE definition sequence: %d", scanEngine.definition.getSequence());
            } finally {
                scanEngine.lock.unlock();
            }
            // Set only when the locked block finishes without a StaplerException; an
            // IllegalStateException is not caught here and leaves init.
            successOnStorage = true;
        } catch (StaplerException e) {
            StarLog.error("Exception while initialize MSE");
        }

        // Fallback path: extract the packaged definition and feed it to the engine as a live
        // update.
        if (!successOnStorage) {
            StarLog.info("Attempt to initialize using built-in def");
            try {
                try {
                    extractBuildInDefToStorageDir(storageroot);
                } finally {
                    // The temporary copy is removed in the finally whether extraction succeeds or
                    // fails; a failure is logged and rethrown, so init ends without applying
                    // settings or setting mDatabase.
                    removeTempDefFile(storageroot);
                }
            } catch (StaplerException e) {
                StarLog.error("Exception while initialize MSE using built-in def");
                throw e;
            }
        }
        // Reached on both the storage path and a successful fallback.
        engine.setSetting("GreywareEnabled", true);
        engine.setSetting("MalwareEnabled", true);
        engine.setSetting("CloudEnabled", true);
        mDatabase = StaplerFactory.getDatabase(cxt);
    }

    private void extractBuildInDefToStorageDir(final File storageroot) throws StaplerException {
        try {
            StarLog.debug("Load the build-in definition");
            // The same file name is rebuilt in removeTempDefFile, so both must derive it from the
            // same storage root.
            final File temporaryFile = new File(storageroot, "malwaredefs.bin");
            String defSrcArchive = "/assets/mse/malwaredefs.bin";
            BufferedInputStream in = null;
            BufferedOutputStream out = null;
            try {
                // Any leftover copy from an earlier attempt is deleted before writing.
                FileUtils.deleteRecursively(temporaryFile);
                in = new BufferedInputStream(MseClassifier.class.getResourceAsStream(defSrcArchive));
                out = new BufferedOutputStream(new FileOutputStream(temporaryFile));
                FileUtils.copyStream(in, out);
                StarLog.debug("Copied from %s to %s, size = %d", defSrcArchive,
                        temporaryFile.getAbsolutePath(),
                        temporaryFile.length()
                );
            } finally {
                FileUtils.closeQuietly(out);
                // The output stream is closed before the input stream, and both are closed on
                // every path.
                FileUtils.closeQuietly((Closeable) in);
            }
            // Register an update request with the definition in the asset directory.
            final ClassifierJob job = StaplerFactory.createJobIdentity();
            // The job carries the maximum time value and the same package key that getAttribute
            // reports for the definition package.
            job.setTime(Long.MAX_VALUE);
            job.setJobKey("Norton Mobile Security Virus Definitions");
            // storageDir is the field set at the start of init, which equals the storageroot
            // passed here.
            engine.applyLiveUpdate(job, storageDir);
        } catch (IOException e) {
            // The IOException message is appended with no separator and wrapped with code 4, the
            // same code used for directory creation failures.
            throw new StaplerException("Exception to extract build in definition file" + e.getMessage(),
                    e, 4);
        }
    }

    private void removeTempDefFile(final File storageroot) {
        final File temporayFile = new File(storageroot, "malwaredefs.bin");
        if (temporayFile.exists()) {
            if (!temporayFile.delete()) {
                StarLog.debug("Failed to delete temp def file: %s", temporayFile.getAbsolutePath());
            }
        }
    }

    @Override
    public List<String> getNames() {
        return null;
    }

    @Override
    public boolean accepts(final ScanTarget st) {
        // Both "type" and "scan" must be present; the scan match is by substring. For example,
        // type "apk" with scan "greyware-only" is accepted, while type "dex" is rejected.
        final StringTransformer records = st.getJobIdentity();
        final String type = records.transform("type");
        final String scan = records.transform("scan");
        if (type == null || scan == null) {
            return false;
        }

        if ((scan.contains("security") || scan.contains("greyware") || scan.contains("performance"))
                && type.equals("apk")) {
            return true;
        }

        return false;
    }

    @Override
    public boolean canClassify(final ScanTarget st, final List<ClassifierAttributes> cln) {
        return true;
    }

    @Override
    public ClassificationProcessor getProcessor() {
        // Each call returns a new LocalScanner that shares this classifier's single engine.
        return new LocalScanner(engine);
    }

    @Override
    public List<ClassifierAttributes> classify(final ScanTarget st, final List<ClassifierAttributes> cln) {
        ClassifierAttributes malwareClassifier = null;
        ClassifierAttributes greywareClassifier = null;
        ClassifierAttributes europaClassifier = null;

        // A null or empty list is returned as is, with no MSE record added.
        if (cln == null || cln.size() == 0) {
            StarLog.error("Empty cln list.");
            return cln;
        }

        for (ClassifierAttributes attrs : cln) {
            // If a name appears more than once, the last entry wins; any unknown name aborts the
            // call and returns the list unchanged, without an MSE record.
            if (attrs.getName().equals("MSE")) {
                malwareClassifier = attrs;
            } else if (attrs.getName().equals("Beryllium")) {
                greywareClassifier = attrs;
            } else if (attrs.getName().equals("Europa")) {
                europaClassifier = attrs;
            } else {
                StarLog.error("Unsupported cln: %s", attrs.getName());
                return cln;
            }
        }

        // A single MSE record replaces the incoming classifiers in the result list.
        final ScanRecord rca = new ScanRecord("MSE", 0, st.getId());

        // The caller's list is emptied in place, so afterwards it holds only the new MSE record.
        cln.clear();
        cln.add(rca);

        final StringTransformer records = st.getJobIdentity();
        final String scan = records.transform("scan");
        int detection = 0;
        // Each bit is set when the scan value lacks the term. For example, scan
        // "security,greyware" gives detection = 4, since only "performance" is missing.
        detection |= (scan.contains("security")) ? 0 : 1;
        detection |= (scan.contains("greyware")) ? 0 : 2;
        detection |= (scan.contains("performance")) ? 0 : 4;

        boolean hasMalwareClassifier = (malwareClassifier != null);
        boolean hasGreywareClassifier = (greywareClassifier != null);
        boolean hasEuropaClassifier = (europaClassifier != null);

        // A missing classifier counts as format 2, so it can neither trigger triage nor count as a
        // malware type.
        int malwareClassifierOut = hasMalwareClassifier ? malwareClassifier.getFormat() : 2;
        int greywareClassifierOut = hasGreywareClassifier ? greywareClassifier.getFormat() : 2;
        int europaClassifierOut = hasEuropaClassifier ? europaClassifier.getFormat() : 2;

        // Triage means a present classifier reported format 0.
        boolean triageMalware = (malwareClassifierOut == 0);
        boolean triageGreyware = (greywareClassifierOut == 0);
        boolean triageEuropa = (europaClassifierOut == 0);

        boolean remediateMalware = hasMalwareClassifier && malwareClassifier.isEnabled();
        boolean remediateGreyware = hasGreywareClassifier && greywareClassifier.isEnabled();
        boolean remediateEuropa = hasEuropaClassifier && europaClassifier.isEnabled();

        boolean enabledMalwareAndGreyware = hasMalwareClassifier || hasGreywareClassifier;
        boolean triageMalwareAndGreyware = triageMalware || triageGreyware;
        boolean remediateMalwareAndGreyware = remediateMalware || remediateGreyware;

        // Format 2 is kept when the first branch yields no payload.
        int format = 2;
        // This branch runs when any present classifier's format is outside 5, 6 and 7. Otherwise
        // the format is copied from the first present classifier, in the order MSE, Beryllium,
        // Europa. For example, MSE 7 with Europa 0 takes this branch because of Europa.
        if ((hasMalwareClassifier && !isMalwareType(malwareClassifierOut))
                || (hasGreywareClassifier && !isMalwareType(greywareClassifierOut))
                || (hasEuropaClassifier && !isMalwareType(europaClassifierOut))) {
            ConfigurableStore result = null;
            // Reconcile when MSE or Beryllium is enabled, when either is triaged while Europa is
            // not enabled, or when either is present while Europa is not triaged. With neither MSE
            // nor Beryllium present, all three terms are false, so only Europa's payload can be
            // used.
            if (remediateMalwareAndGreyware
                    || (triageMalwareAndGreyware && !remediateEuropa)
                    || (enabledMalwareAndGreyware && !triageEuropa)) {
                result = BehaviorReconciler.reconcile(engine, detection, st.getId(),
                        malwareClassifier, greywareClassifier);
            } else {
                // Only the Europa payload is used.
                if (hasEuropaClassifier) {
                    result = (ConfigurableStore) europaClassifier.getAttribute("payload");
                }
            }

            // Store this to device state.
            if (result != null) {
                rca.setAttribute("payload", result);
                // The record's format comes from index 1 of the payload; only a result of 0
                // enables the record.
                format = (Integer) result.get(1);
                if (format == 0) {
                    rca.setEnabled(true);
                    format = 0;
                }
                // Device state is written only when a caller already holds a transaction; any
                // error there is logged, and the classification result is still returned.
                if (mDatabase.isTransactionActive()) {
                    try {
                        storeDeviceState(st, result);
                    } catch (Exception e) {
                        StarLog.errorWithThrowable("Error while storing device state information", e);
                    }
                } else {
                    StarLog.debug("Not storing reputation to device state");
                }
            }
        } else {
            if (hasMalwareClassifier) {
                format = malwareClassifierOut;
            } else if (hasGreywareClassifier) {
                format = greywareClassifierOut;
            } else if (hasEuropaClassifier) {
                format = europaClassifierOut;
            }
        }
        rca.setFormat(format);
        return cln;
    }

    private static boolean isMalwareType(final int cls) {
        // Formats 5, 6 and 7 are the values treated as a final result that needs no
        // reconciliation.
        return cls == 7
                || cls == 5
                || cls == 6;
    }

    @Override
    public Object getAttribute(final String key) throws StaplerException {
        // Four fixed keys are answered here; any other key is passed to the engine's settings.
        switch (key) {
            case "CacheSize":
                return cacheSize;
            case "LiveUpdatePackages":
                try {
                    final ScanEngine scanEngine = engine;
                    List<Object> packages = new ArrayList<>();
                    // The definition package's version string depends on newDefinitionFormat, and
                    // its sequence comes from the loaded definition. An IllegalStateException
                    // while building either package yields an empty list instead.
                    packages.add(ScanEngine.createLiveUpdatePackage("Norton Mobile Security Virus Definitions",
                            scanEngine.newDefinitionFormat ? "2014.1" : "2.5",
                            "SymAllLanguages", scanEngine.definition.getSequence()));
                    packages.add(ScanEngine.createLiveUpdatePackage("MSE Config", "2015.1", "SymAllLanguages",
                            MseConfig.getInstance(scanEngine.context).getSequence()));
                    return packages;
                } catch (IllegalStateException e) {
                    StarLog.infoWithThrowable("exception to get lu packages: ", e);
                    return Collections.emptyList();
                }
            case "Flags":
                return flags;
            case "Disabled":
                // This classifier always reports itself as enabled.
                return false;
        }
        return engine.getSetting(key);
    }


    private void storeDeviceState(final ScanTarget st, final ConfigurableStore result) {
        final StringTransformer identity = st.getJobIdentity();
        // If either identity value is missing, both are replaced: the key becomes the payload's
        // index-1 value and the key type becomes "FilePath".
        String deviceStateJobKey = identity.transform("device_state_job_key");
        String deviceStateKeyType = identity.transform("device_state_key_type");

        if (deviceStateJobKey == null || deviceStateKeyType == null) {
            deviceStateJobKey = (String) ((RecordView) st.getPayload()).get(1);
            deviceStateKeyType = "FilePath";
        }
        StarLog.debug("Going to store device state for %s", deviceStateJobKey);
        // This transaction is opened inside the caller's active one; endTransaction in the finally
        // always closes it.
        mDatabase.beginTransaction();
        try {
            // Older rows for this key are removed from three tables; this method does not delete
            // rows from GreywareBehaviors or BehaviorCatagories.
            long id = mDatabase.getKeyId("apk", deviceStateJobKey, deviceStateKeyType);
            //Deleting any older entry corresponding to key
            mDatabase.delete("ApkResults",
                    "ID=?",
                    new String[]{Long.toString(id)});
            mDatabase.delete("MalwareThreats",
                    "ID=?",
                    new String[]{Long.toString(id)});
            mDatabase.delete("Greywares",
                    "ID=?",
                    new String[]{Long.toString(id)});

            // One ApkResults row is built from payload index 1, the nested stores at indexes 2 and
            // 6, and the signer and app stores; it is inserted only after the threat rows.
            ContentValues values = new ContentValues();
            values.put("ID", id);
            values.put("RESULT_CODE", (Integer) result.get(1));

            BufferedStore v = (BufferedStore) result.get(2);
            // Score, rating, signer, app and malware threat fields are written only when index 2
            // holds a store.
            if (v != null) {
                values.put("SECURITY_SCORE", (Integer) v.get(1));
                values.put("SECURITY_RATING", (Integer) v.get(2));
                values.put("DANGEROUS_BEHAVIOR_FLAG", (Long) v.get(3));
                values.put("MALWARE_CLASS", (String) v.get(7));
                values.put("MALWARE_SUMMARY", (String) v.get(8));

                SyncedStore signer = (SyncedStore) v.get(5);
                if (signer != null) {
                    values.put("SIGNER_FIRST_SEEN", (Integer) signer.get(1));
                    values.put("SIGNER_PREVALENCE_BAND", (Integer) signer.get(2));
                }
                TrackedStore app = (TrackedStore) v.get(6);
                if (app != null) {
                    values.put("APP_FIRST_SEEN", (Integer) app.get(1));
                    values.put("APP_PREVALENCE_BAND", (Integer) app.get(2));
                    values.put("APP_CATEGORY_ID", (Integer) app.get(3));
                }
                // storing malware information
                List<SortedStore> malwareThreats = (List<SortedStore>) v.get(4);
                // One MalwareThreats row is written per threat, each keyed by the same ID.
                if (malwareThreats != null) {
                    for (SortedStore av : malwareThreats) {
                        ContentValues malwareValues = new ContentValues(4);
                        malwareValues.put("ID", id);
                        malwareValues.put("MALWARE_TYPE", (String) av.get(3));
                        malwareValues.put("MALWARE_NAME", (String) av.get(2));
                        malwareValues.put("MALWARE_VID", (Integer) av.get(1));
                        mDatabase.insert("MalwareThreats", null, malwareValues);
                    }
                }
            }

            CachedStore cs = (CachedStore) result.get(6);
            // The battery and network columns are filled only when payload index 6 holds a store.
            if (cs != null) {
                values.put("BATTERY_BACKGROUND", (Integer) cs.get(1));
                values.put("BATTERY_FOREGROUND", (Integer) cs.get(2));
                values.put("NETWORK_BACKGROUND", (Integer) cs.get(3));
                values.put("NETWORK_BACKGROUND_MOBILE", (Integer) cs.get(6));
                values.put("NETWORK_OVERALL", (Integer) cs.get(4));
                values.put("NETWORK_OVERALL_MOBILE", (Integer) cs.get(7));
            }
            // The ApkResults insert comes after the MalwareThreats rows but inside the same
            // transaction.
            mDatabase.insert("ApkResults", null, values);

            List<ReadableStore> greywareList = (List<ReadableStore>) result.get(3);
            if (greywareList != null) {
                StarLog.debug("Storing greyware information to device state");
                for (ReadableStore greyware : greywareList) {
                    storeGreywares(id, greyware);
                }
            }
            // The transaction is marked successful only if every delete and insert above returned
            // without throwing.
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    private void storeGreywares(long id, ReadableStore greyware) {
        // One Greywares row is written; its insert result links each behavior row, and each
        // behavior's insert result links its category rows.
        ContentValues values = new ContentValues();
        values.put("ID", id);
        values.put("GREYWARE_TYPE", (String) greyware.get(3));
        values.put("GREYWARE_NAME", (String) greyware.get(1));
        values.put("GREYWARE_VID", (Integer) greyware.get(2));
        values.put("GREYWARE_SEVERITY", (Integer) greyware.get(4));
        // The returned row ID becomes GREYWARE_BEHAVIORS_MAP on every behavior row below.
        long greywareId = mDatabase.insert("Greywares", null, values);

        List<WritableStore> behaviorList = (List<WritableStore>) greyware.get(5);
        if (behaviorList != null) {
            for (WritableStore behavior : behaviorList) {
                ContentValues behaviorValues = new ContentValues();
                behaviorValues.put("ID", id);
                behaviorValues.put("GREYWARE_BEHAVIORS_MAP", greywareId);
                behaviorValues.put("GREYWARE_BEHAVIOR_ID", (String) behavior.get(1));
                behaviorValues.put("GREYWARE_BEHAVIOR_CONFIDENCE", (Integer) behavior.get(5));
                behaviorValues.put("GREYWARE_BEHAVIOR_CONFIDENCE_RATING", (Integer) behavior.get(6));
                behaviorValues.put("GREYWARE_BEHAVIOR_SEVERITY", (Integer) behavior.get(2));
                behaviorValues.put("GREYWARE_BEHAVIOR_SEVERITY_RATING", (Integer) behavior.get(3));
                behaviorValues.put("GREYWARE_BEHAVIOR_DESCRIPTION", (String) behavior.get(4));

                LockedStore beagle = (LockedStore) behavior.get(8);
                // Privacy destination columns are filled only when index 8 holds a store.
                if (beagle != null) {
                    behaviorValues.put("PRIVACY_OBJECT_ID", (Integer) beagle.get(1));
                    behaviorValues.put("PRIVACY_LEAKTYPE_ID", (Integer) beagle.get(2));
                    behaviorValues.put("PRIVACY_DESTINATION_ADDRESS", (String) beagle.get(8));
                    behaviorValues.put("PRIVACY_DESTINATION_CITY", (String) beagle.get(9));
                    behaviorValues.put("PRIVACY_DESTINATION_COUNTRY", (String) beagle.get(7));
                    behaviorValues.put("PRIVACY_DESTINATION_DOMAIN", (String) beagle.get(3));
                    behaviorValues.put("PRIVACY_DESTINATION_LATITUDE", (Float) beagle.get(5));
                    behaviorValues.put("PRIVACY_DESTINATION_LONGITUDE", (Float) beagle.get(4));
                    behaviorValues.put("PRIVACY_DESTINATION_ORG", (String) beagle.get(6));
                }

                // The returned row ID becomes BEHAVIOR_CATEGORIES_MAP on each category row.
                long behaviorId = mDatabase.insert("GreywareBehaviors", null, behaviorValues);

                List<Integer> categoryList = (List<Integer>) behavior.get(7);
                if (categoryList != null) {
                    // Each category becomes its own row, so duplicate categories produce duplicate
                    // rows.
                    for (Integer category : categoryList) {
                        ContentValues catValues = new ContentValues();
                        catValues.put("ID", id);
                        catValues.put("BEHAVIOR_CATEGORIES_MAP", behaviorId);
                        catValues.put("GREYWARE_BEHAVIOR_CATEGORY", category);
                        mDatabase.insert("BehaviorCatagories", null, catValues);
                    }
                }
            }
        }
    }
}
