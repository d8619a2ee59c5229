package com.lanretro.productinfo;

/**
 * The ProductInfoStateException class.
 */
public class ProductInfoStateException extends RuntimeException {
    /**
     * Constructor taking a string details as parameter.
     *
     * @param details Details message.
     */
    public ProductInfoStateException(final String details) {
        // Thrown when properties are requested before ProductInfoManager.initialize has run.
        super(details);
    }
}
