/*
 * Mutable holder for one package's details: version, system and enabled flags, installer, process
 * and shared user, install time, and lists of activities, permissions, signatures, services and
 * receivers. execute resets the scalars to null or zero and hands each list to
 * CollectorUtils.clear3; the list references themselves stay set.
 */
package com.lanretro.starmobile.ncw.collector.model;

import android.content.pm.ActivityInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;

import com.lanretro.starmobile.ncw.collector.Executable;
import com.lanretro.starmobile.ncw.collector.util.CollectorUtils;

import java.util.List;

public class PackageDetails implements Executable {
    public Integer versionCode = null;
    public String versionName = null;
    public Boolean system = null;
    public Integer minSdk = null;
    public String installer = null;
    public String processName = null;
    public String sharedUserId = null;
    public Long firstInstallTime = null;
    public int flags = 0;

    public Boolean enabled = null;
    public Boolean running = null;

    public List<ActivityInfo> activities = null;
    public List<String> permissions = null;
    public List<Signature> signatures = null;
    public List<ServiceInfo> services = null;
    public List<ActivityInfo> receivers = null;

    @Override
    public final void execute() {
        versionCode = null;
        versionName = null;
        system = null;
        minSdk = null;
        installer = null;
        processName = null;
        sharedUserId = null;
        firstInstallTime = null;
        flags = 0;

        enabled = null;
        running = null;

        CollectorUtils.clear3((Object) activities);
        CollectorUtils.clear3((Object) permissions);
        CollectorUtils.clear3((Object) signatures);
        CollectorUtils.clear3((Object) services);
        CollectorUtils.clear3((Object) receivers);
    }

    /**
     * Three numeric category levels, 1 to 3. values() returns a copy, so callers cannot change the
     * shared array. The class is final and its constructor protected, so only code in this package
     * can create one.
     */
    public static final class Category {
        public static final int LEVEL_1 = 1;
        public static final int LEVEL_2 = 2;
        public static final int LEVEL_3 = 3;

        private static final int[] levels = {LEVEL_1, LEVEL_2, LEVEL_3};

        public static int[] values() {
            return levels.clone();
        }

        protected Category() {
        }
    }
}
