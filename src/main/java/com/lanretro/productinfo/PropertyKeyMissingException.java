package com.lanretro.productinfo;

/**
 * Exception thrown when a product info key is queried but does not exist.
 *
 * This class is only intended to be thrown within the product info package.
 */
@SuppressWarnings("serial")
class PropertyKeyMissingException extends Exception {

    /**
     * Instantiates a new product info property key missing exception.
     */
    public PropertyKeyMissingException() {
        // Checked; ProductInfoManager reports it as an "unknown" error entry instead of
        // propagating it.
        super("property key does not exist");
    }
}
