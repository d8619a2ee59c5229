/*
 * Supplies the host application's package name as a product property, read from the stored
 * context; its support always reports OK.
 */
package com.lanretro.productinfo;

import android.content.Context;

/**
 * The product's application package name.
 */
class PackageNameProperty extends ProductProperty {
    public PackageNameProperty(final Context context) {
        super(context);
    }

    @Override
    public PropertyKeySupportError getSupportError() {
        return PropertyKeySupportError.OK;
    }

    @Override
    public String getValue() {
        return getContext().getPackageName();
    }
}
