/*
 * Reports which packages changed since the previous call, split into those present now and those
 * gone. splitChangedPackages reads the last sequence number from private preferences and asks
 * PackageManager for packages changed after it. It then stores the new number and sorts each name
 * by whether isInstalled can still find its package info. Calls share that stored number, so each
 * call consumes the changes it reports; a call with no stored number only records a baseline and
 * returns two empty lists.
 */
package com.lanretro.cleansweep.feature.devicecleaner;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class ChangedPackagesTracker {

    private final Context context;
    private final PackageManager packageManager;

    public ChangedPackagesTracker(Context mContext) {
        context = mContext;
        packageManager = context.getPackageManager();
    }

    /**
     * Two lists. First list for installed and updated packages, and the second for uninstalled.
     * @return pair of the installed/updated and the uninstalled package names
     */
    public Pair<List<String>, List<String>> splitChangedPackages() {
        List<String> plusList = CollectionsKt.emptyList();
        List<String> minusList = CollectionsKt.emptyList();
        Pair<List<String>, List<String>> emptyPair =
                new Pair<>(plusList, minusList);

        PackageManager manager = packageManager;
        // Without a package manager nothing can be queried, so both lists come back empty and the
        // stored number is left as it was.
        if (null == manager) {
            return emptyPair;
        }

        int sequenceNumber = loadSequenceNumber();
        ChangedPackages changedPackages = manager.getChangedPackages(sequenceNumber);

        // Null means nothing changed after the stored number, so that number is not overwritten
        // either.
        if (null == changedPackages) {
            return emptyPair;
        }

        // Saved before the first-scan check so the next call starts from this point even when this
        // call reports nothing.
        saveSequenceNumber(changedPackages.getSequenceNumber());

        if (0 == sequenceNumber) {
            // if the previous sequence number is 0, this is the first scan.
            return emptyPair;
        }

        final List<String> firstList  = new ArrayList<>();
        final List<String> secondList = new ArrayList<>();

        // Only current presence is checked, so a package removed and reinstalled between calls
        // lands in the first list.
        for (String packageName : changedPackages.getPackageNames()) {
            if (isInstalled(packageName)) {
                firstList.add(packageName);
            } else {
                secondList.add(packageName);
            }
        }

        return new Pair<>(firstList, secondList);
    }

    private boolean isInstalled(String packageName) {
        try {
            // Any exception, including the name not being found, counts as not installed.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) { }
        return false;
    }

    private int loadSequenceNumber() {
        final String preferenceName = "changed_packages";
        SharedPreferences prefs
            = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        // 0 is the default when nothing has been saved yet, which splitChangedPackages treats as
        // the first scan.
        return prefs.getInt("sequence_number", 0);
    }

    private void saveSequenceNumber(int sequenceNumber) {
        final String preferenceName = "changed_packages";
        SharedPreferences prefs
                = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        prefs.edit().putInt("sequence_number", sequenceNumber).apply();
    }

    static public final Companion Companion = new Companion(null);
    static public final class Companion {

        private Companion() {
        }

        public /* synthetic */  Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
