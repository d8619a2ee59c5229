/*
 * Serializable record of one app's uid, package, version, level, identity data and timestamp;
 * level starts at 1, the rest at null or zero.
 */
package com.lanretro.starmobile.ncw.collector.model;

import java.io.Serializable;

public final class AppInfo2 implements Serializable {
    public Long uid = null;
    public String packageName = null;
    public String versionName = null;
    public int level = 1;
    public PackageIdentity identity = null;
    public long timestamp = 0L;
    public PackageIdentity digest = null;

    public AppInfo2() {
    }

    /**
     * Copies only uid, packageName, versionName and level, so identity, timestamp and digest keep
     * their defaults.
     */
    public AppInfo2(AppInfo2 other) {
        //copy constructor
        uid = other.uid;
        packageName = other.packageName;
        versionName = other.versionName;
        level = other.level;
    }

    @Override
    public final String toString() {
        // For uid 1000 and package "com.example" this gives "uid:[1000] pkg name:com.example".
        String string = "";
        string += "uid:["+uid+"] ";
        string += "pkg name:"+packageName;
        return string;
    }

}
