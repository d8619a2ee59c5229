package com.lanretro.productinfo;

import android.content.Context;

/**
 * Superclass for a product info property of type String.
 */
abstract class ProductProperty {
    /**
     * Kept for subclasses, which read package data through getContext().
     */
    private final Context context;

    /**
     * Creates a product property, exposes access to an application context.
     * @param context The product application context.
     */
    public ProductProperty(final Context context) {
        this.context = context;
    }

    /**
     * @return the application context instance provided when the property was
     * initially instantiated.
     */
    protected Context getContext() {
        return this.context;
    }

    /**
     * @return The support error code of the property.
     */
    public abstract PropertyKeySupportError getSupportError();

    /**
     * Only the OK code counts as supported; any other code marks the property unsupported.
     */
    protected boolean isSupported() {
        return getSupportError() == PropertyKeySupportError.OK;
    }

    /**
     * @return The value of the property described by the key.
     */
    public abstract String getValue();
}
