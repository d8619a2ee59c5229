/*
 * Describes a classification job by its time, job type, job key and key type, each settable on its
 * own.
 */
package com.lanretro.starmobile.stapler;

public interface ClassifierJob {
    void setTime(long time);

    void setJobType(String type);

    void setJobKey(String jobKey);

    void setKeyType(String keyType);

    long getTime();

    String getJobType();
}
