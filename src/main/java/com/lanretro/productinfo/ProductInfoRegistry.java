package com.lanretro.productinfo;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The product properties by their product info key (see {@link ProductInfoKeys}).
 */
final class ProductInfoRegistry {
    private final Map<String, ProductProperty> properties = new HashMap<String, ProductProperty>();

    ProductInfoRegistry(final Context context) {
        PackageInfoReader reader = new PackageInfoReader();
        properties.put("maf.pi.Context.PackageName", new PackageNameProperty(context));
        properties.put("maf.pi.Context.PackageManager.PackageInfo.VersionCode", new VersionCodeProperty(context, reader));
        properties.put("maf.pi.Context.PackageManager.PackageInfo.VersionName", new VersionNameProperty(context, reader));
    }

    boolean isSupported(final String key) {
        ProductProperty property = properties.get(key);
        return property != null && property.isSupported();
    }

    PropertyKeySupportError getKeyError(final String key) {
        ProductProperty property = properties.get(key);
        return property == null ? PropertyKeySupportError.UNKNOWN_KEY : property.getSupportError();
    }

    String getValue(final String key) throws PropertyKeyMissingException {
        ProductProperty property = properties.get(key);
        if (property == null) throw new PropertyKeyMissingException();
        return property.getValue();
    }
}
