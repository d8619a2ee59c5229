/*
 * Plain mutable holder returned by StaplerFactory.createJobIdentity. Nothing is validated, and
 * each field stays null or zero until its setter runs.
 */
package com.lanretro.starmobile.stapler;

public final class ClassifierJobImpl implements ClassifierJob {
    private String jobType;
    private String jobKey;
    private String keyType;
    /**
     * The time is stored and returned exactly as given, with no unit conversion.
     */
    private long time;

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void setJobType(String type) {
        this.jobType = type;
    }

    @Override
    public void setJobKey(String jobKey) {
        this.jobKey = jobKey;
    }

    @Override
    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getJobType() {
        return jobKey;
    }
}
