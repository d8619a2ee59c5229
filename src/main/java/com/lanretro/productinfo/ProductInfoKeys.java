package com.lanretro.productinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Controls the supported product info keys per the current version of the PI
 * Android API (utility class).
 */
final class ProductInfoKeys {
    /**
     * @return List of product properties gettable by a CE node against its
     * host context.
     */
    public static List<String> getKeys() {
        // A new list on each call, so callers may change it freely; this order sets the wildcard
        // expansion order.
        List<String> keys = new ArrayList<String>();
        keys.add("maf.pi.Context.PackageName");
        keys.add("maf.pi.Context.PackageManager.PackageInfo.VersionCode");
        keys.add("maf.pi.Context.PackageManager.PackageInfo.VersionName");
        return keys;
    }
}
