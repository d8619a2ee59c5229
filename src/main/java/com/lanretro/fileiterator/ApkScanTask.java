/*
 * Resolves "apk:" and "apkr:" paths to the source APK files of installed packages and reports them
 * to the collector. scan drains the shared path deque. Each "apk:" entry names one package, which
 * is looked up directly. Any other entry is treated as "apkr:", and its remainder is compiled as a
 * regex and matched against every installed package name. A failed lookup or a pattern that does
 * not compile is reported as not found, with the full prefixed path.
 */
package com.lanretro.fileiterator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Deque;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * An APK scan task.
 *
 */
class ApkScanTask extends ScanTask
{
    private final Context context;
    private final Deque<String> pendingPaths;


    /**
     * Whether the path represents an APK path.
     *
     * @param path the source path
     * @return {@code true} if the path represents an APK path
     */
    static boolean isApkPath(String path)
    {
        // The trimmed comparison rejects a bare prefix, so "apk: " is not an APK path while
        // "apk:x" is.
        return path.startsWith("apk:") && !"apk:".equals(path.trim())
                || path.startsWith("apkr:") && !"apkr:".equals(path.trim());
    }


    ApkScanTask(Context c, Deque<String> paths, FileCollector fileListener)
    {
        super(fileListener);
        context = c;
        pendingPaths = paths;
    }


    /**
     * Scan APK paths.
     */
    @Override
    protected void scan() throws FileIterationCancelledException
    {
        while (!pendingPaths.isEmpty())
        {
            String path = pendingPaths.poll();

            // Only the "apk:" prefix is tested here, so every other entry goes to the regex
            // branch.
            if (path.startsWith("apk:"))
            {
                scanApk(path);
            }
            else
            {
                scanApkRegex(path);
            }
        }
    }


    private void scanApk(String path) throws FileIterationCancelledException
    {
        PackageManager pm = context.getPackageManager();

        try
        {
            // Flag 0 asks for no extra package data, since only sourceDir is read.
            ApplicationInfo info = pm.getApplicationInfo(path.substring("apk:".length()), 0);

            listener.onFileFound(info.sourceDir);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            listener.onItemNotFound(path);
        }
    }


    private void scanApkRegex(String path) throws FileIterationCancelledException
    {
        try
        {
            Pattern pattern = Pattern.compile(path.substring("apkr:".length()));
            PackageManager pm = context.getPackageManager();

            for (ApplicationInfo info : pm.getInstalledApplications(0))
            {
                // matches() needs the whole package name to fit the pattern, so a partial pattern
                // like "com\.foo" finds only that exact name.
                if ( pattern.matcher(info.packageName).matches() )
                {
                    listener.onFileFound(info.sourceDir);
                }
            }
        }
        catch (PatternSyntaxException e)
        {
            listener.onItemNotFound(path);
        }
    }
}
