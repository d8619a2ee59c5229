package com.lanretro.starmobile.stapler;

/**
 * Name and version shared by classifiers, their results and the manager. The loader keys
 * classifiers by this name.
 */
public interface ClassifierInfo {
    /**
     * @return The name of the classifier.
     */
    String getName();

    /**
     * @return the version of these classifier results.
     */
    int getVersion();
}
