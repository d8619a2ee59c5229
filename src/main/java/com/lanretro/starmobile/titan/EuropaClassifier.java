/*
 * Connects a file reputation pipeline to the classifier framework. init must succeed once, with an
 * existing directory, before getProcessor is useful. It opens the shared database, deletes expired
 * reputation rows, empties the signature table once it holds 500 rows, and loads the native
 * library; a second call throws. accepts admits only targets whose job identity has type "apk" and
 * a scan value containing "security". getProcessor builds a new ScanSessionJob from the context
 * and directory saved by init, and getAttribute answers a fixed set of setting names, several read
 * live from Settings2.
 */
package com.lanretro.starmobile.titan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lanretro.starmobile.common.StarLog;
import com.lanretro.starmobile.stapler.ClassificationProcessor;
import com.lanretro.starmobile.stapler.ClassifierAttributes;
import com.lanretro.starmobile.stapler.IClassifier;
import com.lanretro.starmobile.stapler.ScanTarget;
import com.lanretro.starmobile.stapler.StaplerException;
import com.lanretro.starmobile.stapler.StringTransformer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EuropaClassifier implements IClassifier {
    /**
     * Every getNames call returns this same list, and Arrays.asList gives a fixed-size list that
     * rejects add and remove.
     */
    private static final List<String> engineNames = Arrays.asList("MSE", "Beryllium");

    public SQLiteDatabase database;
    private File storageDir;
    private Context context;
    private int cacheSize;
    private long flags;
    private boolean initialized;

    public EuropaClassifier() {
        // These are the values getAttribute reports for "CacheSize" and "Flags"; nothing in this
        // class changes them afterwards.
        cacheSize = 30;
        flags = 0;
        initialized = false;
    }

    @Override
    public List<String> getNames() {
        return engineNames;
    }

    @Override
    public boolean accepts(ScanTarget target) {
        // Example: type "apk" with scan "full security" gives true, type "dex" gives false, and a
        // missing "type" or "scan" value gives false.
        StringTransformer st = target.getJobIdentity();
        String type = st.transform("type");
        String scan = st.transform("scan");
        if (type != null && scan != null) {
            if (scan.contains("security")) {
                return type.equals("apk");
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean canClassify(ScanTarget target, List<ClassifierAttributes> classifierAttributes) {
        // Returns false as soon as any attribute is enabled; an empty list gives true.
        for (ClassifierAttributes cA : classifierAttributes) {
            if (cA.isEnabled()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ClassificationProcessor getProcessor() {
        return new ScanSessionJob(context, storageDir);
    }

    @Override
    public List<ClassifierAttributes> classify(ScanTarget target, List<ClassifierAttributes> classifierAttributes) {
        // The list comes back unchanged, because the scoring is done by the processor from
        // getProcessor.
        return classifierAttributes;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public String getName() {
        return "Europa";
    }

    @Override
    public void init(Context context, File storageDirectory) throws StaplerException {
        if (initialized) {
            StarLog.info("Initialized already.");
            throw new StaplerException("Europa has been initialized already.", 1);
        }

        // A null or non-directory path is rejected before any field is set, so a failed call
        // leaves the instance uninitialized and init can be retried.
        if (storageDirectory == null || !storageDirectory.isDirectory()) {
            StarLog.error("Failed to initialize for illegal directory.");
            throw new StaplerException("Storage directory is not a directory.", 1);
        }

        this.context = context;
        this.storageDir = storageDirectory;
        // The helper is created only once per process, so later calls reuse the same database.
        TitanDatabaseHelper.init(context);
        database = TitanDatabaseHelper.getDatabase();

        // Defragment database
        // Delete old reputation entries with expired time.
        try {
            // Times are epoch milliseconds. A row whose expiration equals the current time
            // survives this purge, but the cache lookups require expirationTime > now, so they
            // never return it.
            int deleted = database.delete("TitanReputation", "expirationTime < ?", new String[]{Long.toString(System.currentTimeMillis())});
            StarLog.info("Cleaned up %d rows from reputation table.", deleted);

        } catch (Exception e) {
            StarLog.errorWithThrowable("Exception while defragmenting reputation table", e);
        }
        // Delete signature table if row count is at least 500.
        try {
            // Each cleanup step has its own try block, so a failing count or delete is only logged
            // and does not stop the native library load below.
            SQLiteStatement s = database.compileStatement("SELECT COUNT(*) FROM TitanSignature;");
            long count;
            try {
                count = s.simpleQueryForLong();
            } finally {
                s.close();
            }
            // At 499 rows every row is kept; at 500 or more all rows are deleted, not just the
            // surplus.
            if (count >= 500) {
                // delete signature table
                StarLog.info("Signature table row count %d is above threshold. Truncating table.", count);
                database.delete("TitanSignature", null, null);
            } else {
                StarLog.debug("Signature table row count %d is below threshold.", count);
            }
        } catch (Exception e) {
            StarLog.errorWithThrowable("Exception while defragmenting reputation table", e);
        }

        // If the library fails to load, initialized stays false even though the database was
        // opened and cleaned, so another init call repeats the cleanup.
        System.loadLibrary("TitanEngine");
        initialized = true;
    }

    @Override
    public Object getAttribute(String settingName) throws StaplerException {
        // A switch on a null String throws NullPointerException, and any unlisted name throws
        // StaplerException with code 1.
        switch (settingName) {
            case "CacheSize":
                return cacheSize;
            case "LiveUpdatePackages":
                return Collections.emptyList();
            case "Flags":
                return flags;
            case "Disabled":
                return true;
            case "ServerURL":
                // The Settings2 fields are read on each call, so later changes to them show up
                // here.
                return Settings2.serverUrl;
            case "AllowNetworkTraffic":
                return Settings2.allowNetworkTraffic;
            case "LeastReputationByteVersion":
                return Settings2.leastReputationByteVersion;
            default:
                StarLog.error("Setting is not supported: %s", settingName);
                throw new StaplerException("Unknown setting" + settingName, 1);
        }
    }
}
