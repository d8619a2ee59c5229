package com.lanretro.fileiterator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Deque;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Resolves apk: paths to the APK of one installed package, and apkr: paths to every installed
 * package whose name fully matches a regex.
 */
class ApkSource extends FileSource {
    private final Context context;
    private final Deque<String> pending;

    ApkSource(Context ctx, Deque<String> p, FileSink s) {
        super(s);

        context = ctx;
        pending = p;
    }

    /**
     * Check whether the path is an APK path.
     *
     * @param path Testing path
     * @return Return true if the path starts with apk: or apkr: and has more than the prefix.
     */
    static boolean isApkPath(String path) {
        // A bare prefix, even with trailing whitespace, is rejected, so the text after the prefix
        // is never empty or blank.
        if (path.startsWith("apk:") && !"apk:".equals(path.trim()))
            return true;

        if (path.startsWith("apkr:") && !"apkr:".equals(path.trim()))
            return true;

        return false;
    }

    /**
     * Start iterating APK source.
     *
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    @Override
    protected void iterate() throws CancelledException {
        while (!pending.isEmpty()) {
            // Anything here that does not start with apk: was accepted by isApkPath as an apkr:
            // path.
            String path = pending.poll();

            if (path != null) {
                if (path.startsWith("apk:"))
                    processPackage(path);
                else
                    processRegexPackages(path);
            }
        }
    }

    /**
     * Collect the APK file of the named package, or report the path as not found.
     *
     * @param path apk: path with a package name.
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    private void processPackage(String path) throws CancelledException {
        PackageManager pm = context.getPackageManager();

        try {
            // Drops the four-character apk: prefix. For example, apk:com.example.app looks up
            // com.example.app.
            ApplicationInfo info = pm.getApplicationInfo(path.substring(4), 0);
            sink.onFileFound(info.sourceDir);
        } catch (PackageManager.NameNotFoundException e) {
            sink.onPathMissing(path);
        }
    }

    /**
     * Process the regex to get APK file path.
     *
     * @param path apkr: path with a package name regex
     * @throws CancelledException Throws exception when file iterating has been cancelled.
     */
    private void processRegexPackages(String path) throws CancelledException {
        try {
            // Drops the five-character apkr: prefix. An invalid regex reports the whole path as
            // missing. A valid regex that matches nothing reports nothing.
            Pattern pattern = Pattern.compile(path.substring(5));
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);

            for (ApplicationInfo info : apps) {
                // matches() needs the whole package name to match, not just part of it.
                if (pattern.matcher(info.packageName).matches())
                    sink.onFileFound(info.sourceDir);
            }
        } catch (PatternSyntaxException e) {
            sink.onPathMissing(path);
        }
    }
}
