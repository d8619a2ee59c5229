/*
 * Holds one table row in memory: module name, status, expiration, extra data version and bytes,
 * ops status and three boolean flags. MobConfigDao fills it from a cursor in findByModuleName and
 * reads it in insertEntry, where the three booleans are packed into one integer column. The
 * setters store values as given, including a null name, bytes or ops status. The byte array is
 * held by reference, so later changes to it show through getExtraDataBytes. Fields never set keep
 * Java defaults: 0, false or null.
 */
package com.lanretro.starmobile.common.mobconfig.db;

public class MobConfigEntry {

    private String  moduleName;
    private int     moduleStatus;
    private long    expiration;

    private boolean enforced;
    private boolean restricted;
    private boolean throttled;

    private byte[]  extraDataBytes;
    private int     extraDataVersion;
    private String  opsStatus;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setModuleStatus(int moduleStatus) {
        this.moduleStatus = moduleStatus;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setThrottled(boolean throttled) {
        this.throttled = throttled;
    }

    public void setExtraDataBytes(byte[] extraDataBytes) {
        this.extraDataBytes = extraDataBytes;
    }

    public int getModuleStatus() {
        return moduleStatus;
    }

    public void setOpsStatus(String opsStatus) {
        this.opsStatus = opsStatus;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public void setExtraDataVersion(int extraDataVersion) {
        this.extraDataVersion = extraDataVersion;
    }

    public int getExtraDataVersion() {
        return extraDataVersion;
    }

    public void setEnforced(boolean enforced) {
        this.enforced = enforced;
    }

    public byte[] getExtraDataBytes() {
        return extraDataBytes;
    }

    public long getExpiration() {
        return expiration;
    }

    public boolean isThrottled() {
        return throttled;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isEnforced() {
        return enforced;
    }

    public String getOpsStatus() {
        return opsStatus;
    }

    public String getModuleName() {
        return moduleName;
    }
}
