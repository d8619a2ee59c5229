package com.lanretro.starmobile.stapler;

/**
 * Result data produced by a classifier. Its name and version come from ClassifierInfo.
 */
public interface ClassifierAttributes extends ClassifierInfo {
    /**
     * A priority associated with these IClassifier attributes.
     * @return An integer priority
     */
    int getPriority();

    /**
     * Obtain attributes associated with this result.
     * @param key the key to obtain
     * @return the value assigned to this key
     */
    Object getAttribute(String key);

    /**
     * The time associated with these attributes.
     * @return the timestamp of these attributes.
     */
    long getTimestamp();

    /**
     * Whether this classification is enabled.
     *
     * @return whether with classification is enabled.
     */
    boolean isEnabled();
}
