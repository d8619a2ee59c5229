package com.lanretro.starmobile.common.utils.xmlparser;

/**
 * ManifestEception to indicates issues while parse AndroidManifest.xml
 */
public class ManifestException extends Exception {
    /**
     * Constructor
     *
     * @param msg details
     */
    public ManifestException(final String msg) {
        super(msg);
    }

    /**
     * Constructor
     *
     * @param msg details
     * @param e root cause
     */
    public ManifestException(final String msg, final Exception e) {
        // Keeps the underlying runtime exception as the cause when parsing fails.
        super(msg, e);
    }
}
