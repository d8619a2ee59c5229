package com.lanretro.starmobile.stapler;

import java.util.List;

/**
 * An item to classify. Classifier output is stored on it with setResults, which replaces existing
 * results, or with addResults, which appends to them.
 */
public interface ScanTarget {
    /**
     * Fetch the payload for this target.
     * @return the underlying payload to be classified.
     */
    Object getPayload();

    /**
     * A {@link StringTransformer} used to identify the object returned by {@link ScanTarget#getPayload()}.
     * @return A StringTransform to use.
     */
    StringTransformer getJobIdentity();

    /**
     * An opaque identifier associated with the {@link ScanTarget}.
     * @return an opaque identifier.
     */
    long getId();

    /**
     * Sets or overrides the existing {@link ClassifierAttributes} for this results.
     * @param attributes The result data for this scan target.
     */
    void setResults(List<ClassifierAttributes> attributes);

    /**
     * Appends {@link ClassifierAttributes} for this results.
     * @param attributes The result data for this scan target.
     */
    void addResults(List<ClassifierAttributes> attributes);
}
