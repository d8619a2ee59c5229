/*
 * Holds the leftover paths reported for one package, built from a ResidualApk that must be
 * non-null and carry a non-null package name. The constructor splits the package's path entries
 * into a set of file paths and a set of directory paths, both exposed read-only. withFilters keeps
 * only the entries named in the given collections and builds a fresh instance from a newly
 * constructed ResidualApk. The SerializedName annotations fix the JSON keys Gson uses for these
 * fields.
 */
package com.lanretro.cleansweep.residual;

import android.support.v4.util.Pair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class ResidualFiles {

    @SerializedName("appPackageInformation")
    private final ResidualApk appPackageInfo;

    @SerializedName("packageName")
    private final String packageName;

    @SerializedName("files")
    private final Collection<String> files;

    @SerializedName("directories")
    private final Collection<String> directories;

    ResidualFiles(ResidualApk appPackageInfo) {
        this.appPackageInfo = appPackageInfo;
        // The check runs before getPackageName() is called, so a null argument fails with
        // IllegalArgumentException rather than a NullPointerException.
        Preconditions.checkNotNull(this.appPackageInfo, "appPackageInformation = null");

        this.packageName = appPackageInfo.getPackageName();
        Preconditions.checkNotNull(this.packageName, "packageName = null");

        Pair<Collection<String>, Collection<String>> pair = partitionEntries(appPackageInfo.getPaths());
        this.files = Collections.unmodifiableCollection(pair.first);
        this.directories = Collections.unmodifiableCollection(pair.second);
    }

    /**
     * A null array gives two empty sets, and null entries or entries that are neither a file nor a
     * directory are dropped. HashSet collapses duplicates, so two file entries with path "/a"
     * yield one element, and iteration order is unspecified.
     */
    private static Pair<Collection<String>, Collection<String>> partitionEntries(ResidualPath[] entries) {
        Collection<String> files = new HashSet<>();
        Collection<String> directories = new HashSet<>();
        if (entries != null) {
            for (ResidualPath entry : entries) {
                if (entry != null) {
                    if (entry.isFile()) {
                        files.add(entry.getPath());
                    } else if (entry.isDirectory()) {
                        directories.add(entry.getPath());
                    }
                }
            }
        }
        return new Pair<>(files, directories);
    }


    public String getPackageName() {
        return packageName;
    }

    public Collection<String> getFiles() {
        return files;
    }

    public Collection<String> getDirectories() {
        return directories;
    }

    ResidualApk getAppPackageInfo() {
        return appPackageInfo;
    }

    /**
     * Status, hash, signers and version are carried over unchanged; only the path list is
     * narrowed.
     */
    public ResidualFiles withFilters(Collection<String> includeFiles, Collection<String> includeDirectories) {
        ResidualApk packageInfo = new ResidualApk(
                getAppPackageInfo().getStatus(),
                getAppPackageInfo().getPackageName(),
                getAppPackageInfo().getSha2(),
                getAppPackageInfo().getSigners(),
                getAppPackageInfo().getVersion(),
                filterEntries(getAppPackageInfo().getPaths(), includeFiles, includeDirectories));
        return new ResidualFiles(packageInfo);
    }

    private static ResidualPath[] filterEntries(ResidualPath[] entries, Collection<String> includeFiles, Collection<String> includeDirectories) {
        ResidualPath[] array;
        // When both include collections are empty the result has no paths at all, not every path.
        if (includeFiles.isEmpty() && includeDirectories.isEmpty()) {
            array = new ResidualPath[0];
        } else {
            Collection<ResidualPath> filteredEntries = new ArrayList<>(entries.length);
            for (ResidualPath entry : entries) {
                // A path must match within its own kind: a directory entry whose path appears only
                // in includeFiles is not kept.
                if (entry.isFile() && includeFiles.contains(entry.getPath())) {
                    filteredEntries.add(entry);
                } else if (entry.isDirectory() && includeDirectories.contains(entry.getPath())) {
                    filteredEntries.add(entry);
                }
            }
            array = filteredEntries.toArray(new ResidualPath[filteredEntries.size()]);
        }
        return array;
    }

    @Override
    public String toString() {
        return String.format("ResidualFiles : packageName[%s] files[%s] directories[%s]",
                getPackageName(),
                Arrays.toString(getFiles().toArray()),
                Arrays.toString(getDirectories().toArray()));
    }
}
