package com.lanretro.productinfo;

/**
 * Extension to the RuntimeException class.
 */
public class ProductInfoThreadException extends RuntimeException {
    /**
     * Constructor for ProductInfoThreadException.
     */
    protected ProductInfoThreadException(final String details) {
        // Thrown when ProductInfoManager is called off the main thread.
        super(details);
    }
}
