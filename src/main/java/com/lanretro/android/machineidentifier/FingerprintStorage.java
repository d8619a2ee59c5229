package com.lanretro.android.machineidentifier;

import android.content.Context;
import android.os.Environment;

import com.lanretro.symlog.SymLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Manages the fingerprint information persistence.
 * The mid file is migrated when the storage is created without an explicit directory.
 */
final class FingerprintStorage {

    /**
     * Root of the current layout; per-package mid files live under it, one subdirectory per full
     * package name.
     */
    private static final String persistedDir = String.format(Locale.US, "%s%s%s"
            , Environment.getExternalStorageDirectory().getAbsolutePath()
            , File.separator
            , ".symantec_persisted");
    /**
     * Root used by the default constructor. Apps whose package names share the first two segments
     * resolve to the same subdirectory and so share one mid.dat.
     */
    private static final String legacyDir = String.format(Locale.US, "%s%s%s"
            , Environment.getExternalStorageDirectory().getAbsolutePath()
            , File.separator
            , ".symantec");
    private final Context context;
    private final String dir;

    /**
     * Default constructor; {@link FingerprintStorage#dir} would be the company package
     * directory and the migration is performed.
     *
     * @param context based context
     */
    FingerprintStorage(Context context) {
        // A null dir selects the branch that performs migration.
        this(context, null);
    }

    /**
     * Construct with parameter {@link #dir} which would be assigned directly with given
     * directory. Migration would not be performed.
     *
     * @param context based context
     * @param dir directory for {@link #dir}
     */
    FingerprintStorage(Context context, String dir) {
        // Only the application context is kept, so an Activity passed in is not retained.
        this.context = context.getApplicationContext();
        if (dir != null) {
            this.dir = dir;
        } else {
            // dir must be assigned before ensureMigrated, which reads it through getMidFile.
            this.dir = getLegacyPackageDir(this.context);
            ensureMigrated();
        }
    }

    /**
     * Gets mid file.
     *
     * @return mid.dat
     */
    File getMidFile() {
        // Creates the directory as a side effect, so callers can write mid.dat at once; the mkdirs
        // result is not checked.
        File midPathFile = new File(dir);
        if (!midPathFile.exists()) {
            midPathFile.mkdirs();
        }
        return new File(dir, "mid.dat");
    }

    /**
     * Triggers migration after this object created. If the mid file does not exist in the
     * current directory, it is imported from the base directory into the full package
     * directory and then moved to the company package directory.
     */
    private void ensureMigrated() {
        // if the mid file does not exist in the current directory, import it from the
        // base directory and the full package directory.
        if (!getMidFile().exists()) {
            // Order matters: the base file is first copied into the full package directory, and
            // the next step moves it from there, so a file found only in the base directory
            // reaches the company directory in one pass.
            importFromBaseDirectory();
            moveToCompanyDirectory();
        }
    }

    /**
     * Extracts the first two segments of the package name.
     */
    static String extractCompanyPackage(String packageName) {
        // Example: "com.example.app" gives "com.example". Input with a single segment has no match
        // and throws, because \w does not match '.'.
        final Pattern p = Pattern.compile("^(\\w+\\.\\w+)");
        Matcher m = p.matcher(packageName);
        if (m.find()) {
            return m.group(1);
        }
        throw new IllegalArgumentException("Failed to parse company apk package from full " +
                "package name: " + packageName);
    }

    static String getBaseDirectory() {
        // Ends with a separator, and callers append another one; java.io.File collapses the
        // doubled separator.
        return String.format(Locale.US, "%s%s", persistedDir, File.separator);
    }

    static String getPackageDir(Context context) {
        final String packageName = context.getPackageName();
        return String.format(Locale.US, "%s%s%s", persistedDir, File.separator, packageName);
    }

    static String getLegacyPackageDir(Context context) {
        final String packageName = context.getPackageName();
        final String companyPackagePath = extractCompanyPackage(packageName);
        return String.format(Locale.US, "%s%s%s", legacyDir, File.separator
                , companyPackagePath);
    }

    /**
     * Helper method to copy a file from src to dst.
     *
     * @param src to be copied file
     * @param dst to be pasted file
     * @return true if copy successful
     */
    private boolean copyFile(File src, File dst) {

        FileInputStream in = null;
        FileOutputStream out = null;
        boolean hasCopied = false;
        // The parent must exist before FileOutputStream can create dst.
        File dstFile = new File(dst.getParent());
        if (!dstFile.exists()) {
            dstFile.mkdirs();
        }

        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream; it returns 0 only for an empty buffer, which this
            // 1024-byte buffer never is.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Set only after every byte is written; a later failure while closing is logged but
            // does not change the result.
            hasCopied = true;

        } catch (IOException e) {
            SymLog.logError("FingerprintStorage", "IO Exception happened when copy file from "
                    + src.getAbsolutePath() + " to " + dst.getAbsolutePath()
                    + " Error Message: " + e.getMessage());
        } finally {

            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                SymLog.logError("FingerprintStorage", "IO Exception happened when close input " +
                        "stream. Copy file from " + src.getAbsolutePath() + " to " +
                        dst.getAbsolutePath() + " Error Message: " + e.getMessage());
            }

            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                SymLog.logError("FingerprintStorage", "IO Exception happened when close output " +
                        "stream. Copy file from " + src.getAbsolutePath() + " to " +
                        dst.getAbsolutePath() + " Error Message: " + e.getMessage());
            }
        }

        if (!hasCopied && out != null) {
            dst.delete();
        }
        return hasCopied;
    }

    /**
     * Copies the mid file from the base directory into the full package directory,
     * if the latter has none.
     */
    private void importFromBaseDirectory() {
        final String expectedFile = String.format(Locale.US, "%s%s%s", getPackageDir(context)
                , File.separator, "mid.dat");
        final File expectedIID = new File(expectedFile);

        // An existing full-package file is never overwritten.
        if (!expectedIID.exists()) {
            final String previousFile = String.format(Locale.US, "%s%s%s", getBaseDirectory()
                    , File.separator, "mid.dat");
            final File previousIID = new File(previousFile);
            if (previousIID.exists()) {
                // The copy result is ignored, and the base file is left in place.
                copyFile(previousIID, expectedIID);
                SymLog.logVerbose("FingerprintStorage", String.format(Locale.US
                        , "migrate mid file from [%s] to [%s]", previousIID.getAbsolutePath(), expectedIID.getAbsoluteFile()));
            }
        }
    }

    private void moveToCompanyDirectory() {
        final String expectedFile = String.format(Locale.US, "%s%s%s", getLegacyPackageDir(context)
                , File.separator, "mid.dat");
        final File companyMidFile = new File(expectedFile);

        if (!companyMidFile.exists()) {
            final String fullPackageFile = String.format(Locale.US, "%s%s%s", getPackageDir(context)
                    , File.separator, "mid.dat");
            final File fullPackageMidFile = new File(fullPackageFile);
            // The source is deleted only after a successful copy, so a failed copy leaves it for
            // the next attempt.
            if (fullPackageMidFile.exists() && copyFile(fullPackageMidFile, companyMidFile)) {
                SymLog.logVerbose("FingerprintStorage", String.format(Locale.US
                        , "migrate mid file from [%s] to [%s]"
                        , fullPackageMidFile.getAbsolutePath(), companyMidFile.getAbsoluteFile()));
                fullPackageMidFile.delete();
            }
        }
    }
}
