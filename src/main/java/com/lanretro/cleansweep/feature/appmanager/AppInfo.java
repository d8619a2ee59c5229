/*
 * Holds one installed app's identity, timestamps, storage sizes and usage figures, and passes them
 * between Android components as a Parcelable. The no-argument constructor sets every numeric field
 * to -1, and the derived getters read -1 as "not known". Chained setters fill the record.
 * getAppSize, getExternalSize and getNetworkUsage then combine the raw figures into totals.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, which is not
 * the declaration order.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    private String packageName;
    private String appName;
    private long installTime;
    private long lastUpdateTime;
    /**
     * The eight size fields from here through mediaSize are summed by getAppSize. codeSize also
     * serves as the marker for whether sizes were filled in.
     */
    private long codeSize;
    private long dataSize;
    private long externalCodeSize;
    private long externalDataSize;
    private long cacheSize;
    private long externalCacheSize;
    private long obbSize;
    private long mediaSize;
    private long cacheOnlySize;
    private long lastUsed;
    private long networkDataUsage;
    private long wifiUsage;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, since only strings and longs are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format, and the Parcel constructor reads in exactly this
        // order. Adding, removing or moving a field means changing both places, or every later
        // value lands in the wrong field.
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeLong(installTime);
        dest.writeLong(lastUpdateTime);
        dest.writeLong(cacheOnlySize);
        dest.writeLong(lastUsed);
        dest.writeLong(networkDataUsage);
        dest.writeLong(wifiUsage);
        dest.writeLong(codeSize);
        dest.writeLong(dataSize);
        dest.writeLong(externalCodeSize);
        dest.writeLong(externalDataSize);
        dest.writeLong(cacheSize);
        dest.writeLong(externalCacheSize);
        dest.writeLong(obbSize);
        dest.writeLong(mediaSize);
    }

    /**
     * Android rebuilds instances through this static field, and createFromParcel hands each parcel
     * to the Parcel constructor.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel source) {
            return new AppInfo(source);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /**
     * Strings start empty rather than null, and every number starts at the -1 sentinel.
     */
    public AppInfo() {
        packageName = "";
        appName = "";
        codeSize = -1;
        dataSize = -1;
        externalCodeSize = -1;
        externalDataSize = -1;
        cacheSize = -1;
        externalCacheSize = -1;
        obbSize = -1;
        mediaSize = -1;
        cacheOnlySize = -1;
        lastUsed = -1;
        networkDataUsage = -1;
        wifiUsage = -1;
        installTime = -1;
        lastUpdateTime = -1;
    }

    public AppInfo(Parcel source) {
        // Mirrors writeToParcel field for field; for example, cacheOnlySize is the fifth value in
        // both.
        packageName = source.readString();
        appName = source.readString();
        installTime = source.readLong();
        lastUpdateTime = source.readLong();
        cacheOnlySize = source.readLong();
        lastUsed = source.readLong();
        networkDataUsage = source.readLong();
        wifiUsage = source.readLong();
        codeSize = source.readLong();
        dataSize = source.readLong();
        externalCodeSize = source.readLong();
        externalDataSize = source.readLong();
        cacheSize = source.readLong();
        externalCacheSize = source.readLong();
        obbSize = source.readLong();
        mediaSize = source.readLong();
    }

    protected String getAppName() {
        return appName;
    }

    /**
     * Returns this so calls such as setPackageName(...).setAppName(...) can be chained. The size
     * setters further down return void and cannot be chained.
     */
    AppInfo setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public String getPackageName() {
        return packageName;
    }

    public AppInfo setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    long getInstallTime() {
        return installTime;
    }

    AppInfo setInstallTime(long installTime) {
        this.installTime = installTime;
        return this;
    }

    protected long getLastUpdateTime() {
        return lastUpdateTime;
    }

    AppInfo setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
        return this;
    }

    protected long getAppSize() {
        // Only codeSize is tested, so once it is set the other seven are added as they stand. For
        // example, code 100, data 50 and the rest 0 give 150, while an untouched record gives -1.
        if (codeSize != -1) {
            return codeSize + dataSize + externalCodeSize + externalDataSize
                    + cacheSize + externalCacheSize + obbSize + mediaSize;
        } else {
            return -1;
        }
    }

    public long getExternalSize() {
        if (codeSize != -1) {
            // Counts external code and external cache only; external data, OBB and media are left
            // out.
            return externalCodeSize + externalCacheSize;
        } else {
            return -1;
        }
    }

    protected long getLastUsed() {
        return lastUsed;
    }

    AppInfo setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
        return this;
    }

    AppInfo setNetworkDataUsage(long networkDataUsage) {
        this.networkDataUsage = networkDataUsage;
        return this;
    }

    AppInfo setWifiUsage(long wifiUsage) {
        this.wifiUsage = wifiUsage;
        return this;
    }

    protected long getWifiUsage() {
        return wifiUsage;
    }

    protected long getNetworkDataUsage() {
        return networkDataUsage;
    }

    protected long getNetworkUsage() {
        long sum = 0;

        // Before Android M only the mobile figure counts, and a negative value there adds nothing,
        // so the result is 0 rather than -1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (networkDataUsage >= 0) {
                sum += networkDataUsage;
            }
        } else {
            // From M on, a -1 in one figure lets the other stand alone. Mobile 300 with Wi-Fi -1
            // gives 300, and both -1 give -1 because wifiUsage is returned.
            if (networkDataUsage == -1) {
                sum = wifiUsage;
            } else if (wifiUsage == -1) {
                sum = networkDataUsage;
            } else {
                sum = networkDataUsage + wifiUsage;
            }
        }

        return sum;
    }

    public void setCodeSize(long codeSize) {
        this.codeSize = codeSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setExternalCodeSize(long externalCodeSize) {
        this.externalCodeSize = externalCodeSize;
    }

    public void setExternalDataSize(long externalDataSize) {
        this.externalDataSize = externalDataSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setExternalCacheSize(long externalCacheSize) {
        this.externalCacheSize = externalCacheSize;
    }

    public void setObbSize(long obbSize) {
        this.obbSize = obbSize;
    }

    public void setMediaSize(long mediaSize) {
        this.mediaSize = mediaSize;
    }

    @Override
    public String toString() {
        // Shows the derived app size rather than the separate size fields, so -1 appears while
        // codeSize is unset.
        return "[App Name: " + appName
                + ", Package: " + packageName
                + ", Installation: " + installTime
                + ", Last Updated: " + lastUpdateTime
                + ", App Size: " + getAppSize()
                + ", Last Used: " + lastUsed
                + ", Network Data Usage: " + networkDataUsage
                + ", Wifi Usage: " + wifiUsage
                + ", ";
    }
}
