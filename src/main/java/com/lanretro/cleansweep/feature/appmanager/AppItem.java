/*
 * Holds one installed app's name, package, timestamps, storage sizes and network usage, and
 * carries them between components as a Parcelable. Every numeric field starts at -1, which
 * getAppSize treats as an unknown app size and getTotalDataUsage uses to decide which usage
 * figures to add. The name, time and usage setters return the item for chaining, while the size
 * setters return nothing.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

public class AppItem implements Parcelable {
    private String packageName = "";
    private String appName = "";
    /**
     * A value of -1 marks a field that was never set; the Parcel constructor overwrites every
     * field with the parcelled values.
     */
    private long installTime = -1L;
    private long updateTime = -1L;
    private long appSize = -1L;
    private long dataSize = -1L;
    private long cacheSize = -1L;
    private long externalAppSize = -1L;
    private long externalDataSize = -1L;
    private long externalCacheSize = -1L;
    private long externalMediaSize = -1L;
    private long obbSize = -1L;
    private long lastUsed = -1L;
    private long networkUsage = -1L;
    private long wifiUsage = -1L;
    // Google Play last updated timestamp
    private long gpLastUpdated = -1L;
    private long legacySize = -1L;

    /**
     * The Parcelable contract requires this public static field; createFromParcel builds the item
     * through the Parcel constructor.
     */
    public static final Creator<AppItem> CREATOR = new Creator() {
        public AppItem readItem(Parcel in) {
            return new AppItem(in);
        }

        public AppItem[] createArray(int size) {
            return new AppItem[size];
        }

        @Override
        public AppItem createFromParcel(Parcel in) {
            return readItem(in);
        }

        @Override
        public AppItem[] newArray(int size) {
            return createArray(size);
        }
    };

    public AppItem() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A Parcel carries values without names, so this write order must match the read order in
        // the Parcel constructor field for field; legacySize travels third even though it is
        // declared last.
        out.writeString(packageName);
        out.writeString(appName);
        out.writeLong(installTime);
        out.writeLong(updateTime);
        out.writeLong(legacySize);
        out.writeLong(lastUsed);
        out.writeLong(networkUsage);
        out.writeLong(wifiUsage);
        out.writeLong(appSize);
        out.writeLong(dataSize);
        out.writeLong(cacheSize);
        out.writeLong(externalAppSize);
        out.writeLong(externalDataSize);
        out.writeLong(externalCacheSize);
        out.writeLong(externalMediaSize);
        out.writeLong(obbSize);
        out.writeLong(gpLastUpdated);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; adding a field to only one
     * of the two methods shifts every later value.
     */
    public AppItem(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
        installTime = in.readLong();
        updateTime = in.readLong();
        legacySize = in.readLong();
        lastUsed = in.readLong();
        networkUsage = in.readLong();
        wifiUsage = in.readLong();
        appSize = in.readLong();
        dataSize = in.readLong();
        cacheSize = in.readLong();
        externalAppSize = in.readLong();
        externalDataSize = in.readLong();
        externalCacheSize = in.readLong();
        externalMediaSize = in.readLong();
        obbSize = in.readLong();
        gpLastUpdated = in.readLong();
    }

    /**
     * @return App display name.
     */
    protected String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    long getInstallTime() {
        return installTime;
    }

    protected long getUpdateTime() {
        return updateTime;
    }

    /**
     * @return Total size of an app, including all components.
     */
    protected long getAppSize() {
        // an app size of -1 marks the app item as "unknown"
        if (appSize == -1L) {
            return -1L;
        }

        // Example: appSize 1000, dataSize 200, cacheSize 50 and all external and OBB sizes 0 give
        // 1250.
        return  appSize +
                dataSize +
                cacheSize +
                externalAppSize +
                externalDataSize +
                externalCacheSize +
                externalMediaSize +
                obbSize;
    }

    /**
     * @return The time stamp of last time when the app was used.
     */
    protected long getLastUsed() {
        return lastUsed;
    }

    /**
     * @return The Wi-Fi usage.
     */
    protected long getWifiUsage() {
        return wifiUsage;
    }

    protected long getNetworkUsage() {
        return networkUsage;
    }

    /**
     * Before Android M only networkUsage counts, and a negative value reads as 0. From M on,
     * mobile and Wi-Fi usage are added, and a side still at -1 is dropped: mobile 500 with Wi-Fi
     * -1 gives 500, and both at -1 give -1.
     */
    protected long getTotalDataUsage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final long rx = networkUsage;
            // Treat negative usage as zero
            return rx < 0 ? 0 : rx;
        }
        final long rx = networkUsage;
        if (rx == -1L) {
            return wifiUsage;
        }

        final long wifi = wifiUsage;
        if (wifi == -1L) {
            return rx;
        }

        return rx + wifi;
    }

    protected long getGpLastUpdated() {
        return gpLastUpdated;
    }

    public AppItem setPackageName(String packageName) {
        this.packageName = packageName;
        return this;
    }

    AppItem setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    AppItem setInstallTime(long installTime) {
        this.installTime = installTime;
        return this;
    }

    AppItem setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setExternalAppSize(long externalAppSize) {
        this.externalAppSize = externalAppSize;
    }

    public void setExternalDataSize(long externalDataSize) {
        this.externalDataSize = externalDataSize;
    }

    public void setExternalCacheSize(long externalCacheSize) {
        this.externalCacheSize = externalCacheSize;
    }

    public void setExternalMediaSize(long externalMediaSize) {
        this.externalMediaSize = externalMediaSize;
    }

    public void setObbSize(long obbSize) {
        this.obbSize = obbSize;
    }

    AppItem setLastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
        return this;
    }

    AppItem setNetworkUsage(long networkUsage) {
        this.networkUsage = networkUsage;
        return this;
    }

    AppItem setWifiUsage(long wifiUsage) {
        this.wifiUsage = wifiUsage;
        return this;
    }

    AppItem setGpLastUpdated(final long gpLastUpdated) {
        this.gpLastUpdated = gpLastUpdated;
        return this;
    }

    @Override
    public String toString() {
        // App Size shows the summed total from getAppSize, not the raw appSize field.
        return "[App Name: " + appName
                + ", Package: " + packageName
                + ", Installation: " + installTime
                + ", Last Updated: " + updateTime
                + ", App Size: " + getAppSize()
                + ", Last Used: " + lastUsed
                + ", Network Data Usage: " + networkUsage
                + ", Wifi Usage: " + wifiUsage
                + ", GP Last Updated: " + gpLastUpdated
                + "]";
    }
}
