package com.lanretro.productinfo;

import java.util.Map;

/**
 * Implemented by product info clients who intend to receive product-specific
 * data.
 * Response data will be a set of key-value pairs.
 */
public interface ProductInfoCallback {
    /**
     * Invoked with response data (containing requested product properties) in
     * the form of key-value pairs (note: one-time call back).
     *
     * @param properties A map of product info properties.
     */
    void onPropertiesReady(Map<String, String> properties);
}
