package com.lanretro.productinfo;

/**
 * The ProductInfoArgumentException class.
 */
public class ProductInfoArgumentException extends RuntimeException {
    /**
     * Constructor taking a string details as parameter.
     *
     * @param details Details message.
     */
    public ProductInfoArgumentException(final String details) {
        // Thrown by ProductInfoManager when a required argument is null.
        super(details);
    }
}
