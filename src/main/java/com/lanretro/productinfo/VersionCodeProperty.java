/*
 * Supplies the application's version code as a decimal string through PackageInfoReader; for
 * example, 42 becomes "42". Support always reports OK, and a NameNotFoundException from the
 * package lookup is rethrown as an unchecked IllegalStateException.
 */
package com.lanretro.productinfo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The product's numeric version code.
 */
class VersionCodeProperty extends ProductProperty {
    private final PackageInfoReader reader;

    public VersionCodeProperty(final Context context, final PackageInfoReader reader) {
        super(context);
        this.reader = reader;
    }

    @Override
    public PropertyKeySupportError getSupportError() {
        return PropertyKeySupportError.OK;
    }

    @Override
    public String getValue() {
        try {
            return Integer.toString(reader.getVersionCode(getContext()));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("PackageName not found", e);
        }
    }
}
