/*
 * Built from a package broadcast Intent: records the action, the package name parsed from the data
 * URI, a package identity and the replacing flag. The is* methods classify the action by its
 * literal intent string. execute resets every field and passes the identity to
 * CollectorUtils.clear3.
 */
package com.lanretro.starmobile.ncw.collector.model;

import android.content.Intent;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.device.AppPackage;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

public class PackageChangeEvent implements Executable {
    private String action;
    public String packageName;
    public PackageIdentity identity;
    public boolean replacing;

    /**
     * A null intent or a null action throws IllegalArgumentException.
     */
    public PackageChangeEvent(Intent intent) {
        if (intent == null) {
            throw new IllegalArgumentException("Intent cannot be null.");
        }
        String act = intent.getAction();
        if (act == null) {
            throw new IllegalArgumentException("Intent with null action.");
        }
        action = act;
        String pkg = intent.getDataString();
        if(pkg != null){
            // The data string looks like "package:com.example.app", and everything after the first
            // colon is kept, giving "com.example.app". With no colon the name becomes null, as it
            // does when the intent has no data.
            int start = pkg.indexOf(":");
            if (start >= 0) {
                pkg = pkg.substring(start + 1);
            } else {
                pkg = null;
            }
        }

        packageName = pkg;
        // isRemoved reads action, so action must be assigned before this line. Removed packages
        // take their identity from AppPackage.loadCachedDigest; others take it from
        // AppPackage.getDigestFor.
        identity = this.isRemoved() ? AppPackage.loadCachedDigest(packageName, null) : AppPackage.getDigestFor(packageName);
        // False when the extra is absent.
        replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
    }

    @Override
    public final void execute() {
        action = null;
        packageName = null;
        replacing = false;

        CollectorUtils.clear3(identity);
        identity = null;
    }

    public final boolean isAdded() {
        return "android.intent.action.PACKAGE_ADDED".equals(action);
    }

    public final boolean isReplaced() {
        return "android.intent.action.PACKAGE_REPLACED".equals(action);
    }

    public final boolean isRemoved() {
        return "android.intent.action.PACKAGE_REMOVED".equals(action);
    }
}
